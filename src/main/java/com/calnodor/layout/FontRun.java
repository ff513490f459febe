package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.Marks;

public class FontRun extends FontMetrics implements SourceProvider
{
	private LayoutFactory layoutFactory;
	private Packet metrics;

	@Override
	public int getKind()
	{
		return metrics.isFlagged() ? 9 : 5;
	}

	// Returns the width of ch
	@Override
	public int charWidth(char ch)
	{
		return metrics.getBody().getValues()[metrics.getHeader()
				.getChars()[ch]];
	}

	// Delegates writing to the packet
	@Override
	public void write(ContentWriter src)
	{
		metrics.encode(src, this);
	}

	// Protected no-arg constructor for subclassing
	protected FontRun()
	{
		super(null, 0L);
	}

	// Returns the superclass flags
	@Override
	public Permissions getFlags()
	{
		return super.getFlags();
	}

	// Creates a Marks source from the footer values
	@Override
	public Marks createSource()
	{
		return new Marks(metrics.getFooter().getValue());
	}

	@Override
	public short getAscent()
	{
		return metrics.getVersionMinor();
	}

	@Override
	public short getDescent()
	{
		return metrics.getVersionMajor();
	}

	@Override
	public short getLineGap()
	{
		return metrics.getVersionPatch();
	}

	@Override
	public LayoutFactory getGlyphMap()
	{
		return layoutFactory;
	}
}
