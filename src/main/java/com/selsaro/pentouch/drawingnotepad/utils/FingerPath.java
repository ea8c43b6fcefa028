package com.selsaro.pentouch.drawingnotepad.utils;

import android.graphics.Path;

/**
 * One stroke of a PaintView, with the colour, effect and width it was started with.
 */
public class FingerPath {
    public int color;
    public boolean emboss;
    public boolean blur;
    public int strokeWidth;
    public Path path;

    public FingerPath(int color, boolean emboss, boolean blur, int strokeWidth, Path path) {
        this.color = color;
        this.emboss = emboss;
        this.blur = blur;
        this.strokeWidth = strokeWidth;
        this.path = path;
    }
}
