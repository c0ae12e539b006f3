/*
 * 16-bit format keeping one alpha bit and the top five bits of each color channel.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorArgb1555Format extends imageGeneratorColor16Format {
    public imageGeneratorArgb1555Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int pixel(int x, int y) {
        int c = super.pixel(x, y);
        // Bit 15 is set only for alpha 255, and red, green and blue land in bits 14–10, 9–5 and
        // 4–0. For example, 0xFF336699 becomes 0x9993.
        return (imageGeneratorUtils.isOpaqueColor(c) ? 32768 : 0) | ((c & 16252928) >> 9) | ((c & 63488) >> 6) | ((c & 248) >> 3);
    }

    @Override
    public final int getFormat() {
        return 5;
    }
}
