/*
 * Turns each ARGB pixel into an alpha coverage value. It paints the pixel over white on a
 * one-pixel scratch area of a gray indexed image, then reads back how dark the result is. Gray
 * palettes are built once per depth and shared through a static cache. Any pixel whose coverage is
 * not 255 clears the inherited opaque flag. The Graphics used for drawing is released by write, so
 * write has to come after every pixel call.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.io.OutputStream;

public abstract class imageGeneratorAlphaFormatBase extends imageGeneratorDirectFormat {
    /**
     * Shared by all instances; a slot is filled the first time an instance of that depth is
     * constructed.
     */
    private static IndexColorModel[] colorModels;
    protected final int bits;
    private final Graphics graphics;
    private final BufferedImage image;

    public imageGeneratorAlphaFormatBase(MicroUIRawImageGeneratorExtension image, int bpp) {
        super(image);
        this.bits = bpp;
        // pixel uses only the top-left entry as scratch space.
        this.image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_BYTE_INDEXED, indexColorModel());
        this.graphics = this.image.getGraphics();
    }

    @Override
    public final int getBitsPerPixel() {
        return this.bits;
    }

    @Override
    public final void write(OutputStream out) throws IOException {
        super.write(out);
        // Disposed only after super.write returns, so pixel cannot draw once write has finished.
        this.graphics.dispose();
    }

    // Draws the color over white on a gray indexed image and returns the inverted gray level.
    @Override
    public int pixel(int x, int y) {
        this.graphics.setColor(Color.WHITE);
        this.graphics.fillRect(0, 0, 1, 1);
        this.graphics.setColor(new Color(super.pixel(x, y), true));
        this.graphics.fillRect(0, 0, 1, 1);
        // The indexed image snaps the blend to its nearest palette gray, so the low byte is that
        // gray level. Opaque black reads 0 and gives 255, and a fully transparent color leaves
        // white and gives 0.
        int result = 255 - (this.image.getRGB(0, 0) & 255);
        this.opaque &= imageGeneratorUtils.isAllOnes((byte) result);
        return result;
    }

    private IndexColorModel indexColorModel() {
        int slot;
        // Depths 1, 2 and 4 halve to slots 0, 1 and 2; depth 8 would halve to 4, past the array,
        // so it takes slot 3.
        if (this.bits == 8) {
            slot = 3;
        } else {
            slot = this.bits >> 1;
        }
        if (colorModels == null) {
            colorModels = new IndexColorModel[4];
        }
        if (colorModels[slot] == null) {
            // Builds 2^bits gray levels from 255 downward by the quantization step, e.g. 2 bits
            // gives 0, 85, 170, 255; one array serves as red, green and blue.
            int steps = 1 << this.bits;
            byte step = (byte) imageGeneratorUtils.quantizationStep(this.bits);
            byte value = -1;
            byte[] colors = new byte[steps];
            for (int j = steps - 1; j >= 0; j--) {
                colors[j] = value;
                value = (byte) (value - step);
            }
            colorModels[slot] = new IndexColorModel(this.bits, steps, colors, colors, colors);
        }
        return colorModels[slot];
    }
}
