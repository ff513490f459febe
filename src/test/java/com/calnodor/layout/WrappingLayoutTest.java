/*
 * Lays out a fixed sentence with the default font metrics, trims each visible line's text and
 * compares the four lines with one expected string.
 */
package com.calnodor.layout;

import static org.junit.Assert.assertEquals;

import com.evvavel.sign.FontMetrics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The report's text boxes break their text into lines with the default font's widths (Helvetica, 10 pt here):
 * a line ends at the last space before the box width, and the box is laid out before it is drawn.
 */
public class WrappingLayoutTest {

    @Test
    public void textBreaksIntoLinesAtTheBoxWidth() {
        String text = "Left aligned text over several lines, wrapping at the box width.";
        TextLayout layout = FontMetrics.getDefaultMetrics().layoutText(text.toCharArray(), 100, 60, 10);
        layout.prepareLayout(false);

        List<String> lines = new ArrayList<String>();
        for (int k = 0; k < layout.getVisibleCount(); k++) {
            LineInfo line = layout.getLine(k);
            // Trimming drops the space that each break leaves at the end of a line.
            lines.add(new String(layout.getText(), line.getStart(), line.getEnd()).trim());
        }
        // List.toString separates items with a comma and a space, so "several lines,," is the line
        // "several lines," followed by that separator.
        assertEquals("[Left aligned text over, several lines,, wrapping at the box, width.]", lines.toString());
    }
}
