package com.calnodor.layout;

// Descriptor for one laid-out line
public class LineInfo
{
	private boolean selected = false;
	private boolean hardBreak = false;
	private boolean hyphenated = false;
	private int spacing = 0; // number of spaces counted in the line
	private int start; // index into the source character array where this line begins
	private int end; // number of characters in the line
	private int units; // width of the line in font units
	private float rawWidth; // vertical offset of the line

	public LineInfo(int start, int end, int units, float rawWidth, int spacing,
			boolean hardBreak, boolean selected, boolean hyphenated)
	{
		this.start = start;
		this.end = end;
		this.units = units;
		this.rawWidth = rawWidth;
		this.spacing = spacing;
		this.hardBreak = hardBreak;
		this.selected = selected;
		this.hyphenated = hyphenated;
	}

	public float scaleWidth(float scaleFactor)
	{
		return (float) units * scaleFactor / 1000.0F;
	}

	public int getStart()
	{
		return start;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public int getEnd()
	{
		return end;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public boolean isHardBreak()
	{
		return hardBreak;
	}

	public int getSpacing()
	{
		return spacing;
	}

	// Returns the vertical offset of this line
	public float getRawWidth()
	{
		return rawWidth;
	}
}
