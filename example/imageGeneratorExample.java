import com.microej.graphicalengine.generator.imageGeneratorB;
import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import imageGenerator.imageGeneratorDisplayFormat;
import imageGenerator.imageGeneratorUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes an image file as raw data for a 16-bit RGB565 display: imageGeneratorExample IMAGE OUTPUT.
 */
public class imageGeneratorExample implements MicroUIRawImageGeneratorExtension {
    private final BufferedImage image;

    private imageGeneratorExample(BufferedImage image) {
        this.image = image;
    }

    @Override
    public BufferedImage getImage() {
        return this.image;
    }

    @Override
    public int convertARGBColorToDisplayColor(int color) {
        // The top 5 red, 6 green and 5 blue bits.
        return ((color & 0xF80000) >> 8) | ((color & 0xFC00) >> 5) | ((color & 0xF8) >> 3);
    }

    @Override
    public int getStride(int stride) {
        return stride;
    }

    public static void main(String[] args) throws IOException {
        imageGeneratorUtils.registerImageReaders();
        BufferedImage image = ImageIO.read(new File(args[0]));
        // 16 bits per pixel, little-endian, header aligned on 4 bytes, rows, first pixel low.
        imageGeneratorB.c = new imageGeneratorB(16, 4, false, true, true, false);
        try (OutputStream out = new FileOutputStream(args[1])) {
            new imageGeneratorDisplayFormat(new imageGeneratorExample(image)).write(out);
        }
    }
}
