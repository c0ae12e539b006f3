package com.microej.tool.ui.generator;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the outside extension interface: the caller hands in the image to convert and
 * answers for its display.
 */
public interface MicroUIRawImageGeneratorExtension {
    // The image to convert.
    BufferedImage getImage();

    // The display's value for an ARGB color.
    int convertARGBColorToDisplayColor(int color);

    // The stride wanted for a line, in pixels, given the encoder's minimum.
    int getStride(int stride);
}
