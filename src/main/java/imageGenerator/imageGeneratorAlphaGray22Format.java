/*
 * Four-bit format holding the top two alpha bits above a two-bit gray level.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorAlphaGray22Format extends imageGeneratorDirectFormat {
    public imageGeneratorAlphaGray22Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // The shift brings alpha bits 31–30 down to bits 3–2, the mask drops sign extension, and
        // gray is divided by 85. For example, 0xC0FFFFFF gives 12 | 3 = 15.
        return ((c >> 28) & 12) | imageGeneratorUtils.quantize((byte) imageGeneratorUtils.toGray(c), 2);
    }

    @Override
    public final int getFormat() {
        return 17;
    }

    @Override
    public final int getBitsPerPixel() {
        return 4;
    }

    @Override
    protected final boolean isOpaquePixel(int pixel) {
        return imageGeneratorUtils.isAllOnes((byte) (pixel >> 30));
    }
}
