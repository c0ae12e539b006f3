/*
 * Alpha-only format for 1, 2 or 4 bits per pixel. It takes the base class's 0–255 coverage and
 * reduces it to the chosen depth. Each of those depths maps to its own format code, and any other
 * depth makes getFormat throw.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorAlphaFormat extends imageGeneratorAlphaFormatBase {
    public imageGeneratorAlphaFormat(MicroUIRawImageGeneratorExtension image, int bpp) {
        super(image, bpp);
    }

    @Override
    public final int pixel(int x, int y) {
        // Coverage is divided by the step for the depth, e.g. 200 at 2 bits gives 200 / 85 = 2.
        return imageGeneratorUtils.quantize((byte) super.pixel(x, y), this.bits);
    }

    @Override
    public final int getFormat() {
        switch (this.bits) {
            case 1:
                return 12;
            case 2:
                return 11;
            case 4:
                return 7;
            default:
                throw new RuntimeException();
        }
    }
}
