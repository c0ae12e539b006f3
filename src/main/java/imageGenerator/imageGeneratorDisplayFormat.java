/*
 * Hands each ARGB pixel to the extension for conversion to the display's color encoding, with bits
 * per pixel taken from imageGeneratorB.c.j().
 */
package imageGenerator;

import com.microej.graphicalengine.generator.imageGeneratorB;
import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorDisplayFormat extends imageGeneratorDirectFormat {
    public imageGeneratorDisplayFormat(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        return this.extension.convertARGBColorToDisplayColor(super.pixel(x, y));
    }

    @Override
    public final int getFormat() {
        return 0;
    }

    // Only display formats that keep alpha bits depend on the image opacity.
    @Override
    protected final boolean isOpaque() {
        int opaque = this.extension.convertARGBColorToDisplayColor(-16777216);
        int transparent = this.extension.convertARGBColorToDisplayColor(0);
        // Counts bit positions where opaque black and transparent black convert differently; the
        // loop covers all 32 positions until the shifted bit overflows to 0. If both convert
        // identically, the image is reported opaque whatever its pixels.
        int differingBits = 0;
        for (int bit = 1; bit != 0; bit <<= 1) {
            differingBits += (opaque & bit) != (transparent & bit) ? 1 : 0;
        }
        boolean keepsAlpha = differingBits > 0;
        return !keepsAlpha || super.isOpaque();
    }

    @Override
    public final int getBitsPerPixel() {
        return imageGeneratorB.c.j();
    }
}
