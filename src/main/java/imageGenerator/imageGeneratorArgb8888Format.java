/*
 * 32-bit format whose pixels are the ARGB values from the inherited pixel, passed through
 * unchanged.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorArgb8888Format extends imageGeneratorColorFormat {
    public imageGeneratorArgb8888Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int getFormat() {
        return 2;
    }

    @Override
    public final int getBitsPerPixel() {
        return 32;
    }
}
