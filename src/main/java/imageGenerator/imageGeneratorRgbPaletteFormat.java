/*
 * Opaque palette format with 24-bit RGB entries. Alpha is stripped before lookup, so colors
 * differing only in alpha share an entry. Past 256 colors, the fallback writes RGB888.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.util.HashMap;

public final class imageGeneratorRgbPaletteFormat extends imageGeneratorPaletteFormat {
    public imageGeneratorRgbPaletteFormat(MicroUIRawImageGeneratorExtension image) {
        super(image, new imageGeneratorRgb888Format(image));
    }

    @Override
    public final int getFormat() {
        return 9;
    }

    @Override
    protected final int toPaletteColor(int color) {
        return imageGeneratorUtils.stripAlpha(color);
    }

    @Override
    protected final byte getPaletteEntryBits() {
        return 24;
    }

    @Override
    protected final byte[] encodePalette(HashMap<Integer, Integer> colors) {
        // Three bytes per entry at offset 3j. getPaletteSize divides back, so 10 colors give 30
        // bytes and 30 bytes give 10.
        byte[] palette = new byte[(colors.size() * 24) / 8];
        for (int j = 0; j < colors.size(); j++) {
            imageGeneratorUtils.write24(palette, colors.get(j), j * 3);
        }
        return palette;
    }

    @Override
    protected final int getPaletteSize(byte[] palette) {
        return (palette.length << 3) / 24;
    }

    @Override
    protected final boolean isOpaque() {
        return true;
    }
}
