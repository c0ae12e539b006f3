/*
 * Alpha-only format with eight bits per pixel: it keeps the base class's 0–255 coverage without
 * quantizing it.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public final class imageGeneratorAlpha8Format extends imageGeneratorAlphaFormatBase {
    public imageGeneratorAlpha8Format(MicroUIRawImageGeneratorExtension image) {
        super(image, 8);
    }

    @Override
    public final int getFormat() {
        return 8;
    }
}
