package imageGenerator;

import com.microej.graphicalengine.generator.imageGeneratorB;
import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of every format: a header of getHeaderSize() bytes, then the encoded pixels.
 */
public abstract class imageGeneratorRawFormat {
    protected final MicroUIRawImageGeneratorExtension extension;
    private final BufferedImage source;
    // Cleared by pixel as soon as one pixel is not opaque.
    protected boolean opaque;

    public imageGeneratorRawFormat(MicroUIRawImageGeneratorExtension image) {
        this.extension = image;
        this.source = image.getImage();
        this.opaque = true;
    }

    public abstract int getFormat();

    protected abstract byte[] encodePixels();

    // In pixels.
    protected abstract int getStride();

    public int getWidth() {
        return this.source.getWidth();
    }

    public int getHeight() {
        return this.source.getHeight();
    }

    // The source's ARGB color at (x, y).
    public int pixel(int x, int y) {
        int color = this.source.getRGB(x, y);
        this.opaque &= isOpaquePixel(color);
        return color;
    }

    protected boolean isOpaquePixel(int pixel) {
        return imageGeneratorUtils.isOpaqueColor(pixel);
    }

    protected boolean isOpaque() {
        return this.opaque;
    }

    public int getHeaderSize() {
        // 20 header bytes rounded up to the alignment from l().
        return imageGeneratorUtils.align(20, imageGeneratorB.c.l());
    }

    // Fills the header in place and returns the bytes that follow it.
    protected byte[] assemble(byte[] header, byte[] image) {
        // Bytes 0-5 hold the width, the height and the stride in pixels, byte 6 the format code,
        // and bit 0 of byte 7 is set for an opaque image.
        imageGeneratorUtils.writeChar(header, (char) getWidth(), 0);
        imageGeneratorUtils.writeChar(header, (char) getHeight(), 2);
        imageGeneratorUtils.writeChar(header, (char) getStride(), 4);
        header[6] = (byte) getFormat();
        header[7] = imageGeneratorUtils.setBits(header[7], 1, isOpaque());
        return image;
    }

    public void write(OutputStream out) throws IOException {
        // The pixels are encoded first: the header size and the stride depend on them.
        byte[] image = encodePixels();
        byte[] header = new byte[getHeaderSize()];
        byte[] data = assemble(header, image);
        out.write(header);
        out.write(data);
    }
}
