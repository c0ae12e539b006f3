package com.microej.graphicalengine.generator;

/**
 * The display settings that the formats read. A caller replaces c with its own display's.
 */
public class imageGeneratorB {
    /**
     * The settings in force: a 32-bit little-endian display, header aligned on 4 bytes, line
     * layout, first pixel in the low bits.
     */
    public static imageGeneratorB c = new imageGeneratorB(32, 4, false, true, true, false);

    private final int bitsPerPixel;
    // In bytes; the header size is rounded up to it.
    private final int headerAlignment;
    // True when multi-byte values are stored high byte first.
    private final boolean bigEndian;
    // True when the first pixel of a byte goes in its low bits.
    private final boolean firstPixelLow;
    // True for lines that are rows, false for lines that are columns.
    private final boolean rowLayout;
    // True when selectLength returns its fallback.
    private final boolean useFallback;

    public imageGeneratorB(int bitsPerPixel, int headerAlignment, boolean bigEndian, boolean firstPixelLow, boolean rowLayout, boolean useFallback) {
        this.bitsPerPixel = bitsPerPixel;
        this.headerAlignment = headerAlignment;
        this.bigEndian = bigEndian;
        this.firstPixelLow = firstPixelLow;
        this.rowLayout = rowLayout;
        this.useFallback = useFallback;
    }

    public int j() {
        return this.bitsPerPixel;
    }

    public int l() {
        return this.headerAlignment;
    }

    public boolean m() {
        return this.bigEndian;
    }

    public boolean n() {
        return this.firstPixelLow;
    }

    public boolean o() {
        return this.rowLayout;
    }

    public boolean p() {
        return this.useFallback;
    }
}
