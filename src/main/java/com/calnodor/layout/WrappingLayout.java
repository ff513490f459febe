/*
 * Greedy word wrap over text from getStart to getEnd inclusive, measured in font units. measure
 * alternates growLines, which consumes whitespace and hard breaks, with scanWord, which measures
 * one word and wraps it; both share the cursor and the pending-line counters. Hard breaks become
 * lines through emitLine and soft wraps through emitSegment, and adjustVisibleCount flushes what
 * remains once the cursor passes getEnd. layoutLines resets this state and derives the widths that
 * measure compares against.
 */
package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

public class WrappingLayout extends TextLayout
{
	private static boolean hyphenate = true;
	private int maxWidth;
	private int availableWidth;
	private int indent2;
	private int spaceWidth;
	private int spaceCount = 0;
	private int trailingSpaces = 0;
	private int trailingWidth = 0;
	private int wordLength = 0;
	private int wordWidth = 0;
	private int segmentStart = 0;
	private int pendingLength = 0;
	private int lineWidthAcc;
	private int cursor = 0;
	private boolean finished;
	private boolean justified;
	private float position;

	/**
	 * The finished flag limits this flush to one emission; it adds an empty line if none exist and
	 * marks the last line selected.
	 */
	private void adjustVisibleCount()
	{
		pendingLength += wordLength + trailingSpaces;
		lineWidthAcc += wordWidth + trailingWidth;
		trailingSpaces = 0;
		trailingWidth = 0;

		if (!finished)
		{
			emitSegment();

			if (super.getLineCount() == 0)
			{
				// No line was emitted; add an empty one
				super.addLine(new LineInfo(0, 0, 0, 0.0F, 0, true, false,
						false));
			}

			super.getLine(super.getLineCount() - 1).setSelected(true);
			finished = true;
		}
	}

	// Consumes whitespace and line breaks before the next word
	private void growLines()
	{
		int c = Transcoder.flag;
		char ch = this.getText()[cursor++];
		boolean afterReturn;

		if (c != 0)
		{
			afterReturn = false;
		} else
		{
			afterReturn = false;

			// A printable character is put back for scanWord.
			if (ch > 32)
			{
				--cursor;
				return;
			}
		}

		do
		{
			handled:
			{
				resetReturn:
				{
					if (ch != '\r')
					{
						newline:
						{
							if (ch != ' ')
							{
								switch (ch)
								{
								case '\t':
									break;
								case '\n':
									break newline;
								default:
									break resetReturn;
								}
							}

							// Spaces and tabs join the trailing run, which counts toward the line
							// only if a word follows on it; other characters below 33 are ignored.
							++spaceCount;
							++trailingSpaces;
							trailingWidth += spaceWidth;

							if (c == 0)
								break resetReturn;

							afterReturn = false;
						}

						if (!afterReturn)
						{
							// Newline on its own ends the line
							emitLine();

							if (c == 0)
								break resetReturn;

							afterReturn = false;
						}

						// Newline following a carriage return is skipped
						++segmentStart;

						if (c == 0)
							break handled;
					}

					// Carriage return ends the line
					emitLine();

					if (c == 0)
					{
						// Remembering the carriage return lets a following line feed only move
						// segmentStart past itself, so CR LF yields one line.
						afterReturn = true;
						break handled;
					}
				}

				afterReturn = false;
			}

			// At getEnd this increment is undone by the decrement after the loop, so the character
			// at getEnd is read on a later call.
			if (cursor == super.getEnd())
			{
				++cursor;

				if (c == 0)
					break;
			}

			// A cursor past getEnd is what ends every measure loop.
			if (cursor > super.getEnd())
			{
				// Past end of text; stop scanning
				return;
			}

			ch = this.getText()[cursor++];

			if (c != 0)
				return;
		} while (ch <= 32);

		--cursor;
	}

	private void emitLine()
	{
		// A hard break keeps its trailing spaces, and the next line loses the indent from its
		// width and gains the paragraph gap in its offset.
		pendingLength += wordLength + trailingSpaces;
		lineWidthAcc += wordWidth + trailingWidth;
		super.addLine(new LineInfo(segmentStart, pendingLength, lineWidthAcc,
				position, spaceCount, justified, true, false));
		segmentStart = cursor;
		spaceCount = 0;
		trailingSpaces = 0;
		trailingWidth = 0;
		pendingLength = 0;
		lineWidthAcc = 0;
		availableWidth = maxWidth - indent2;
		position += this.getLineHeight() + this.getParagraphGap();
		justified = true;
	}

	private void emitSegment()
	{
		// Spaces before the wrapped word are excluded from the count; the next line starts at that
		// word with the full width and no indent.
		super.addLine(new LineInfo(segmentStart, pendingLength, lineWidthAcc,
				position, spaceCount - trailingSpaces, justified, false, false));
		segmentStart = cursor - wordLength;
		spaceCount = 0;
		trailingSpaces = 0;
		trailingWidth = 0;
		pendingLength = 0;
		lineWidthAcc = 0;
		availableWidth = maxWidth;
		position += this.getLineHeight();
		justified = false;
	}

	public WrappingLayout(char[] text, int start, int end, float width,
			float indent, FontMetrics font, float lineGap)
	{
		super(text, start, end, width, indent, font, lineGap, hyphenate);
	}

	// Scans the next word starting at current cursor position;
	// measures the word and wraps it onto a new line when it does not fit
	private void scanWord()
	{
		int c = Transcoder.flag;
		if (cursor > super.getEnd())
			return;

		char ch = this.getText()[cursor];

		if (c != 0 || ch > 32)
		{
			do
			{
				int charWidth = this.getFont()
						.charWidth(ch);

				// A word wider than the line is split: with width 1000 and 300-unit characters,
				// the fourth character overflows, so three characters (900) become the pending
				// line and the word restarts.
				if (wordLength != 0 && wordWidth + charWidth > availableWidth)
				{
					if (pendingLength != 0)
					{
						this.emitSegment();
					}

					pendingLength = wordLength;
					lineWidthAcc = wordWidth;
					wordLength = 0;
					wordWidth = 0;
				}

				++cursor;
				++wordLength;
				wordWidth += charWidth;

				if (ch == 45)
				{
					// A hyphen ends the word
					break;
				}

				if (cursor > super.getEnd())
				{
					break;
				}

				ch = this.getText()[cursor];
			} while (ch > 32);
		}

		fitted:
		{
			// With 700 pending, a 250-unit space and a 100-unit word make 1050, which is over
			// 1000, so the pending line is emitted and the word starts the next line without that
			// space.
			if (wordWidth + trailingWidth + lineWidthAcc <= availableWidth)
			{
				pendingLength += wordLength + trailingSpaces;
				lineWidthAcc += wordWidth + trailingWidth;

				if (c == 0)
					break fitted;
			}

			if (pendingLength > 0)
			{
				this.emitSegment();
			}

			pendingLength = wordLength;
			lineWidthAcc = wordWidth;
		}

		trailingSpaces = 0;
		wordLength = 0;
		wordWidth = 0;
		trailingWidth = 0;
	}

	@Override
	protected void layoutLines(boolean initial)
	{
		justified = initial;
		segmentStart = super.getStart();
		cursor = super.getStart();
		// Width 100 at text size 10 gives a maxWidth of 10000; an indent of 5 gives 500, removed
		// only from an initial first line.
		float scale = 1000.0F / this.getTextSize();
		maxWidth = (int) (super.getWidth() * scale);
		indent2 = (int) (this.getIndent() * scale);
		spaceWidth = this.getFont().charWidth('\u0020');
		lineWidthAcc = 0;
		position = 0.0F;

		if (initial)
		{
			availableWidth = maxWidth - indent2;
			if (Transcoder.flag != 0)
				availableWidth = maxWidth;
		} else
		{
			availableWidth = maxWidth;
		}

		finished = false;
		spaceCount = 0;
		trailingSpaces = 0;
		trailingWidth = 0;
		wordLength = 0;
		wordWidth = 0;
		pendingLength = 0;
	}

	// Returns true while laid-out lines remain unconsumed or text remains
	@Override
	public boolean hasOverflow()
	{
		super.prepareLayout(false);
		return super.getLineCount() != super
				.getVisibleCount() || cursor <= super.getEnd();
	}

	@Override
	protected boolean measure(Tier level)
	{
		int c = Transcoder.flag;

		singleLine:
		{
			// Flag 0 adds one line, 1 fills to the maximum extent, 2 lays out everything, and
			// other values only report finished.
			switch (level.getFlags())
			{
			case 0:
				break singleLine;
			case 1:
			{
				// Lay out lines until the maximum extent is reached
				float limit = super.getMaxExtent() - this.getLineHeight();

				if (c != 0)
				{
					this.growLines();
					this.scanWord();
				}

				// With extent 100 and line height 12 the limit is 88, so a line at offset 88 is
				// still laid out; a first line always is.
				while (cursor <= super.getEnd()
						&& (position <= limit || super.getLineCount() == 0))
				{
					this.growLines();
					this.scanWord();
				}

				if (cursor > super.getEnd())
				{
					this.adjustVisibleCount();

					if (c != 0)
						break;
				}

				return finished;
			}
			case 2:
				break;
			default:
				return finished;
			}

			// Lay out all remaining text
			if (c != 0)
			{
				this.growLines();
				this.scanWord();
			}

			while (cursor <= super.getEnd())
			{
				this.growLines();
				this.scanWord();
			}

			this.adjustVisibleCount();

			if (c == 0)
				return finished;
		}

		// Lay out up to the next line boundary
		int lineLimit = super.getLineCount() + 1;

		if (c != 0)
		{
			this.growLines();
			this.scanWord();
		}

		// One growLines or scanWord call can add several lines, so this may overshoot lineLimit.
		while (cursor <= super.getEnd()
				&& super.getLineCount() < lineLimit)
		{
			this.growLines();
			this.scanWord();
		}

		if (cursor > super.getEnd())
		{
			this.adjustVisibleCount();
		}

		return finished;
	}
}
