/*
 * Opaque gray formats of 1, 2 or 4 bits: each pixel's luminance is quantized to the depth, and
 * alpha is ignored. Any other depth makes getFormat throw.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorGrayFormat extends imageGeneratorDirectFormat {
    private final int depth;

    public imageGeneratorGrayFormat(MicroUIRawImageGeneratorExtension image, int bpp) {
        super(image);
        this.depth = bpp;
    }

    @Override
    public final int pixel(int x, int y) {
        // E.g. gray 128 at 2 bits gives 128 / 85 = 1.
        return imageGeneratorUtils.quantize((byte) imageGeneratorUtils.toGray(super.pixel(x, y)), this.depth);
    }

    @Override
    public final int getFormat() {
        switch (this.depth) {
            case 1:
                return 15;
            case 2:
                return 14;
            case 4:
                return 13;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public final int getBitsPerPixel() {
        return this.depth;
    }

    @Override
    protected final boolean isOpaque() {
        return true;
    }
}
