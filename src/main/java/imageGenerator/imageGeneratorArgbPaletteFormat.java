/*
 * Palette format whose entries are full 32-bit ARGB colors, so colors differing only in alpha take
 * separate entries. Past 256 colors, the image is written as ARGB8888 through the fallback.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.util.HashMap;

public final class imageGeneratorArgbPaletteFormat extends imageGeneratorPaletteFormat {
    public imageGeneratorArgbPaletteFormat(MicroUIRawImageGeneratorExtension image) {
        super(image, new imageGeneratorArgb8888Format(image));
    }

    @Override
    public final int getFormat() {
        return 10;
    }

    @Override
    protected final byte getPaletteEntryBits() {
        return 32;
    }

    @Override
    protected final int toPaletteColor(int color) {
        return color;
    }

    @Override
    protected final byte[] encodePalette(HashMap<Integer, Integer> colors) {
        // Four bytes per entry at offset 4j, in order of first appearance. getPaletteSize divides
        // back, so 3 colors give 12 bytes and 12 bytes give 3.
        byte[] palette = new byte[(colors.size() << 5) / 8];
        for (int j = 0; j < colors.size(); j++) {
            imageGeneratorUtils.writeInt(palette, colors.get(j), j << 2);
        }
        return palette;
    }

    @Override
    protected final int getPaletteSize(byte[] palette) {
        return (palette.length << 3) / 32;
    }
}
