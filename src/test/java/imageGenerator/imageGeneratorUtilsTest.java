/*
 * Checks the image-reader helpers. The first test removes the TGA reader from the default registry
 * and shows ImageIO cannot read the sample; after registerImageReaders the same bytes decode to
 * the expected pixels. The second test checks that loadServices finds the TGA provider and gives
 * an empty list for a type with none.
 */
package imageGenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.twelvemonkeys.imageio.plugins.tga.TGAImageReaderSpi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;

import org.junit.jupiter.api.Test;

class imageGeneratorUtilsTest {
    // A 2x2 uncompressed 24-bit TGA, top row first, blue-green-red: red and blue, then green and
    // black. The reader looks for a footer in the last 26 bytes, so zeros follow the pixels.
    private static final byte[] TGA = Arrays.copyOf(new byte[]{0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 2, 0, 24, 0x20, 0, 0, -1, -1, 0, 0, 0, -1, 0, 0, 0, 0}, 56);

    @Test
    void registerImageReadersMakesAClassPathReaderUsable() throws IOException {
        IIORegistry registry = IIORegistry.getDefaultInstance();
        TGAImageReaderSpi tga = registry.getServiceProviderByClass(TGAImageReaderSpi.class);
        // Deregistering first makes the null read below prove that the later success comes from
        // registerImageReaders; ImageIO.read returns null when no reader accepts the input.
        if (tga != null) {
            registry.deregisterServiceProvider(tga, ImageReaderSpi.class);
        }
        assertNull(ImageIO.read(new ByteArrayInputStream(TGA)));

        imageGeneratorUtils.registerImageReaders();

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(TGA));
        assertEquals(2, image.getWidth());
        assertEquals(2, image.getHeight());
        // The first pixel's bytes 0, 0, -1 are blue, green and red, so it reads as opaque red.
        assertEquals(0xFFFF0000, image.getRGB(0, 0));
        assertEquals(0xFF0000FF, image.getRGB(1, 0));
        assertEquals(0xFF00FF00, image.getRGB(0, 1));
    }

    @Test
    void loadServicesListsTheProvidersOfAType() {
        assertTrue(imageGeneratorUtils.loadServices(ImageReaderSpi.class).stream().anyMatch(TGAImageReaderSpi.class::isInstance));
        // A type with no registered providers yields an empty list rather than null.
        assertTrue(imageGeneratorUtils.loadServices(Runnable.class).isEmpty());
    }
}
