package com.calnodor.layout;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.EncodingKind;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Mode;
import com.evvavel.sign.StackMapKind;
import com.a.a.pdf.Canvas;

/**
 * Base class for text layouts.
 * <p>
 * A text layout breaks a range of characters into lines, measures them and
 * draws the laid out lines to a canvas. Subclasses provide the line breaking
 * and measuring.
 * </p>
 * <p>
 * TextLayout handles paragraph formatting features including alignment, indentation,
 * spacing between paragraphs, and text highlighting. It also limits the visible
 * lines to a maximum vertical extent.
 * </p>
 */
public abstract class TextLayout {

    /**
     * Characters are read from this shared array in place; start and end index into it rather than
     * into a copy.
     */
    private char[] text;     
    /**
     * end is inclusive: the constructor sets it to start + length - 1, so an empty range gives end
     * == start - 1.
     */
    private int start, end;  
    private float width;        
    private float maxExtent;
    private FontMetrics font; 
    private float textSize;
    private float lineHeight;
    private boolean inverted;
    /**
     * Starts with room for one line and is grown fourfold by growLines; only the first lineCount
     * entries are valid.
     */
    private LineInfo[] lines = new LineInfo[1];
    private int lineCount = 0;
    private float topOffset;
    private float indent = 0;
    private float paragraphGap = 0;
    private int visibleCount = 0;
    private boolean ellipsize = false;
    /**
     * While set, setTextSize recomputes lineHeight from the font; nothing shown here clears it.
     */
    private boolean autoMetrics = true;
    /**
     * Starts true so the first prepareLayout call lays out and measures the text.
     */
    private boolean dirty = true;
    private boolean clipped;

    protected TextLayout(char[] text, int start, int length, float width, float maxExtent, FontMetrics font, float textSize, boolean inverted) {
		this.text = text;
		this.start = start;
		// Inclusive end: start 10 with length 5 gives end 14.
		end = start + length - 1;
		this.width = width;
		this.maxExtent = maxExtent;
		this.font = font;
		this.textSize = textSize;
		// lineHeight is taken from the font at construction, so it tracks the initial text size
		// even before setTextSize is called.
		lineHeight = font.computeOffset(textSize);
		this.inverted = inverted;
    }

    /**
     * Draws the highlights for justified lines.
     * <p>
     * Each line with text gets one horizontal segment. Lines ending a paragraph
     * are highlighted only over their text unless {@code fix} is set; other
     * lines span the full width, less the indent on hard-break lines.
     * </p>
		 * 
		 * @param canvas the graphics canvas to draw on
		 * @param xoff the x-position offset
		 * @param yoff the y-position offset
		 * @param lineNumber the first line of this layout
		 * @param linesCount the number of lines to process
		 * @param reversed whether segments are placed from the right edge
		 * @param fix whether paragraph-ending lines also span the full width
		 */
    private final void drawUnderlines(Canvas canvas, float xoff, float yoff, int lineNumber, int linesCount, boolean reversed, boolean fix) {
		// The segments sit a tenth of the text size below the baseline; with textSize 10 they are
		// 1 point lower.
		float y = yoff+topOffset+textSize*0.1F;
		for (int k = lineNumber ; k < lineNumber + linesCount ; k++ ) {
		    // Lines with no characters get no segment but still advance y, so the spacing matches
		    // the drawn text.
		    if (lines[k].getEnd() > 0) {
				if (reversed) {
				    if (lines[k].isHardBreak()) {
						if (lines[k].isSelected() && !fix) {
						    // Right-placed paragraph-ending hard-break line: the segment covers
						    // only the text and ends one indent short of the right edge.
						    canvas.startLine(xoff-indent+width-lines[k].scaleWidth(textSize), y);
						    canvas.lineTo(xoff-indent+width, y);
						} else {
						    canvas.startLine(xoff, y);
						    canvas.lineTo(xoff-indent+width, y);
						}
				    } else if (lines[k].isSelected() && !fix) {
						canvas.startLine(xoff+width-lines[k].scaleWidth(textSize), y);
						canvas.lineTo(xoff+width, y);
				    } else {
						canvas.startLine(xoff, y);
						canvas.lineTo(xoff+width, y);
				    }
				    
				} else if (lines[k].isHardBreak()) {
				    canvas.startLine(xoff+indent, y);
				    if (lines[k].isSelected() && !fix) {
						canvas.lineTo(xoff+indent+lines[k].scaleWidth(textSize), y);
				    } else {
						canvas.lineTo(xoff+width, y);
				    }
				} else {
				    canvas.startLine(xoff, y);
				    if (lines[k].isSelected() && !fix) {
						canvas.lineTo(xoff+lines[k].scaleWidth(textSize), y);
				    } else {
						canvas.lineTo(xoff+width, y );
				    }
				}
		    }
		    // y must advance for every line, drawn or not, and the paragraph gap is added after
		    // paragraph-ending lines, the same way the text drawing methods space lines.
		    y += lineHeight;
		    if (lines[k].isSelected()) {
				y+=paragraphGap;
		    }
		} 
    }

    /**
     * Draws highlights for the specified lines using the given mode.
     * <p>
     * This method delegates to appropriate alignment-specific methods depending on
     * the mode code.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff the x-position offset
     * @param yoff the y-position offset
     * @param mode the alignment mode
     * @param element the field for style application
     * @param lineNumber the first line of this layout
     * @param linesCount the number of lines to process
     * @param reversed whether segments are placed from the right edge
     */
    private final void drawStyled(Canvas canvas, float xoff, float yoff, Mode mode, AbstractElement element, int lineNumber, int linesCount, boolean reversed) {
		// The canvas state is saved so the stroke width and kind set for the highlights do not
		// carry over.
		canvas.save();
		canvas.setStrokeWidth(textSize*0.05F);
		canvas.setKind(StackMapKind.FIRST);
		canvas.begin(element, EncodingKind.ONE);
		// Mode codes 1 to 5 match those used in draw; any other code draws no highlights but still
		// pairs begin with finish.
		switch (mode.getFlags()) {
			case 1:
				drawLeftHighlights(canvas, xoff, yoff, lineNumber, linesCount, reversed);
				break;
			case 2:
				drawCenterHighlights(canvas, xoff, yoff, lineNumber, linesCount, reversed);
				break;
			case 3:
				drawRightHighlights(canvas, xoff, yoff, lineNumber, linesCount, reversed);
				break;
			case 4:
				drawUnderlines(canvas, xoff, yoff, lineNumber, linesCount, reversed, false);
				break;
			case 5:
				drawUnderlines(canvas, xoff, yoff, lineNumber, linesCount, reversed, true);
				break;
		}
		canvas.finish();
    }

    /**
     * Draws text lines left-aligned at the specified position.
     * <p>
     * Hard-break lines start at the indent, and the paragraph gap is added
     * before them.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw (in lines array index)
     * @param count number of lines to draw
     * @param soft flag passed to the canvas when drawing text
     */
    private final void drawLeftText(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		// y starts one line height above the first line, so every line's position is reached by
		// the same per-line step.
		float y = yoff+getTopOffset() - lineHeight;
		// The first line is positioned before the loop; in the loop only later lines move and take
		// the paragraph gap.
		if (lines[numLine].isHardBreak()) {
		    canvas.moveTo(indent+xoff, y);
		} else {
		    canvas.moveTo(xoff, y);
		}
		for (int k = numLine ; k < numLine + count ; k++) {
		    // The first line's gap is skipped because it was already positioned above.
		    if (k != numLine) {
				if (lines[k].isHardBreak()) {
				    y+=paragraphGap;
				    canvas.moveTo(indent+xoff, y);
				} else {
				    canvas.moveTo(xoff, y);
			    }
		    }
		    if (getLines()[k].getEnd() > 0) {
		        canvas.drawText(text, lines[k].getStart(), lines[k].getEnd(), soft);
	        }
		    y += getLineHeight();
		}
    }
    
    /**
     * Draws a sequence of text lines justified (aligned left and right).
     * <p>
     * Text is stretched by adjusting character or word spacing to fill the
     * available width. The {@code fix} parameter controls whether the last line
     * and paragraph-ending lines are also justified.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     * @param fix whether to justify the last line
     */
    private final void drawJustified(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft, boolean fix) {
		// The extra width per line is spread over getEnd() - 1 gaps; a line with getEnd() == 1
		// has no gaps and gets no word spacing.
		float y = yoff+getTopOffset();
		for (int k = numLine ; k < numLine + count ; k++) {
		    if (getLines()[k].getEnd() > 0) {
				// Lines with their own spacing count are spaced by drawRunSpaced below, so word
				// spacing is reset; paragraph-ending lines are only stretched when fix is set.
				if (getLines()[k].getSpacing() != 0 || (getLines()[k].isSelected() && !fix)) {
				    canvas.setWordSpacing(0F);
				} else {
				    // Compares k with count rather than numLine + count, so it assumes drawing
				    // starts at line 0, as draw always does.
				    if (getLines()[k].getEnd() > 1 && (k < count -1 || fix || (k == count-1 && !getLines()[k].isSelected() && !fix))) {
		    			if (getLines()[k].isHardBreak()) {
		    			    // Example: width 200, line text 170, indent 10, getEnd() 5 gives (200
		    			    // - 170 - 10) / 4 = 5 points per gap.
		    			    canvas.setWordSpacing((getWidth()-getLines()[k].scaleWidth(getTextSize())-this.getIndent())/(getLines()[k].getEnd()-1));
		    			} else {
		    				canvas.setWordSpacing((getWidth()-getLines()[k].scaleWidth(getTextSize()))/(getLines()[k].getEnd()-1));
		    			}
				    } else {
						canvas.setWordSpacing(0F);
				    }
				}
				if (getLines()[k].isHardBreak()) {
				    if (soft && !fix && getLines()[k].isSelected()) {
				    	canvas.moveTo(getWidth()-this.getIndent()-getLines()[k].scaleWidth(getTextSize())+xoff, y);
				    } else if (!soft) {
				    	canvas.moveTo(this.getIndent()+xoff, y);
				    } else if (soft && getLines()[k].getEnd() > 1) {
						canvas.moveTo(xoff, y);
				    }  else {
						canvas.moveTo(getWidth()-this.getIndent()-getLines()[k].scaleWidth(getTextSize())+xoff, y);
				    }
				} else {
				    if (soft && !fix && getLines()[k].isSelected()) {
						canvas.moveTo(getWidth()-getLines()[k].scaleWidth(getTextSize())+xoff, y);
				    } else {
						canvas.moveTo(xoff, y);
					}
				}
				// Lines with a spacing count have the remaining width divided by that count; for
				// width 200, text 180 and spacing 4 the run gets 5 points of extra spacing.
				if (getLines()[k].getSpacing() == 0 || (getLines()[k].isSelected() && !fix)) {
				    canvas.drawRun(text, lines[k].getStart(), lines[k].getEnd(), soft);
				} else {
					if (getLines()[k].isHardBreak()) {
		    			canvas.drawRunSpaced(text, lines[k].getStart(), lines[k].getEnd(), (getWidth()-this.getIndent()-getLines()[k].scaleWidth(getTextSize()))/(float)(getLines()[k].getSpacing()), soft);
		    		} else {
		    			canvas.drawRunSpaced(text, lines[k].getStart(), lines[k].getEnd(), (getWidth()-getLines()[k].scaleWidth(getTextSize()))/(float)(getLines()[k].getSpacing()),soft);
		    		}
				}
		    }
		    y+=getLineHeight();
		    if (getLines()[k].isSelected()) {
		    	y+=getParagraphGap();
		    }
		}
		// Word spacing is reset so later text drawn on this canvas is not stretched.
		canvas.setWordSpacing(0F);
    }
    
    /**
     * Draws a sequence of text lines centered in the layout width.
     * <p>
     * Each line is positioned so it is horizontally centered. Lines are spaced
     * vertically with {@code paragraphGap} between paragraphs (after selected lines).
     * </p>
     * <p>
     * Hard-break lines are offset by half the indent, to the left when
     * {@code soft} is set and to the right otherwise.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawCentered(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		float y = yoff+topOffset;
		for (int k = numLine ; k < numLine + count ; k++ ) {
		    if (lines[k].isHardBreak()) {
				if (soft) {
				    // Example: width 200, text 100, indent 20 gives (-20 + 200 - 100) / 2 = 40
				    // when soft is set and 60 otherwise.
				    canvas.moveTo(xoff+(-indent+width-lines[k].scaleWidth(textSize))/2F, y);
			    } else { 
					canvas.moveTo(xoff+(indent+width-lines[k].scaleWidth(textSize))/2F, y);
				}
		    } else {
				canvas.moveTo(xoff+(width-lines[k].scaleWidth(textSize))/2F, y);
		    }
		    // Empty lines are drawn too; unlike the left and justified paths there is no getEnd()
		    // check here.
		    canvas.drawRun(text, lines[k].getStart(), lines[k].getEnd(), soft);
		    y+=lineHeight;
		    if (lines[k].isSelected()) {
				y+=paragraphGap;
		    }
		} 
    }

    /**
     * Draws a sequence of text lines right-aligned in the layout width.
     * <p>
     * Each line's right edge is aligned to the right boundary of the layout
     * ({@code xoff + width}). Hard-break lines are moved left by the indent
     * when {@code soft} is set.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawRightAligned(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		float y = yoff+topOffset;
		for (int k = numLine ; k < numLine + count ; k++ ) {
		    if (soft && lines[k].isHardBreak()) {
			   	// Right edge moved in by the indent: width 200, indent 20, text 50 starts the line
			   	// at xoff + 130.
			   	canvas.moveTo(xoff-indent+width-lines[k].scaleWidth(textSize), y);
		    } else { 
				canvas.moveTo(width+xoff-lines[k].scaleWidth(textSize), y);
		    }
		    canvas.drawRun(text, lines[k].getStart(), lines[k].getEnd(), soft);
		    y+=lineHeight;
		    if (lines[k].isSelected()) {
		    	y+=paragraphGap;
		    }
		} 
    }

    /**
     * Adjusts the visible line count for ellipsis mode.
     * <p>
     * When {@code ellipsize=true}, at least two lines are visible and the last
     * visible line does not end a paragraph, a trailing hard-break line is
     * dropped. Otherwise, when all lines are visible, the layout is measured
     * again with {@link Tier#LOW}; if the line after the visible ones ends a
     * paragraph, one line is dropped, or two when the line before the last
     * visible one is a hard break.
     * </p>
     */
    private final void adjustVisibleCount() {
		// Reads lines[visibleCount - 1], so visibleCount must be at least 1 here, and the layout
		// must hold at least one line.
		if (ellipsize && !lines[visibleCount-1].isSelected()) {
		    if (visibleCount >= 2) {
			if (lines[visibleCount-1].isHardBreak()) {
			    visibleCount--;
			} else {
				// When every line is visible, measuring again at Tier.LOW updates clipped before
				// the next line is inspected.
				if (visibleCount == lineCount) {
					clipped = measure(Tier.LOW);
				}
				// Reads the entry after the last visible line; when visibleCount equals lineCount
				// this is past the filled entries and may be null or out of range.
				if (lines[visibleCount].isSelected()) {
					if (lines[visibleCount-2].isHardBreak()) {
				    	visibleCount-=2;
				    } else {
				    	visibleCount--;
				    }
				}
			}
		    }
		} 
    }

    /**
     * Ensures the lines array has capacity for at least one more line.
     * <p>
     * When {@code lineCount >= lines.length}, creates a new array with 4x
     * the current capacity and copies existing lines.
     * </p>
     */
    private final void growLines() {
		if (lineCount >= lines.length) {
		    // Fourfold growth: capacities go 1, 4, 16, 64, so the copies stay few as lines are
		    // added one by one.
		    LineInfo[] newArray = new LineInfo[lines.length*4];
		    System.arraycopy(lines, 0, newArray, 0, lines.length);
		    lines = newArray;
		}
    }

    /**
     * Calculates how many lines fit within the specified extent starting at the given line.
     * <p>
     * Uses the starting line's raw width as a baseline. Without a paragraph gap
     * the count follows from the line height alone; otherwise the estimate is
     * corrected against the raw widths of the following lines.
     * </p>
     * 
     * @param line the starting line index (in lines array)
     * @param availableWidth the available space in points
     * @return the number of lines that fit
     */
    public int linesFitting(int line, float availableWidth) {
		// At least one line is always reported, even if the space is smaller than one line.
		if (availableWidth <= lineHeight) {
			return 1;
		} else {
			// Lays out the lines first if needed, because the raw widths read below come from that
			// layout.
			prepareLayout(false);
			// Raw widths act as the vertical position of each line, measured from the starting
			// line's raw width.
			float baseWidth = lines[line].getRawWidth();
			int last;
			int count;
			// First estimate from line height alone: 50 points with a 12-point line from line 0
			// gives last = 0 + 4 - 1 = 3.
			last = line+(int)(availableWidth/lineHeight)-1;
			if (last >= lineCount) {
			    last = lineCount-1;
			}
			if (getParagraphGap() == 0) {
			    count = (last - line);
			} else {
			    if (getParagraphGap() > 0) {
					float requiredWidth = availableWidth-lineHeight;
					// With a positive gap, the paragraph gaps can only push lines further down, so
					// the estimate is lowered until it fits.
					while (lines[last].getRawWidth()-baseWidth > requiredWidth) {
					    last--;
					}
			    } else {
					float requiredWidth = availableWidth-lineHeight;
					// With a negative gap, lines sit closer together, so the estimate is raised
					// while the next line still fits.
					while (last < lineCount-1 && lines[last+1].getRawWidth()-baseWidth <= requiredWidth) {
					    last++;
					}
			    }
			    count = last-line;
		 	}
			// last is inclusive, so the count is last - line + 1.
			return count+1;
		}
    }

    /**
     * Returns the LineInfo object for the specified line.
     * 
     * @param k the line index
     * @return the LineInfo for that line
     */
    protected LineInfo getLine(int k) {
		return lines[k];
    }

    /**
     * Sets the font size for text in this layout.
     * <p>
     * Changing the text size invalidates the layout (marks it as dirty) and
     * requires recalculation of line breaks on the next draw or measurement.
     * </p>
     * 
     * @param textSize the new text size in points
     */
    public void setTextSize(float textSize) {
		// Marks the layout dirty so line breaks are recomputed at the next prepareLayout.
		dirty = true;
		this.textSize = textSize;
		if (autoMetrics) {
		    lineHeight = font.computeOffset(this.textSize);
		}
    }

    /**
     * Draws the laid out text to a canvas at the specified position.
     * <p>
     * Applies text alignment, indentation, and paragraph spacing. When
     * {@code soft} is set, highlights are drawn after the text.
     * </p>
     * 
     * @param canvas the canvas to draw to
     * @param x the x-position
     * @param y the y-position
     * @param mode the alignment and style mode
     * @param f the field for formatting context
     * @param soft whether to draw highlights as well
     * @param fix flag passed on to the line drawing methods
     */
    public void draw(Canvas canvas, float x, float y, Mode mode, AbstractElement f, boolean soft, boolean fix) {
		// Lines must be laid out before visibleCount and the line entries are read.
		prepareLayout(false);
		if (soft) {
			canvas.begin(f, EncodingKind.THREE);
		} else {
		    canvas.begin(f, EncodingKind.TWO);
		}
		// Restores the canvas state before setting the font, so a drawStyled call made before this
		// one does not affect the text.
		canvas.restore();
		canvas.setFont(font,textSize);
		switch (mode.getFlags()) {
			case 1:
				drawLeftAligned(canvas, x, y, 0, visibleCount, fix);
				break;
			case 2:
				drawCentered(canvas, x, y, 0, visibleCount, fix);
				break;
			case 3:
				drawRightAligned(canvas, x, y, 0, visibleCount, fix);
				break;
			case 4:
				drawJustified(canvas, x, y, 0, visibleCount, fix, false);
				break;
			case 5:
				drawJustified(canvas, x, y, 0, visibleCount, fix, true);
				break;
		}
		// Highlights are drawn after the text, and drawStyled saves and later finishes its own
		// canvas state.
		if (soft) {
			drawStyled(canvas, x, y, mode, f, 0, visibleCount, fix);
		}
    }

    /**
     * Adds a laid out line to this layout.
     * <p>
     * This method grows the lines array as needed.
     * </p>
     * 
     * @param line the LineInfo to add
     */
    protected void addLine(LineInfo line) {
		// Growing the array before storing keeps lineCount within the array's length.
		growLines();
		lines[lineCount++] = line;
    }


    /**
     * Draws left-aligned text lines.
     * <p>
     * With a non-zero indent and {@code soft} unset, drawing is left to
     * {@link #drawLeftText}; otherwise all lines start at {@code xoff}.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawLeftAligned(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		canvas.setLineWidth(lineHeight);
		// Only an indent with soft unset needs per-line positioning; otherwise the lines start at
		// xoff.
		if (indent != 0 && !soft) {
		    drawLeftText(canvas, xoff, yoff, numLine, count, soft);
		} else {
	    	// y starts one line height up, as in drawLeftText.
	    	float y = yoff+topOffset-lineHeight;
		    canvas.moveTo(xoff, y);
		    for (int k = numLine ; k < numLine + count ; k++) {
				canvas.drawText(text, lines[k].getStart(), lines[k].getEnd(), soft);
				y+=getLineHeight();
				if (lines[k].isSelected()) {
				    y+=paragraphGap;
					// k < lines.length always holds inside this loop, so the moveTo depends only
					// on a non-zero gap.
					if (paragraphGap != 0 && k < lines.length) {
				    	canvas.moveTo(xoff, y);
					}
				}
		    }
		}
    }

    /**
     * Subclasses break the text into lines and add them with addLine.
     */
    protected abstract  void layoutLines(boolean inverted);
    
    public abstract boolean hasOverflow();

    /**
     * Draws line highlights (horizontal bars) under left-aligned lines.
     * <p>
     * Highlights are drawn for every line holding text and span the width of
     * that line's text; hard-break lines start at the indent unless
     * {@code soft} is set.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawLeftHighlights(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		// The same tenth-of-text-size offset below the baseline as the other highlight methods.
		float y = yoff+topOffset+textSize*0.1F;
		for (int k = numLine ; k < numLine + count ; k++ ) {
		    if (lines[k].getEnd() > 0) {
				// The indent applies only when soft is unset, matching how drawLeftAligned
				// positions the text.
				if (lines[k].isHardBreak() && !soft) {
					canvas.startLine(xoff+indent, y);
					canvas.lineTo(xoff+indent+lines[k].scaleWidth(textSize), y);
				} else {
				    canvas.startLine(xoff, y);
				    canvas.lineTo(xoff+lines[k].scaleWidth(textSize), y);
				}
		    }
		    y+=lineHeight;
		    if (lines[k].isSelected()) {
		    	y+=paragraphGap;
		    } 
		}
    }

    /**
     * Draws highlights for center-aligned text lines.
     * <p>
     * Accounts for indentation on hard breaks, which shifts the start position.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numline first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawCenterHighlights(Canvas canvas, float xoff, float yoff, int numline, int count, boolean soft) {
		float y = yoff+topOffset+textSize*0.1F;
		for (int k = numline ; k < numline + count ; k++ ) {
		    if (lines[k].getEnd() > 0) {
				if (lines[k].isHardBreak()) {
				    if (soft) {
						// The highlight starts at the same x position that drawCentered uses for
						// the line and extends by the line's width.
						canvas.startLine(xoff+(-indent+width-lines[k].scaleWidth(textSize))/2F, y);
						canvas.lineTo(xoff+(-indent+width -lines[k].scaleWidth(textSize))/2F+lines[k].scaleWidth(textSize), y);
				   	} else { 
						canvas.startLine(xoff+(indent+width-lines[k].scaleWidth(textSize))/2F, y);
						canvas.lineTo(xoff+(indent+width -lines[k].scaleWidth(textSize))/2F+lines[k].scaleWidth(textSize), y);
				    }
				} else {
				    canvas.startLine(xoff+(width-lines[k].scaleWidth(textSize))/2F, y);
				    canvas.lineTo(xoff+(width-lines[k].scaleWidth(textSize))/2F+lines[k].scaleWidth(textSize), y);
				}
		    }
		    y+=lineHeight;
		    if (lines[k].isSelected()) {
		    	y+=paragraphGap;
		    }
		}
    }

    /**
     * Draws highlights for right-aligned text lines.
     * <p>
     * Right-aligned text highlights run from the calculated left position to
     * the right edge, where the right edge is {@code xoff+width}, less the
     * indent on hard-break lines when {@code soft} is set.
     * </p>
     * 
     * @param canvas the graphics canvas
     * @param xoff x-position offset
     * @param yoff y-position offset
     * @param numLine first line to draw
     * @param count number of lines to draw
     * @param soft whether rendering in soft-wrapped mode
     */
    private final void drawRightHighlights(Canvas canvas, float xoff, float yoff, int numLine, int count, boolean soft) {
		float y = yoff+topOffset+textSize*0.1F;
		for (int k = numLine ; k < numLine + count ; k++ ) {
		    if (lines[k].getEnd() > 0) {
				// The indent applies only when soft is set, matching drawRightAligned.
				if (soft && lines[k].isHardBreak()) {
				    canvas.startLine(xoff-indent+width-lines[k].scaleWidth(textSize), y);
				    canvas.lineTo(xoff-indent+width, y);
				} else {
				    canvas.startLine(xoff+width-lines[k].scaleWidth(textSize), y);
				    canvas.lineTo(xoff+width, y);
				}
				
		    }
		    y+=lineHeight;
		    if (lines[k].isSelected()) {
		    	y+=paragraphGap;
		    }		
		} 
    }

    /**
     * Measures the laid out text at the given tier.
     * <p>
     * Called by {@link #prepareLayout(boolean)} with {@link Tier#HIGH} or
     * {@link Tier#MEDIUM}, and with {@link Tier#LOW} for ellipsis handling.
     * The result is kept as the clipped state.
     * </p>
		 * 
     * @param tier the measurement tier
     * @return the new clipped state
     */
    protected abstract boolean measure(Tier tier);

    /**
     * Returns the character position of the beginning of the laid out text.
     * 
     * @return the start character index
     */
    protected int getStart() {
		return start;
    }


    /**
     * Returns the character position of the end of the laid out text.
     * 
     * @return the end character index (inclusive)
     */
    protected int getEnd() {
		return end;
    }

    /**
     * Prepares the layout for rendering or measurement.
     * <p>
     * If the layout is dirty (line breaks need recalculation), this method:
     * </p>
		 * <ol>
		 *   <li>Calls {@link #layoutLines(boolean)}</li>
		 *   <li>Measures the text to determine overflow</li>
		 *   <li>Determines the visible line count and adjusts it for ellipsis mode</li>
		 *   <li>Marks the layout as clean</li>
		 * </ol>
		 * <p>
		 * If already computed, only a measurement is repeated, and only when
		 * {@code upper} is set and the layout is not clipped.
		 * </p>
		 * 
     * @param upper whether to use {@link Tier#HIGH} measurement precision
     * @see #measure(Tier)
     */
    protected void prepareLayout(boolean upper) {
		if (dirty) {
		    // layoutLines runs before lineCount is reset here, so any lines it adds must come
		    // after this reset for lineCount to count them.
		    layoutLines(inverted); 
		    lineCount = 0;
		    // topOffset must be computed before measuring, because the drawing and fitting code
		    // reads it.
		    topOffset = font.adjustWidth(textSize, lineHeight);
		    clipped = measure(upper ? Tier.HIGH : Tier.MEDIUM);
		    dirty = false;
		    // Float.MAX_VALUE means no height limit, so every line is visible.
		    if (maxExtent == Float.MAX_VALUE) {
				visibleCount = lineCount;
		    } else {
		    	visibleCount = linesFitting(0, maxExtent);
		    }
		    // Must run after visibleCount is set, because it reads the line at visibleCount - 1.
		    adjustVisibleCount();
		    return;
		}
		// When already laid out, only a HIGH measurement is repeated, and only while the text is
		// not clipped.
		if (upper && !clipped) {
		    clipped = measure(upper ? Tier.HIGH : Tier.MEDIUM);
		    dirty = false;
		}
    }


    /**
     * Returns the total number of lines in the laid out text.
     * 
     * @return the line count
     */
    protected int getLineCount() {
		return lineCount;
    }

    /**
     * Returns the number of lines that are visible within maxExtent.
     * <p>
     * If the text overflows, this is less than {@link #getLineCount()}.
     * </p>
     * 
     * @return the visible line count
     */
	protected int getVisibleCount() {
		prepareLayout(false);
	    return visibleCount;
	}

    /**
     * Returns the vertical offset from the top of the layout to the first baseline.
     * <p>
     * This accounts for font metrics and the line height.
     * </p>
     * 
     * @return the top offset in points
     */
    protected float getTopOffset() {
		return topOffset;
    }

    /**
     * Returns the character array being laid out.
     * 
     * @return the text array
     */
    protected char[] getText() {
		return text;	
    }

    /**
     * Returns the maximum width of this layout in points.
     * 
     * @return the width
     */
    public float getWidth() {
		return width;
    }
    
    /**
     * Returns the maximum vertical extent (height) of this layout in points.
     * 
     * @return the maximum extent
     */
    public float getMaxExtent() {
		return maxExtent;
    }

    /**
     * Returns the font used for rendering.
     * 
     * @return the FontMetrics
     */
    public FontMetrics getFont() {
		return font;
    }

    /**
     * Returns the text size in points.
     * 
     * @return the text size
     */
    public float getTextSize() {
		return textSize;
    }

    /**
     * Returns the height of a single line in points.
     * 
     * @return the line height
     */
    public float getLineHeight() {
		return lineHeight;
    }

    /**
     * Returns the indentation applied to hard-break lines.
     * 
     * @return the indent in points
     */
    public float getIndent() {
		return indent;
    }

    /**
     * Returns the additional vertical space inserted at the end of paragraphs.
     * 
     * @return the paragraph gap in points
     */
    public float getParagraphGap() {
		return paragraphGap;
    }

    /**
     * Returns the internal lines array.
     * 
     * @return the LineInfo array
     */
    LineInfo[] getLines() {
		return lines;
    }

    /**
     * Calculates the vertical height of the laid out text in points.
     * <p>
     * This is an approximation based on the position of the first
     * and last visible lines, plus one line height.
     * </p>
     * 
     * @return the approximate text height
     */
    public float getTextHeight() {
		prepareLayout(false);
		// Raw widths serve as vertical positions: lines at 0 and 36 with a 12-point line height
		// give 48.001. The 0.001 margin keeps the height just above the exact sum.
		return lines[visibleCount-1].getRawWidth()-lines[0].getRawWidth()+lineHeight+0.001F;
    }
    
}
