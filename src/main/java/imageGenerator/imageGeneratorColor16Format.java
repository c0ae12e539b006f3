/*
 * Abstract base fixing 16 bits per pixel for the 16-bit color formats, which supply their own
 * packing and format codes.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public abstract class imageGeneratorColor16Format extends imageGeneratorColorFormat {
    public imageGeneratorColor16Format(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }

    @Override
    public final int getBitsPerPixel() {
        return 16;
    }
}
