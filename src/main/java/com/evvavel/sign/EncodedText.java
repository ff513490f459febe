/*
 * Holds one string that is encoded to bytes once at construction, with a fixed suffix appended,
 * and copies those bytes to a Canvas on each writeTo. getInstance creates one shared instance on
 * first use and returns it from then on.
 */
package com.evvavel.sign;

import com.a.a.pdf.Canvas;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormatSymbols;

public class EncodedText {
	
	private static EncodedText instance;

	private static String[] strings =
			{
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray(""))
			};

	private byte[] data;
	
	/**
	 * The static block forces the decimal separator to '.', so formatting through these symbols
	 * does not depend on the default locale.
	 */
	private static DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	
	static
	{
		symbols.setDecimalSeparator('.');
	}

	protected EncodedText(String data) {
		super();
		String sstr = new StringBuffer ().append("").append(data).append(strings[4]).toString();
		try
		{
			// The charset name comes from the decoded table. An unsupported charset is turned into
			// a PdfException rather than a checked exception.
			this.data = sstr.getBytes(strings[3]);
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new PdfException(new StringBuffer ().append(strings[2]).append(ex).toString());
		}
	}

	public static EncodedText getInstance() {
		if (instance == null)
			instance = new EncodedText("");
		return instance;
	}

	private static String decode(char[] buf) {
		int cx = buf.length;
		for( int x=0; cx > x; x++) {
			char ch = buf[x];
			buf[x] = (char) (ch ^ (x%5==0?0x51:x%5==1?0x11:x%5==2?0x5c:x%5==3?0x4e: 0x0f));
		}
		return (new String(buf)).intern();
	}

	private static char[] toCharArray(String str) {
		char[] ac = str.toCharArray();
		if( ac.length == 1) {
			ac[0] ^= 0x0f;
		}
		return ac;

	}

	public void writeTo(Canvas canvas) {
		canvas.write(data);
	}
}
