/*
 * Encodes an image as a color palette followed by one index byte per pixel. Each new color gets
 * the next index in scan order. When a 257th distinct color appears, the scan stops and the direct
 * fallback encodes the whole image instead; usesFallback then redirects getHeaderSize and stops
 * assemble from touching the header. getHeaderSize and assemble rely on encodePixels having run
 * first.
 */
package imageGenerator;

import com.microej.graphicalengine.generator.imageGeneratorB;
import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.util.HashMap;

public abstract class imageGeneratorPaletteFormat extends imageGeneratorRawFormat {
    /**
     * Used only once usesFallback is set.
     */
    private final imageGeneratorColorFormat fallback;
    private byte[] palette;
    private int alignedWidth;
    // Set when the image has more than 256 colors and the fallback format is used.
    private boolean usesFallback;

    protected abstract byte getPaletteEntryBits();

    protected abstract int toPaletteColor(int color);

    protected abstract byte[] encodePalette(HashMap<Integer, Integer> colors);

    protected abstract int getPaletteSize(byte[] palette);

    public imageGeneratorPaletteFormat(MicroUIRawImageGeneratorExtension image, imageGeneratorColorFormat fallback) {
        super(image);
        this.fallback = fallback;
        this.usesFallback = false;
    }

    @Override
    public final int getHeaderSize() {
        if (this.usesFallback) {
            return this.fallback.getHeaderSize();
        }
        // 22 bytes rounded up to the alignment from imageGeneratorB.c.l(), e.g. 24 for an
        // alignment of 4.
        return imageGeneratorUtils.align(22, imageGeneratorB.c.l());
    }

    @Override
    protected final byte[] assemble(byte[] header, byte[] image) {
        byte[] data = super.assemble(header, image);
        if (!this.usesFallback) {
            // Byte 20 holds bytes per palette entry, and byte 21 the entry count minus one, so 256
            // entries fit as 255. An RGB palette of 10 colors writes 3 and 9.
            header[20] = (byte) (getPaletteEntryBits() / 8);
            header[21] = (byte) (getPaletteSize(this.palette) - 1);
        }
        return data;
    }

    @Override
    protected final int getStride() {
        return imageGeneratorUtils.selectLength(getWidth(), getHeight(), 0);
    }

    @Override
    public final byte[] encodePixels() {
        int width = getWidth();
        int height = getHeight();
        // selectLength can swap width and height here, and the coordinates passed to pixel below
        // are swapped the same way.
        int lineLength = imageGeneratorUtils.selectLength(width, height, height);
        int lineCount = imageGeneratorUtils.selectLength(height, width, width);
        // Rounds an odd line length up to even, e.g. 5 becomes 6.
        int evenWidth = (lineLength + 1) & (-2);
        byte[] encodedData = new byte[(evenWidth * lineCount << 2) / 8];
        byte[] pixelIndexes = new byte[((width * height) << 3) / 8];
        this.alignedWidth = evenWidth;
        HashMap<Integer, Byte> indexes = new HashMap<>(256);
        HashMap<Integer, Integer> colors = new HashMap<>(256);
        int nibblePos = 0;
        int pos = 0;
        int paletteSize = 0;
        byte[] encoded = pixelIndexes;
        rows:
        for (int y = 0; y < lineCount; y++) {
            for (int x = 0; x < lineLength; x++) {
                int px = imageGeneratorUtils.selectLength(x, y, y);
                int value = toPaletteColor(pixel(px, imageGeneratorUtils.selectLength(y, x, x)));
                Byte index = indexes.get(value);
                if (index != null) {
                    pixelIndexes[pos++] = index;
                    nibblePos = writeNibble(index.byteValue(), encodedData, nibblePos, px);
                } else {
                    // A 257th distinct color abandons the palette; a null encoded signals the
                    // fallback.
                    if (paletteSize >= 256) {
                        encoded = null;
                        break rows;
                    }
                    colors.put(paletteSize, value);
                    indexes.put(value, (byte) paletteSize);
                    pixelIndexes[pos++] = (byte) paletteSize;
                    nibblePos = writeNibble((byte) paletteSize, encodedData, nibblePos, px);
                    paletteSize++;
                }
            }
            // An odd-length line ends on a low half without advancing, so one position is skipped;
            // e.g. length 3 ends at byte 1 and the next line starts at byte 2.
            if (evenWidth != lineLength) {
                nibblePos++;
            }
        }
        if (encoded != null) {
            this.palette = encodePalette(colors);
        }
        if (encoded == null) {
            this.usesFallback = true;
            return this.fallback.encodePixels();
        }
        // The result is the palette bytes followed by the one-byte-per-pixel indexes.
        byte[] data = new byte[this.palette.length + encoded.length];
        System.arraycopy(this.palette, 0, data, 0, this.palette.length);
        System.arraycopy(encoded, 0, data, this.palette.length, encoded.length);
        return data;
    }

    // Stores a 4-bit index: even columns in the low nibble, odd columns in the high nibble.
    private static int writeNibble(byte index, byte[] data, int pos, int x) {
        // E.g. columns 0, 1 and 2 fill the low then high half of byte 0, then the low half of byte
        // 1. Only odd columns advance the position.
        if ((x & 1) == 1) {
            data[pos] |= (byte) ((index & 0xf) << 4);
            pos++;
        } else {
            data[pos] = (byte) (index & 0xf);
        }
        return pos;
    }
}
