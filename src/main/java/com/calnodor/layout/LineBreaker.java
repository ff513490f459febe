package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

/**
 * Breaks Japanese, Chinese and English text into lines that fit a given width, keeping opening
 * and closing punctuation attached to their neighbours (Kinsoku rules).
 */
public class LineBreaker extends TextLayout {

    private static boolean kinsokuEnabled = true;
    private int maxWidth;
    private int minWidth;
    private int spaceWidth;
    private int ideoSpaceWidth;
    private int pendingWidth;
    private int lineLimit;
    private float lineWidth;
    private boolean breakAtSpace;
    private boolean finished;

    private int cursor = 0;
    private int spaceCount = 0;
    private int trailingSpaces = 0;
    private int trailingWidth = 0;
    private int wordLength = 0;
    private int wordWidth = 0;
    private int segmentStart = 0;
    private int committedWidth = 0;

    public LineBreaker(char[] text, int start, int end, float width, float tabStop, FontMetrics f, float textSize) {
        super(text, start, end, width, tabStop, f, textSize, kinsokuEnabled);
    }

    /**
     * Returns {@code true} for characters that stay attached to the text after them (opening
     * brackets and currency marks).
     *
     * @param c the character to inspect
     * @return {@code true} when {@code c} is in the open-punctuation Kinsoku set
     */
    private boolean isOpenPunct(char c) {
        switch (c) {
        case '$':
        case '(':
        case '[':
        case '{':
        case '\u00a3':
        case '\u00a5':
        case '\u2018':
        case '\u201b':
        case '\u201c':
        case '\u201f':
        case '\u20ac':
        case '\u2116':
        case '\u3008':
        case '\u300a':
        case '\u300c':
        case '\u300e':
        case '\u3010':
        case '\u3014':
        case '\u3016':
        case '\u3018':
        case '\u301a':
        case '\u301d':
        case '\uff04':
        case '\uff08':
        case '\uff1c':
        case '\uff3b':
        case '\uff5f':
        case '\uff62':
        case '\uffe1':
        case '\uffe5':
        case '\uffe6':
            return true;
        default:
            return false;
        }
    }

    /**
     * Returns {@code true} for punctuation characters that must stay attached to the preceding text
     * (closing brackets and sentence-ending punctuation).
     *
     * @param c the character to inspect
     * @return {@code true} when {@code c} is in the close-punctuation Kinsoku set
     */
    private boolean isClosePunct(char c) {
        switch (c) {
        case '!':
        case '%':
        case ')':
        case ',':
        case '-':
        case '.':
        case ':':
        case ';':
        case '?':
        case ']':
        case '}':
        case '\u00a2':
        case '\u00b0':
        case '\u2014':
        case '\u2019':
        case '\u201a':
        case '\u201d':
        case '\u201e':
        case '\u2024':
        case '\u2025':
        case '\u2026':
        case '\u2030':
        case '\u2031':
        case '\u2032':
        case '\u2033':
        case '\u3001':
        case '\u3002':
        case '\u3009':
        case '\u300b':
        case '\u300d':
        case '\u300f':
        case '\u3011':
        case '\u3015':
        case '\u3017':
        case '\u3019':
        case '\u301b':
        case '\u301e':
        case '\u301f':
        case '\u30fb':
        case '\uff01':
        case '\uff05':
        case '\uff09':
        case '\uff0c':
        case '\uff0d':
        case '\uff0e':
        case '\uff1e':
        case '\uff1f':
        case '\uff3d':
        case '\uff5d':
        case '\uff60':
        case '\uff61':
        case '\uff63':
        case '\uff64':
        case '\uff65':
        case '\uffe0':
            return true;
        default:
            return false;
        }
    }

    /**
     * Returns {@code true} for characters in the CJK and Korean hangul blocks, where line breaks may
     * be inserted between any two adjacent characters.
     *
     * @param c the character to inspect
     * @return {@code true} when {@code c} is in a wide-script character block
     */
    private boolean isCjk(char c) {
        if (c < 0x2e80)
            return false;
        else if (c <= 0xd7af)
            return true;
        else if (c < '\uf900')
            return false;
        else if (c <= '\uFAFF')
            return true;
        return false;
    }

    /**
     * Finishes the layout. Folds the pending word and trailing whitespace into the committed width
     * and, if not done yet, emits the last line, adds an empty line when there is none, marks the
     * last line and sets the layout as finished.
     */
    private void adjustVisibleCount() {
        committedWidth += wordLength + trailingSpaces;
        pendingWidth += wordWidth + trailingWidth;
        trailingSpaces = 0;
        trailingWidth = 0;
        if (!finished) {
            emitLine();
            if (super.getLineCount() == 0) {
                LineInfo line = new LineInfo(0, 0, 0, 0, 0, true, false, false);
                super.addLine(line);
            }
            super.getLine(super.getLineCount() - 1).setSelected(true);
            finished = true;
        }
    }

    /** Consumes leading whitespace at the current cursor, breaking the line at line terminators. */
    private void growLines() {
        int flag = Transcoder.flag;

        char c = getText()[cursor++];
        // Set after '\r', so that a following '\n' only skips itself.
        boolean afterReturn = false;
        if (flag == 0 && c > ' ' && c != '\u3000') {
            cursor--;
            return;
        }
        do {
            handled: {
                other: {
                    if (c != '\r') {
                        newline: {
                            ideographic: {
                                if (c != ' ') {
                                    if (c == '\u3000')
                                        break ideographic;
                                    switch (c) {
                                    case '\t':
                                        break;
                                    case '\n':
                                        break newline;
                                    default:
                                        break other;
                                    }
                                }
                                spaceCount++;
                                trailingSpaces++;
                                trailingWidth += spaceWidth;
                                if (flag == 0)
                                    break other;
                            }
                            spaceCount++;
                            trailingSpaces++;
                            trailingWidth += ideoSpaceWidth;
                            if (flag == 0)
                                break other;
                            afterReturn = false;
                        }
                        if (!afterReturn) {
                            breakLine();
                            if (flag == 0)
                                break other;
                            afterReturn = false;
                        }
                        segmentStart++;
                        if (flag == 0)
                            break handled;
                    }
                    breakLine();
                    if (flag == 0) {
                        afterReturn = true;
                        break handled;
                    }
                }
                afterReturn = false;
            }

            if (cursor == super.getEnd()) {
                cursor++;
                if (flag == 0)
                    break;
            }

            if (cursor > super.getEnd())
                return;

            c = getText()[cursor++];
            if (flag != 0)
                return;
        } while (c <= ' ' || c == '\u3000');

        cursor--;
    }

    /** Commits the current line and starts a new one at the cursor. */
    private void breakLine() {
        committedWidth += wordLength + trailingSpaces;
        pendingWidth += wordWidth + trailingWidth;
        LineInfo line = new LineInfo(segmentStart, committedWidth, pendingWidth, lineWidth, spaceCount, breakAtSpace, true, false);
        super.addLine(line);
        segmentStart = cursor;
        spaceCount = 0;
        trailingSpaces = 0;
        trailingWidth = 0;
        committedWidth = 0;
        pendingWidth = 0;
        lineLimit = maxWidth - minWidth;
        lineWidth += getLineHeight() + getParagraphGap();
        breakAtSpace = true;
    }

    /**
     * Emits the committed part of the current line and starts a new line at the word currently
     * being scanned.
     */
    private void emitLine() {
        LineInfo line = new LineInfo(segmentStart, committedWidth, pendingWidth, lineWidth, spaceCount - trailingSpaces, breakAtSpace, false, false);
        super.addLine(line);
        segmentStart = cursor - wordLength;
        spaceCount = 0;
        trailingSpaces = 0;
        trailingWidth = 0;
        committedWidth = 0;
        pendingWidth = 0;
        lineLimit = maxWidth;
        lineWidth += getLineHeight();
        breakAtSpace = false;
    }

    /**
     * Accumulates a word starting at the cursor, splitting it across lines if it would overflow.
     * Stops at whitespace, and extends the word across Kinsoku boundaries for Japanese and Chinese
     * text.
     */
    private void scanWord() {
        int flag = Transcoder.flag;

        if (cursor > super.getEnd())
            return;

        char c = getText()[cursor];
        if (flag != 0 || c > ' ' && c != '\u3000') {
            int w;
            do {
                w = getFont().charWidth(c);
                if (wordLength != 0 && wordWidth + w > lineLimit) {
                    if (committedWidth != 0)
                        emitLine();
                    committedWidth = wordLength;
                    pendingWidth = wordWidth;
                    wordLength = 0;
                    wordWidth = 0;
                }

                cursor++;
                wordLength++;
                wordWidth += w;
                if (cursor > super.getEnd()) // out of the text
                    break;

                if (isClosePunct(c))
                    break;

                if (isCjk(c)) {
                    if (cursor == 1) {
                        if (!isClosePunct(getText()[cursor]))
                            break;
                    } else if (!isOpenPunct(getText()[cursor - 2]) && !isClosePunct(getText()[cursor]))
                        break;
                }
                c = getText()[cursor];
            } while (c > ' ' && c != '\u3000');
        }

        boolean fits = wordWidth + trailingWidth + pendingWidth <= lineLimit;
        if (fits) {
            // the word was small enough to be commited
            committedWidth += wordLength + trailingSpaces;
            pendingWidth += wordWidth + trailingWidth;
        }
        if (!fits || flag != 0) {
            if (committedWidth > 0) {
                emitLine();
            }
            committedWidth = wordLength;
            pendingWidth = wordWidth;
        }
        trailingSpaces = 0;
        wordLength = 0;
        wordWidth = 0;
        trailingWidth = 0;
    }

    @Override
    protected void layoutLines(boolean lastLine) {
        breakAtSpace = lastLine;
        segmentStart = super.getStart();
        cursor = super.getStart();
        float factor = (float) 1000 / this.getTextSize();
        maxWidth = (int) (super.getWidth() * factor);
        minWidth = (int) (getIndent() * factor);
        spaceWidth = getFont().charWidth(' ');
        ideoSpaceWidth = getFont().charWidth('\u3000');
        pendingWidth = 0;
        lineWidth = 0;

        if (lastLine) {
            lineLimit = maxWidth - minWidth;
            if (Transcoder.flag != 0) {
                lineLimit = maxWidth;
            }
        } else {
            lineLimit = maxWidth;
        }
        finished = false;
        spaceCount = trailingSpaces = trailingWidth = wordLength = wordWidth = committedWidth = 0;
    }

    @Override
    public boolean hasOverflow() {
        super.prepareLayout(false);
        return (super.getLineCount() != super.getVisibleCount()) || (cursor <= super.getEnd());
    }

    @Override
    protected boolean measure(Tier tier) {
        int flag = Transcoder.flag;

        oneLine: {
            switch (tier.getFlags()) {
            case 0:
                break oneLine;

            case 1: {
                // fill up to the visible height
                float visibleHeight = getMaxExtent() - getLineHeight();
                if (flag != 0) {
                    growLines();
                    scanWord();
                }
                while (cursor <= super.getEnd()) {
                    if (!(lineWidth <= visibleHeight) && super.getLineCount() != 0)
                        break;

                    growLines();
                    scanWord();
                }
                if (cursor > super.getEnd()) {
                    adjustVisibleCount();
                    if (flag != 0)
                        break;
                }

                return finished;
            }

            case 2:
                break;

            default:
                return finished;
            }

            // lay out the whole text
            if (flag != 0) {
                growLines();
                scanWord();
            }
            while (cursor <= super.getEnd()) {
                growLines();
                scanWord();
            }
            adjustVisibleCount();
            if (flag == 0)
                return finished;
        }

        // lay out one more line
        int target = super.getLineCount() + 1;
        if (flag != 0) {
            growLines();
            scanWord();
        }
        while (cursor <= super.getEnd() && super.getLineCount() < target) {
            growLines();
            scanWord();
        }
        if (cursor > super.getEnd()) {
            adjustVisibleCount();
        }

        return finished;
    }
}
