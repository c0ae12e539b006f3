/*
 * Writes all 32 bits in writeInt's byte order and advances by four.
 */
package imageGenerator;

final class imageGeneratorWriter32 implements imageGeneratorValueWriter {
    @Override
    public final int write(byte[] bytes, int pos, int value) {
        imageGeneratorUtils.writeInt(bytes, value, pos);
        return pos + 4;
    }
}
