/*
 * Writes the low 16 bits in writeChar's byte order and advances by two.
 */
package imageGenerator;

final class imageGeneratorWriter16 implements imageGeneratorValueWriter {
    @Override
    public final int write(byte[] buff, int pos, int value) {
        imageGeneratorUtils.writeChar(buff, (char) value, pos);
        return pos + 2;
    }
}
