/*
 * Writes the low 24 bits in write24's byte order and advances by three.
 */
package imageGenerator;

final class imageGeneratorWriter24 implements imageGeneratorValueWriter {
    @Override
    public final int write(byte[] buff, int pos, int value) {
        imageGeneratorUtils.write24(buff, value, pos);
        return pos + 3;
    }
}
