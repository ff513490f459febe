/*
 * Creates a new WrappingLayout on each call and passes every argument through in order, so
 * spaceAdjust becomes the layout's indent and no scanning state is shared between layouts.
 */
package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

// Factory for the word-wrap layout implementation
public class WrappingLayoutFactory extends LayoutFactory
{
    @Override
    public TextLayout createLayout(char[] text, int start,
                                  int end, float width, float spaceAdjust,
                                  FontMetrics metrics, float lineSpacing)
    {
        return new WrappingLayout(text, start, end, width,
                                      spaceAdjust, metrics, lineSpacing);
    }
}
