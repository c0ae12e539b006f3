/*
 * Eight-bit format with the top nibble of alpha in the high nibble and a four-bit gray level in
 * the low nibble.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorAlphaGray44Format extends imageGeneratorDirectFormat {
    public imageGeneratorAlphaGray44Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    protected final boolean isOpaquePixel(int pixel) {
        return imageGeneratorUtils.isAllOnes((byte) (pixel >> 28));
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // Gray is divided by 17. The byte cast makes any value whose alpha nibble is 8 or more
        // negative, e.g. opaque white packs to 0xFF and is returned as -1.
        return (byte) (imageGeneratorUtils.quantize((byte) imageGeneratorUtils.toGray(c), 4) | ((c >> 24) & 240));
    }

    @Override
    public final int getFormat() {
        return 16;
    }

    @Override
    public final int getBitsPerPixel() {
        return 8;
    }
}
