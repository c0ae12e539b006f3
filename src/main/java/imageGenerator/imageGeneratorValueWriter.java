/*
 * Writes value at pos and returns the position after it.
 */
package imageGenerator;

interface imageGeneratorValueWriter {
    int write(byte[] bytes, int pos, int value);
}
