/*
 * Static helpers shared by the formats: service loading, rounding to alignments, color tests,
 * luminance and quantization. It also provides byte-array reads and writes whose byte order, and
 * the lengths selectLength picks, follow imageGeneratorB.c flags.
 */
package imageGenerator;

import com.microej.graphicalengine.generator.imageGeneratorB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;

public class imageGeneratorUtils {
    public static <T> List<T> loadServices(Class<T> serviceClass) {
        // Providers are loaded through this class's class loader and collected eagerly into a
        // list.
        Iterator<T> providers = ServiceLoader.load(serviceClass, imageGeneratorUtils.class.getClassLoader()).iterator();
        List<T> services = new ArrayList<>();
        while (providers.hasNext()) {
            services.add(providers.next());
        }
        return services;
    }

    public static void registerImageReaders() {
        try {
            // Every ImageReaderSpi found is registered with the default ImageIO registry. A
            // Throwable from one provider is ignored so the rest still register, and a failure of
            // the lookup itself is ignored as well.
            IIORegistry registry = IIORegistry.getDefaultInstance();
            Iterator<ImageReaderSpi> readers = ServiceLoader.load(ImageReaderSpi.class, imageGeneratorUtils.class.getClassLoader())
                    .iterator();
            while (readers.hasNext()) {
                try {
                    registry.registerServiceProvider(readers.next());
                } catch (Throwable thrown) {
                }
            }
        } catch (Throwable thrown) {
        }
    }

    public static int alignDefault(int value) {
        return align(value, 4);
    }

    // Rounds value up to the next multiple of alignment (a power of two).
    public static int align(int value, int alignment) {
        if (alignment <= 1) {
            return value;
        }
        int mask = alignment - 1;
        // E.g. align(22, 4): mask 3, (22 + 3) & ~3 = 24; alignments of 1 or less return the value
        // unchanged.
        return (value + mask) & ~mask;
    }

    public static int stripAlpha(int color) {
        return color & 16777215;
    }

    public static boolean isOpaqueColor(int color) {
        // True only when the alpha byte is 255.
        return isAllOnes((byte) (color >> 24));
    }

    public static boolean isAllOnes(byte b) {
        return b == -1;
    }

    public static int quantize(byte b, int bits) {
        // Divides the unsigned byte by the step for the depth, giving 0 to 2^bits − 1, e.g. 200 at
        // 4 bits gives 200 / 17 = 11.
        return (b & 255) / quantizationStep(bits);
    }

    public static int quantizationStep(int bits) {
        // 1, 2, 4 and 8 bits give steps of 255, 85, 17 and 1.
        return 255 / ((1 << bits) - 1);
    }

    // Luminance of an RGB color, weights scaled by 2^14.
    public static int toGray(int color) {
        // The weights 3483, 11718 and 1183 sum to 16384, so white maps to 255 and black to 0.
        return (((((color >> 16) & 255) * 3483) + (((color >> 8) & 255) * 11718)) + ((color & 255) * 1183)) >> 14;
    }

    public static byte setBits(byte b, int mask, boolean set) {
        return set ? (byte) (b | mask) : (byte) (b & (~mask));
    }

    public static void writeChar(byte[] bytes, char c, int pos) {
        // When imageGeneratorB.c.m() is true, the high byte goes first; otherwise the low byte
        // does. write24, writeInt and readChar follow the same flag.
        if (imageGeneratorB.c.m()) {
            bytes[pos] = (byte) (c >>> 8);
            bytes[pos + 1] = (byte) c;
            return;
        }
        bytes[pos + 1] = (byte) (c >>> 8);
        bytes[pos] = (byte) c;
    }

    public static void write24(byte[] bytes, int value, int pos) {
        if (imageGeneratorB.c.m()) {
            bytes[pos] = (byte) (value >>> 16);
            bytes[pos + 1] = (byte) (value >>> 8);
            bytes[pos + 2] = (byte) value;
            return;
        }
        bytes[pos + 2] = (byte) (value >>> 16);
        bytes[pos + 1] = (byte) (value >>> 8);
        bytes[pos] = (byte) value;
    }

    public static void writeInt(byte[] bytes, int value, int pos) {
        if (imageGeneratorB.c.m()) {
            bytes[pos] = (byte) (value >> 24);
            bytes[pos + 1] = (byte) (value >>> 16);
            bytes[pos + 2] = (byte) (value >>> 8);
            bytes[pos + 3] = (byte) value;
            return;
        }
        bytes[pos + 3] = (byte) (value >> 24);
        bytes[pos + 2] = (byte) (value >>> 16);
        bytes[pos + 1] = (byte) (value >>> 8);
        bytes[pos] = (byte) value;
    }

    public static char readChar(byte[] buff, int pos) {
        return imageGeneratorB.c.m() ? (char) ((buff[pos] << 8) & 65280 | buff[pos + 1] & 255) : (char) ((buff[pos + 1] << 8) & 65280 | buff[pos] & 255);
    }

    public static int selectLength(int first, int second, int fallback) {
        // When imageGeneratorB.c.p() is true, fallback is returned; otherwise
        // imageGeneratorB.c.o() picks first over second.
        return choose(!imageGeneratorB.c.p(), choose(imageGeneratorB.c.o(), first, second), fallback);
    }

    public static int selectValue(int first, int second) {
        return choose(imageGeneratorB.c.n(), first, second);
    }

    private static int choose(boolean condition, int first, int second) {
        return condition ? first : second;
    }
}
