/*
 * Checks the bytes that write produces for each format, using two small images whose colors make
 * every written value traceable by hand. The display settings live in the static
 * imageGeneratorB.c, which several tests replace, so each test saves it first and puts it back
 * after. The shared images' extraStride is reset at the same time, so a widened stride cannot leak
 * into later tests.
 */
package imageGenerator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.microej.graphicalengine.generator.imageGeneratorB;
import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class imageGeneratorFormatTest {
    // One row: opaque 0x204080, half-transparent white, transparent.
    private static final imageGeneratorTestImage MIXED = new imageGeneratorTestImage(3, 0xFF204080, 0x80FFFFFF, 0);
    // Two rows of two opaque pixels: 0x11 0x22, then 0x33 0x44.
    private static final imageGeneratorTestImage SQUARE = new imageGeneratorTestImage(2, 0xFF000011, 0xFF000022, 0xFF000033, 0xFF000044);

    private imageGeneratorB settings;

    /**
     * The caller's side: the image, a display conversion that keeps alpha and red, and a stride
     * widened by extraStride.
     */
    private static final class imageGeneratorTestImage implements MicroUIRawImageGeneratorExtension {
        private final BufferedImage image;
        private int extraStride;

        /**
         * The height is the color count divided by the width, and colors fill the image row by
         * row: SQUARE's four colors at width 2 give two rows.
         */
        imageGeneratorTestImage(int width, int... colors) {
            this.image = new BufferedImage(width, colors.length / width, BufferedImage.TYPE_INT_ARGB);
            this.image.setRGB(0, 0, width, colors.length / width, colors, 0, width);
        }

        @Override
        public BufferedImage getImage() {
            return this.image;
        }

        @Override
        public int convertARGBColorToDisplayColor(int color) {
            // Keeps the top 16 bits, alpha and red: 0xFF204080 becomes 0xFF20.
            return color >>> 16;
        }

        @Override
        public int getStride(int stride) {
            return stride + this.extraStride;
        }
    }

    @BeforeEach
    void keepSettings() {
        this.settings = imageGeneratorB.c;
    }

    @AfterEach
    void restoreSettings() {
        imageGeneratorB.c = this.settings;
        MIXED.extraStride = 0;
        SQUARE.extraStride = 0;
    }

    private static byte[] write(imageGeneratorRawFormat format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format.write(out);
        return out.toByteArray();
    }

    /**
     * Casts each int to a byte so values such as 0xFF can be listed as they read.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    // Checks the header's format code and flags, then the bytes after the header.
    private static void assertWritten(imageGeneratorRawFormat format, int code, int flags, int... data) throws IOException {
        byte[] written = write(format);
        assertEquals(code, written[6], "format code");
        assertEquals(flags, written[7], "flags");
        // getHeaderSize is read while this test's settings are still in force, so it matches the
        // header that write produced.
        assertArrayEquals(bytes(data), Arrays.copyOfRange(written, format.getHeaderSize(), written.length));
    }

    @Test
    void directFormatsWriteEachPixelLittleEndian() throws IOException {
        // ARGB8888 writes B, G, R, A, so 0xFF204080 becomes 0x80 0x40 0x20 0xFF; the flag is 0
        // because two pixels are not opaque.
        assertWritten(new imageGeneratorArgb8888Format(MIXED), 2, 0, 0x80, 0x40, 0x20, 0xFF, 0xFF, 0xFF, 0xFF, 0x80, 0, 0, 0, 0);
        // RGB565 packs 0x204080 as 4 << 11 | 0x10 << 5 | 0x10 = 0x2210, low byte first; its flag
        // is set although two pixels are translucent.
        assertWritten(new imageGeneratorRgb565Format(MIXED), 4, 1, 0x10, 0x22, 0xFF, 0xFF, 0, 0);
        // The opaque pixel gives 0x8000 | 0x1000 | 0x100 | 0x10 = 0x9110, while alpha 0x80 leaves
        // the alpha bit clear, giving 0x7FFF.
        assertWritten(new imageGeneratorArgb1555Format(MIXED), 5, 0, 0x10, 0x91, 0xFF, 0x7F, 0, 0);
        // Each channel keeps its top nibble: 0xF248 and 0x8FFF.
        assertWritten(new imageGeneratorArgb4444Format(MIXED), 6, 0, 0x48, 0xF2, 0xFF, 0x8F, 0, 0);
    }

    @Test
    void rgb888WritesThreeBytesAPixelWithoutAlpha() throws IOException {
        assertWritten(new imageGeneratorRgb888Format(MIXED), 3, 1, 0x80, 0x40, 0x20, 0xFF, 0xFF, 0xFF, 0, 0, 0);
    }

    @Test
    void alphaFormatsWriteTheCoverageOverWhite() throws IOException {
        // The line size follows the packing: three pixels take one byte at 1 or 2 bits, two bytes
        // at 4 bits and three at 8 bits.
        assertWritten(new imageGeneratorAlphaFormat(MIXED, 1), 12, 0, 0x01);
        assertWritten(new imageGeneratorAlphaFormat(MIXED, 2), 11, 0, 0x02);
        assertWritten(new imageGeneratorAlphaFormat(MIXED, 4), 7, 0, 0x0B, 0x00);
        assertWritten(new imageGeneratorAlpha8Format(MIXED), 8, 0, 0xC1, 0x00, 0x00);
    }

    @Test
    void grayFormatsPackTheLuminance() throws IOException {
        // The flag is set although two of the pixels are translucent.
        assertWritten(new imageGeneratorGrayFormat(MIXED, 1), 15, 1, 0x02);
        // With the first pixel low, 0x0C holds the 2-bit values 0, 3 and 0.
        assertWritten(new imageGeneratorGrayFormat(MIXED, 2), 14, 1, 0x0C);
        assertWritten(new imageGeneratorGrayFormat(MIXED, 4), 13, 1, 0xF3, 0x00);
    }

    @Test
    void alphaGrayFormatsPackAlphaAndLuminance() throws IOException {
        // Each pixel holds alpha and gray bits together, so 1+1, 2+2 and 4+4 bits give one, two
        // and three bytes for the row.
        assertWritten(new imageGeneratorAlphaGray11Format(MIXED), 18, 0, 0x06);
        assertWritten(new imageGeneratorAlphaGray22Format(MIXED), 17, 0, 0xBC, 0x00);
        assertWritten(new imageGeneratorAlphaGray44Format(MIXED), 16, 0, 0xF3, 0x8F, 0x00);
    }

    @Test
    void paletteFormatsWriteEntriesThenIndexes() throws IOException {
        // Header bytes 0-7: width 3, height 1, stride 3, code 9 and flag 1.
        byte[] rgb = write(new imageGeneratorRgbPaletteFormat(MIXED));
        assertArrayEquals(bytes(3, 0, 1, 0, 3, 0, 9, 1), Arrays.copyOf(rgb, 8));
        // Byte 20 is the entry size, byte 21 the color count minus one; the header takes 24 bytes.
        assertArrayEquals(bytes(3, 2, 0, 0, 0x80, 0x40, 0x20, 0xFF, 0xFF, 0xFF, 0, 0, 0, 0, 1, 2), Arrays.copyOfRange(rgb, 20, rgb.length));
        // Four-byte entries, blue first and alpha last, then one index byte a pixel: 0, 1, 2.
        assertWritten(new imageGeneratorArgbPaletteFormat(MIXED), 10, 0, 0x80, 0x40, 0x20, 0xFF, 0xFF, 0xFF, 0xFF, 0x80, 0, 0, 0, 0, 0, 1, 2);
    }

    @Test
    void paletteFallsBackPast256Colors() throws IOException {
        // 257 distinct opaque colors, one more than an index byte can address.
        int[] colors = new int[257];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | i;
        }
        byte[] written = write(new imageGeneratorRgbPaletteFormat(new imageGeneratorTestImage(257, colors)));
        // The fallback's header of 20 bytes, then RGB888 data.
        assertEquals(20 + 257 * 3, written.length);
        // The last two pixels, colors 255 and 256, as blue-green-red triples: 0xFF 0 0 and 0 1 0.
        assertArrayEquals(bytes(0xFF, 0, 0, 0, 1, 0), Arrays.copyOfRange(written, 20 + 255 * 3, written.length));
    }

    @Test
    void displayFormatWritesTheCallersConversionWithTheDisplayDepth() throws IOException {
        // Sixteen bits a pixel make each converted value two bytes: 0xFF20 becomes 0x20 0xFF.
        imageGeneratorB.c = new imageGeneratorB(16, 4, false, true, true, false);
        // The conversion keeps alpha, so the half-transparent pixel clears the opaque flag.
        assertWritten(new imageGeneratorDisplayFormat(MIXED), 0, 0, 0x20, 0xFF, 0xFF, 0x80, 0, 0);
    }

    @Test
    void opaqueFlagFollowsEachFormatsAlphaRule() throws IOException {
        // Every SQUARE pixel is fully opaque, so the flag stays 1.
        assertEquals(1, write(new imageGeneratorArgb8888Format(SQUARE))[7]);
        // Alpha 0xF0 is opaque where only the top four alpha bits count.
        imageGeneratorTestImage almost = new imageGeneratorTestImage(1, 0xF0FFFFFF);
        assertEquals(1, write(new imageGeneratorArgb4444Format(almost))[7]);
        assertEquals(1, write(new imageGeneratorAlphaGray44Format(almost))[7]);
        // The same pixel clears the flag for ARGB1555.
        assertEquals(0, write(new imageGeneratorArgb1555Format(almost))[7]);
        // Alpha 0xBF clears the flag for AlphaGray22.
        assertEquals(0, write(new imageGeneratorAlphaGray22Format(new imageGeneratorTestImage(1, 0xBFFFFFFF)))[7]);
    }

    @Test
    void strideWidenedByTheExtensionPadsEachLine() throws IOException {
        // The stride of 2 is widened to 3: header byte 4 holds 3, and each 2-pixel row takes 12
        // bytes, the last 4 zero.
        SQUARE.extraStride = 1;
        byte[] written = write(new imageGeneratorArgb8888Format(SQUARE));
        assertEquals(3, written[4]);
        assertArrayEquals(bytes(0x11, 0, 0, 0xFF, 0x22, 0, 0, 0xFF, 0, 0, 0, 0, 0x33, 0, 0, 0xFF, 0x44, 0, 0, 0xFF, 0, 0, 0, 0), Arrays.copyOfRange(written, 20, written.length));
    }

    @Test
    void strideOffAByteRaisesError18() {
        // At 1 bit, MIXED's 3 pixels round up to a minimum stride of 8; widened to 9, a line would
        // start off a byte, so the error carries 8 and 9.
        MIXED.extraStride = 1;
        imageGeneratorException thrown = assertThrows(imageGeneratorException.class, () -> write(new imageGeneratorGrayFormat(MIXED, 1)));
        assertEquals(18, thrown.errorCode);
        assertArrayEquals(new String[]{"8", "9"}, thrown.errorArguments);
    }

    @Test
    void bigEndianAndAlignment8ChangeTheHeader() throws IOException {
        // Alignment 8 rounds the 20-byte header up to 24, and big-endian puts each header value
        // high byte first, e.g. width 2 as 0 2; pixels start at byte 24 as A, R, G, B.
        imageGeneratorB.c = new imageGeneratorB(32, 8, true, true, true, false);
        byte[] written = write(new imageGeneratorArgb8888Format(SQUARE));
        assertArrayEquals(bytes(0, 2, 0, 2, 0, 2, 2, 1), Arrays.copyOf(written, 8));
        assertArrayEquals(bytes(0xFF, 0, 0, 0x11), Arrays.copyOfRange(written, 24, 28));
        assertEquals(24 + 16, written.length);
    }

    @Test
    void columnLayoutWritesColumnAfterColumn() throws IOException {
        // With the row layout off, lines are columns, so column 0 (0x11, 0x33) comes before column
        // 1 (0x22, 0x44).
        imageGeneratorB.c = new imageGeneratorB(32, 4, false, true, false, false);
        assertWritten(new imageGeneratorArgb8888Format(SQUARE), 2, 1, 0x11, 0, 0, 0xFF, 0x33, 0, 0, 0xFF, 0x22, 0, 0, 0xFF, 0x44, 0, 0, 0xFF);
    }

    @Test
    void bitOrderFollowsTheFirstPixelSetting() throws IOException {
        // First pixel high: the same values 0, 3, 0 land in bits 7-6, 5-4 and 3-2, giving 0x30
        // instead of 0x0C.
        imageGeneratorB.c = new imageGeneratorB(32, 4, false, false, true, false);
        assertWritten(new imageGeneratorGrayFormat(MIXED, 2), 14, 1, 0x30);
    }
}
