/*
 * Opaque 16-bit format with five bits of red, six of green and five of blue; alpha is dropped.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorRgb565Format extends imageGeneratorColor16Format {
    public imageGeneratorRgb565Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // E.g. 0xFF336699 gives 6 << 11 | 25 << 5 | 19 = 0x3333.
        return ((c & 16252928) >> 8) | ((c & 64512) >> 5) | ((c & 248) >> 3);
    }

    @Override
    public final int getFormat() {
        return 4;
    }

    @Override
    protected final boolean isOpaque() {
        return true;
    }
}
