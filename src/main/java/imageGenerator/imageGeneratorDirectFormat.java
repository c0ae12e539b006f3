/*
 * Encodes pixels with an encoder chosen by bits per pixel, after settling a row stride with the
 * extension. encodePixels must run before getStride, since only encodePixels creates the encoder.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public abstract class imageGeneratorDirectFormat extends imageGeneratorRawFormat {
    private imageGeneratorPixelEncoder pixelEncoder;

    public abstract int getBitsPerPixel();

    public imageGeneratorDirectFormat(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    protected final byte[] encodePixels() {
        this.pixelEncoder = getBitsPerPixel() >= 8 ? new imageGeneratorBytePixelEncoder(this) : new imageGeneratorBitPixelEncoder(this);
        int stride = this.pixelEncoder.minimumStride;
        // The extension may widen the stride but never narrow it below the encoder's minimum.
        int requested = Math.max(this.extension.getStride(stride), stride);
        // A refused stride raises error 18, with the minimum and requested strides as arguments.
        if (!this.pixelEncoder.setStride(requested)) {
            imageGeneratorException exception = new imageGeneratorException();
            exception.errorCode = 18;
            exception.errorArguments = new String[]{String.valueOf(stride), String.valueOf(requested)};
            throw exception;
        }
        return this.pixelEncoder.encode();
    }

    @Override
    protected final int getStride() {
        return this.pixelEncoder.getStride();
    }
}
