/*
 * 16-bit format keeping the top four bits of alpha, red, green and blue.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorArgb4444Format extends imageGeneratorColor16Format {
    public imageGeneratorArgb4444Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int getFormat() {
        return 6;
    }

    @Override
    protected final boolean isOpaquePixel(int pixel) {
        return imageGeneratorUtils.isAllOnes((byte) (pixel >> 28));
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // High nibbles move to bits 15–12, 11–8, 7–4 and 3–0, e.g. 0xFF336699 gives low 16 bits
        // 0xF369. The arithmetic shift fills the higher bits with copies of alpha's top bit.
        return ((c & (-268435456)) >> 16) | ((c & 15728640) >> 12) | ((c & 61440) >> 8) | ((c & 240) >> 4);
    }
}
