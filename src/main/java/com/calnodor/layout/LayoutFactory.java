package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

public abstract class LayoutFactory
{
	// Static singleton instances of the two layout factory types
	private static LayoutFactory simpleFactory = new WrappingLayoutFactory();
	private static LayoutFactory justifiedFactory = new LineBreakerFactory();

	// Active factory
	private static LayoutFactory factory = simpleFactory;

	public static LayoutFactory getSimpleFactory()
	{
		return simpleFactory;
	}

	public TextLayout createLayout(char[] text, float width,
			float extraSpacing, FontMetrics font, float lineSpacing)
	{
		// Convenience overload: wraps the full char array from index 0
		return createLayout(text, 0, text.length, width, extraSpacing, font,
				lineSpacing);
	}

	public abstract TextLayout createLayout(char[] text, int start, int end,
			float width, float extraSpacing, FontMetrics font, float lineSpacing);

}
