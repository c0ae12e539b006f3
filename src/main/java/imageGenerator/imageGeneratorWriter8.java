/*
 * Stores only the value's low byte and advances by one.
 */
package imageGenerator;

final class imageGeneratorWriter8 implements imageGeneratorValueWriter {
    @Override
    public final int write(byte[] bytes, int pos, int value) {
        bytes[pos] = (byte) value;
        return pos + 1;
    }
}
