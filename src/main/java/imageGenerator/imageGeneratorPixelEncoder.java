package imageGenerator;

/**
 * Writes the pixels of a format line after line, stride pixels a line; the places past a line's
 * end stay zero.
 */
abstract class imageGeneratorPixelEncoder {
    protected final imageGeneratorDirectFormat format;
    protected final int bits;
    // Pixels in a line and lines in the image: a line is a row or, in the column layout, a column.
    protected final int lineLength;
    protected final int lineCount;
    // The smallest stride, in pixels, that holds a line.
    int minimumStride;
    protected int stride;

    imageGeneratorPixelEncoder(imageGeneratorDirectFormat format) {
        this.format = format;
        this.bits = format.getBitsPerPixel();
        int width = format.getWidth();
        int height = format.getHeight();
        this.lineLength = imageGeneratorUtils.selectLength(width, height, height);
        this.lineCount = imageGeneratorUtils.selectLength(height, width, width);
    }

    // Writes value as the pixel at index, counted in pixels from the start of data.
    protected abstract void put(byte[] data, int index, int value);

    // False when the stride is rejected.
    abstract boolean setStride(int stride);

    int getStride() {
        return this.stride;
    }

    byte[] encode() {
        byte[] data = new byte[this.stride * this.lineCount * this.bits / 8];
        for (int k = 0; k < this.lineCount; k++) {
            for (int i = 0; i < this.lineLength; i++) {
                int x = imageGeneratorUtils.selectLength(i, k, k);
                int y = imageGeneratorUtils.selectLength(k, i, i);
                put(data, k * this.stride + i, this.format.pixel(x, y));
            }
        }
        return data;
    }
}
