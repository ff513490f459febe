/*
 * Creates a LineBreaker for each requested text range, passing the text, bounds, width, tab stop,
 * font and text size straight to its constructor.
 */
package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

public class LineBreakerFactory extends LayoutFactory {

    @Override
    public TextLayout createLayout(char[] text, int start, int end, float width, float tabStop, FontMetrics f, float textSize) {
        return new LineBreaker(text, start, end, width, tabStop, f, textSize);
    }
}
