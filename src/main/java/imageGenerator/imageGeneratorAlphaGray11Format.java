/*
 * Two-bit format that packs a one-bit opacity flag above a one-bit gray level.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorAlphaGray11Format extends imageGeneratorDirectFormat {
    public imageGeneratorAlphaGray11Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // Bit 1 is set only for alpha 255, and bit 0 only for gray 255, since one-bit quantization
        // divides by 255. Opaque white gives 3.
        return (imageGeneratorUtils.isOpaqueColor(c) ? 2 : 0) | imageGeneratorUtils.quantize((byte) imageGeneratorUtils.toGray(c), 1);
    }

    @Override
    public final int getFormat() {
        return 18;
    }

    @Override
    public final int getBitsPerPixel() {
        return 2;
    }
}
