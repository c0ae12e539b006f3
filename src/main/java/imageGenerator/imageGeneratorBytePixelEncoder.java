/*
 * Encodes pixels of whole bytes: the constructor picks one value writer for the depth, and put
 * places each pixel at its index times bits/8 bytes, e.g. pixel 3 at 16 bits starts at byte 6. The
 * minimum stride is the line length, and setStride accepts any stride.
 */
package imageGenerator;

/**
 * Encodes 8 bits per pixel or more, each pixel in whole bytes.
 */
final class imageGeneratorBytePixelEncoder extends imageGeneratorPixelEncoder {
    private final imageGeneratorValueWriter writer;

    imageGeneratorBytePixelEncoder(imageGeneratorDirectFormat format) {
        super(format);
        this.minimumStride = this.lineLength;
        switch (this.bits) {
            case 8:
                this.writer = new imageGeneratorWriter8();
                break;
            case 16:
                this.writer = new imageGeneratorWriter16();
                break;
            case 24:
                this.writer = new imageGeneratorWriter24();
                break;
            // Any depth other than 8, 16 or 24 gets the 32-bit writer.
            default:
                this.writer = new imageGeneratorWriter32();
        }
    }

    @Override
    final boolean setStride(int stride) {
        this.stride = stride;
        return true;
    }

    @Override
    protected final void put(byte[] data, int index, int value) {
        this.writer.write(data, index * (this.bits / 8), value);
    }
}
