/*
 * Abstract base for direct color formats; palette formats take one as their fallback.
 */
package imageGenerator;

import com.microej.tool.ui.generator.MicroUIRawImageGeneratorExtension;

public abstract class imageGeneratorColorFormat extends imageGeneratorDirectFormat {
    public imageGeneratorColorFormat(MicroUIRawImageGeneratorExtension image) {
        super(image);
    }
}
