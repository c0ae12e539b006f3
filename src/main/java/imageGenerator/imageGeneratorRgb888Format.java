/*
 * Produces 24-bit pixels from the source colors with alpha removed, under format code 3.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorRgb888Format extends imageGeneratorColorFormat {
    public imageGeneratorRgb888Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        // Drops alpha and keeps the three color bytes whole.
        return imageGeneratorUtils.stripAlpha(super.pixel(x, y));
    }

    @Override
    public final int getFormat() {
        return 3;
    }

    @Override
    public final int getBitsPerPixel() {
        return 24;
    }

    /**
     * Reports opaque whatever pixel recorded, so even the transparent pixels of an image leave the
     * header flag set.
     */
    @Override
    protected final boolean isOpaque() {
        return true;
    }
}
