package imageGenerator;

/**
 * Encodes 1, 2 or 4 bits per pixel, packing several pixels into a byte.
 */
final class imageGeneratorBitPixelEncoder extends imageGeneratorPixelEncoder {
    imageGeneratorBitPixelEncoder(imageGeneratorDirectFormat format) {
        super(format);
        // The line's length rounded up to a whole byte, e.g. 3 pixels of 2 bits give 4.
        int perByte = 8 / this.bits;
        this.minimumStride = (this.lineLength + perByte - 1) / perByte * perByte;
    }

    @Override
    final boolean setStride(int stride) {
        // Every line must start on a byte.
        if ((stride * this.bits) % 8 != 0) {
            return false;
        }
        this.stride = stride;
        return true;
    }

    @Override
    protected final void put(byte[] data, int index, int value) {
        int bit = index * this.bits;
        int offset = bit % 8;
        // selectValue puts the first pixel of a byte in its low bits or in its high bits.
        int shift = imageGeneratorUtils.selectValue(offset, 8 - this.bits - offset);
        data[bit / 8] |= (byte) ((value & ((1 << this.bits) - 1)) << shift);
    }
}
