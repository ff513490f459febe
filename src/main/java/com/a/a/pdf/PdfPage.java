/*
 * A page canvas that passes path and painting calls through an optional ArcBounds held in clipPath
 * before handing them to Canvas. It writes its own colour, paint, font and object operators into
 * the page buffer and registers the resources it uses in the owning PdfDocument. layoutPage and
 * drawText first attach the overlay to the buffer and stop if it is not visible. drawText draws a
 * filled box with a line of text and a FormElement built from SessionToken data, then places the
 * Watermark object scaled and centred. writeTo emits the stream dictionary and data and then drops
 * the buffer.
 */
package com.a.a.pdf;

import com.evvavel.sign.Colors;
import com.evvavel.sign.Colour;
import com.evvavel.sign.DocumentWriter;
import com.evvavel.sign.Element;
import com.evvavel.sign.EncodingKind;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Marker;
import com.evvavel.sign.PdfException;
import com.evvavel.sign.Permissions;
import com.evvavel.sign.RgbaColor;
import com.evvavel.sign.Shape;
import com.evvavel.sign.TextRecord;
import com.pelveno.drawing.FormElement;
import com.calnodor.layout.SourceProvider;
import com.a.a.session.SessionToken;

public class PdfPage extends Canvas
{
	/**
	 * labels[0] is written raw by writeTextLayout, labels[1] prefixes the token in drawText, and
	 * labels[2] is the PdfException message for numbers too large to format.
	 */
	private static String[] labels = {decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	private static char[] textChars = decode(toChars("")).toCharArray();
	/**
	 * Width of textChars at size 10 in the default metrics, computed once at class load; drawText
	 * adds the description width to it to size the background box.
	 */
	private static float headerWidth = FontMetrics.getDefaultMetrics().charsWidth(PdfPage.textChars, 10.0F);
	private PageState state;
	private ArcBounds clipPath;
	private DocumentWriter source;
	private PdfDocument contentStream;
	private int pageIndex;
	private int pageCount;

	public PdfPage(DocumentWriter documentWriter, PdfDocument pdfDocument, ContentWriter objectWriter, PdfBuffer pdfBuffer, int pageIndex, int pageCount)
	{
		super(objectWriter, pdfBuffer, documentWriter.getLayoutRoot());
		this.state = new PageState();
		this.clipPath = null;
		this.source = documentWriter;
		this.contentStream = pdfDocument;
		this.pageIndex = pageIndex;
		this.pageCount = pageCount;
	}

	// Writes the operators that place the object, scaled and centred, directly into the content stream.
	private void writePageLayout()
	{
		// Fits a 1000 by 954 unit object into 60% of the page using the smaller ratio: on a 595 by
		// 842 page the width gives 0.357 and the height 0.5296, so scale is 0.357.
		float scale = this.getPageFormat().getWidth() * 0.6F / 1000.0F;
		float heightScale = this.getPageFormat().getHeight() * 0.6F / 954.0F;
		if(scale > heightScale)
		{
			scale = heightScale;
		}

		// Centres the scaled object: with width 595 and scale 0.357 the left margin is (595 - 357)
		// / 2 = 119, plus the format's left offset; y also subtracts the page height from the top
		// offset.
		float x = (this.getPageFormat().getWidth() - 1000.0F * scale) / 2.0F + this.getPageFormat().getLeft();
		float y = (this.getPageFormat().getHeight() - 954.0F * scale) / 2.0F + this.getPageFormat().getTop() - this.getPageFormat().getHeight();
		this.prepare();
		// 128 bytes hold the fixed operator bytes plus two two-decimal, two three-decimal and one
		// integer number, none longer than eleven bytes.
		byte[] buffer = new byte[128];
		buffer[0] = 113;
		buffer[1] = '\n';
		buffer[2] = 49;
		buffer[3] = 32;
		buffer[4] = 48;
		buffer[5] = 32;
		buffer[6] = 48;
		buffer[7] = 32;
		buffer[8] = 49;
		buffer[9] = 32;
		// pos always points at the next free byte, and each formatter returns the position just
		// after what it wrote.
		int pos = this.writeTwoDecimals(x, buffer, 10);
		buffer[pos] = 32;
		pos = this.writeTwoDecimals(y, buffer, pos + 1);
		buffer[pos] = 32;
		buffer[pos + 1] = 99;
		buffer[pos + 2] = 109;
		buffer[pos + 3] = '\n';
		pos = this.writeThreeDecimals(scale, buffer, pos + 4);
		buffer[pos] = 32;
		buffer[pos + 1] = 48;
		buffer[pos + 2] = 32;
		buffer[pos + 3] = 48;
		buffer[pos + 4] = 32;
		pos = this.writeThreeDecimals(scale, buffer, pos + 5);
		buffer[pos] = 32;
		buffer[pos + 1] = 48;
		buffer[pos + 2] = 32;
		buffer[pos + 3] = 48;
		buffer[pos + 4] = 32;
		buffer[pos + 5] = 99;
		buffer[pos + 6] = 109;
		buffer[pos + 7] = '\n';
		buffer[pos + 8] = 52;
		buffer[pos + 9] = 32;
		buffer[pos + 10] = 119;
		buffer[pos + 11] = '\n';
		buffer[pos + 12] = 47;
		buffer[pos + 13] = 88;
		// The Watermark object is registered in the document's object index and the number
		// returned is written inline, so the page refers to it by that index.
		pos = this.writeInt(this.contentStream.getPageTree().registerObject(Watermark.getObject()), buffer, pos + 14);
		buffer[pos] = 32;
		buffer[pos + 1] = 68;
		buffer[pos + 2] = 111;
		buffer[pos + 3] = '\n';
		buffer[pos + 4] = 81;
		buffer[pos + 5] = '\n';
		// Only the pos + 6 bytes actually filled are copied to the page buffer.
		this.getBuffer().writeRange(buffer, 0, pos + 6);
	}

	/**
	 * Places the Watermark object with the same scale and centring as writePageLayout, but through
	 * translate and concat instead of raw bytes. The saveState and restoreState pair keeps the
	 * transform from affecting later drawing.
	 */
	private void writeTextLayout()
	{
		float scale = this.getPageFormat().getWidth() * 0.6F / 1000.0F;
		float heightScale = this.getPageFormat().getHeight() * 0.6F / 954.0F;
		if(scale > heightScale)
		{
			scale = heightScale;
		}

		float x = (this.getPageFormat().getWidth() - 1000.0F * scale) / 2.0F + this.getPageFormat().getLeft();
		float y = (this.getPageFormat().getHeight() - 954.0F * scale) / 2.0F + this.getPageFormat().getTop() - this.getPageFormat().getHeight();
		this.prepare();
		this.saveState(false);
		this.translate(x, y);
		this.concat(scale, 0.0F, 0.0F, scale);
		// getBytes here uses the platform default charset.
		byte[] bytes = labels[0].getBytes();
		this.write(bytes);
		this.drawObject(Watermark.getObject());
		this.restoreState(false);
	}

	/**
	 * Writes value as ASCII decimal digits at pos and returns the position after them. A starting
	 * divisor is picked from the magnitude so leading zeros are skipped, for example 42 gets
	 * divisor 10 and prints 4 then 2. With verbose nonzero the largest divisor is used and the
	 * started flag drops the zeros instead. Values from 1000 to 9999 keep the initial divisor
	 * 1000.
	 */
	private int writeInt(int value, byte[] buffer, int pos)
	{
		int verbose = ContentWriter.verbose;

		if(value < 0)
		{
			value = -value;
			buffer[pos] = 45;
			++pos;
		}

		int divisor = 1000;
		if(value < 10 && verbose == 0)
		{
			divisor = 1;
		}
		else if(value < 100 && verbose == 0)
		{
			divisor = 10;
		}
		else if(value < 1000 && verbose == 0)
		{
			divisor = 100;
		}
		else if(value >= 10000 || verbose != 0)
		{
			if(value < 1000000)
			{
				divisor = 100000;
				if(verbose != 0)
				{
					divisor = 1000000000;
				}
			}
			else
			{
				divisor = 1000000000;
			}
		}

		boolean started = false;
		if(verbose != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				if(started || digit > 0)
				{
					buffer[pos++] = (byte) (digit + 48);
					started = true;
				}

				value -= digit * divisor;
				divisor /= 10;
			}
			while(divisor >= 1);
		}

		// Zero produces no digit in the loop, so a single 0 is written instead.
		if(!(started))
		{
			buffer[pos] = 48;
			++pos;
		}

		return pos;
	}

	// Reverses the XOR scrambling of the string constants.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for(int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key = 14;
			switch(i % 5)
			{
				case 0:
					key = 105;
					break;
				case 1:
				case 3:
					break;
				case 2:
					key = 111;
					break;
				default:
					key = 5;
					break;
			}
			chars[i] = (char) (c ^ key);
		}

		return (new String(chars)).intern();
	}

	private static char[] toChars(String text)
	{
		char[] chars = text.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 5;
		}

		return chars;
	}

	// Writes the number with up to two decimal places.
	private int writeTwoDecimals(float number, byte[] buffer, int pos)
	{
		int verbose = ContentWriter.verbose;
		// Scales by 100 and truncates toward zero, so 12.345 becomes 1234. The loop prints the
		// integer part with divisors down to 100 (1, then 2), and the hundredths follow after a
		// point (.34), giving 12.34.
		int value = (int) (number * 100.0F);

		if(value < 0)
		{
			value = -value;
			buffer[pos] = 45;
			++pos;
		}

		int divisor = 1000;
		boolean started = false;
		if(value < 100 && verbose == 0)
		{
			divisor = 10;
		}
		else if(value < 1000 && verbose == 0)
		{
			divisor = 100;
		}
		else if(value >= 10000 || verbose != 0)
		{
			// With verbose zero, scaled values of 100000000 or more throw instead of being
			// formatted.
			if(value < 1000000 && verbose == 0)
			{
				divisor = 100000;
			}
			else if(value < 100000000 && verbose == 0)
			{
				divisor = 10000000;
			}
			else
			{
				throw new PdfException(labels[2]);
			}
		}

		for(; divisor >= 100; divisor /= 10)
		{
			int digit = value / divisor;
			if(started || digit > 0)
			{
				buffer[pos++] = (byte) (digit + 48);
				started = true;
			}

			value -= digit * divisor;
		}

		// The point is added only for a nonzero remainder, so whole numbers print without decimals
		// and trailing zeros are dropped (1230 gives 12.3), and values below 1 have no leading
		// zero (5 gives .05).
		if(value > 0)
		{
			buffer[pos++] = 46;
			do
			{
				int digit = value / divisor;
				buffer[pos++] = (byte) (digit + 48);
				value -= digit * divisor;
				divisor /= 10;
				started = true;
			}
			while(value > 0);
		}

		if(!(started))
		{
			buffer[pos] = 48;
			++pos;
		}

		return pos;
	}

	public int getPageCount()
	{
		return this.pageCount;
	}

	public DocumentWriter getSource()
	{
		return this.source;
	}

	public PageState getState()
	{
		return this.state;
	}

	public ArcBounds getClipPath()
	{
		return this.clipPath;
	}

	/**
	 * The overlay is attached to the buffer before the visibility check, so attaching happens even
	 * when nothing is drawn.
	 */
	public void layoutPage()
	{
		this.getOverlay().attach(this.getBuffer());
		if(!(this.getOverlay().isVisible()))
		{
			return;
		}
		this.writePageLayout();
	}

	public void drawText()
	{
		this.getOverlay().attach(this.getBuffer());
		if(!(this.getOverlay().isVisible()))
		{
			return;
		}
		// Both strings come from the same overlay data: the token goes into the FormElement's
		// TextRecord and the description is shown after textChars.
		String token = SessionToken.buildToken(this.getOverlay().getData());
		String description = SessionToken.describe(this.getOverlay().getData());
		float width = headerWidth + FontMetrics.getDefaultMetrics().stringWidth(description, 10.0F);
		this.prepare();
		// The background box is drawn first, 12 units in from the page format's origin and 10.25
		// high, wide enough for textChars plus the description at size 10.
		this.setColor(new RgbaColor(0.25F, 0.1424F, 0.0F, 0.0926F), EncodingKind.TWO);
		this.setLineWidth(0.0F);
		this.rectangle(12.0F - this.getPageFormat().getX(), 12.0F - this.getPageFormat().getY(), width, 10.25F);
		this.fill();
		this.startText();
		this.setFont(FontMetrics.getDefaultMetrics(), 10.0F);
		this.setColor(new Colors(0.25F), EncodingKind.TWO);
		// The text starts at y 20 from the format origin while the box starts at y 12, so the line
		// sits inside the box.
		this.setTextMatrix(1.0F, 0.0F, 0.0F, 1.0F, 12.0F - this.getPageFormat().getX(), 20.0F - this.getPageFormat().getY());
		this.showText(textChars, false);
		this.showText(description.toCharArray(), false);
		(new FormElement(12.0F - this.getPageFormat().getX(), 12.0F - this.getPageFormat().getY(), width, 10.0F, new TextRecord(labels[1] +
		token))).apply(this);
		// Called last, so the watermark is drawn over the box and text.
		this.writeTextLayout();
	}

	// Writes the number with up to three decimal places.
	int writeThreeDecimals(float number, byte[] buffer, int pos)
	{
		int verbose = ContentWriter.verbose;
		// Scales by 1000 and truncates. 0.357 becomes 357, which is below 1000, so the integer
		// loop prints nothing and the fraction loop prints .357. 12345 uses divisor 100000 and
		// prints 12.345.
		int value = (int) (number * 1000.0F);
		if(value < 0)
		{
			value = -value;
			buffer[pos] = 45;
			++pos;
		}

		int divisor = 100;
		boolean started = false;
		if(value >= 1000 || verbose != 0)
		{
			if(value < 10000 && verbose == 0)
			{
				divisor = 1000;
			}
			else if(value < 1000000 && verbose == 0)
			{
				divisor = 100000;
			}
			else if(value < 100000000 && verbose == 0)
			{
				divisor = 10000000;
			}
			else
			{
				throw new PdfException(labels[2]);
			}
		}

		// The integer part ends at divisor 1000, leaving the last three digits as thousandths;
		// 1005 prints 1, then .005 with the inner zeros kept.
		for(; divisor >= 1000; divisor /= 10)
		{
			int digit = value / divisor;
			if(started || digit > 0)
			{
				buffer[pos++] = (byte) (digit + 48);
				started = true;
			}

			value -= digit * divisor;
		}

		if(value > 0)
		{
			buffer[pos++] = 46;
			do
			{
				int digit = value / divisor;
				buffer[pos++] = (byte) (digit + 48);
				value -= digit * divisor;
				divisor /= 10;
				started = true;
			}
			while(value > 0);
		}

		if(!(started))
		{
			buffer[pos] = 48;
			++pos;
		}

		return pos;
	}

	@Override
	public void rectangle(float x, float y, float width, float height)
	{
		// With clipPath set, render is called before the bounds grow, and both opposite corners
		// are included so the whole rectangle is covered.
		if(this.clipPath != null)
		{
			this.clipPath.render(this);
			this.clipPath.include(x, y);
			this.clipPath.include(x + width, y + height);
		}
		super.rectangle(x, y, width, height);
	}

	@Override
	public void drawObject(Element element)
	{
		// Reserves 20 bytes. The document's object index then writes the element reference through
		// this page, followed by four fixed bytes.
		int reserve = 20;
		this.getBuffer().ensureCapacity(reserve);
		this.contentStream.getPageTree().writeObject(element, this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 68);
		this.getBuffer().writeByte((byte) 111);
		this.getBuffer().writeByte((byte) 10);
	}

	@Override
	public void fillWith(Colour colour)
	{
		if(this.clipPath != null)
		{
			// Every fillWith overload replaces clipPath with detachEnd(), while every strokeWith
			// overload uses detachStart(); keep the overloads of each group consistent.
			this.clipPath = this.clipPath.detachEnd();
		}
		super.fillWith(colour);
	}

	@Override
	public void writeTo(ContentWriter objectWriter)
	{
		objectWriter.beginStream();
		objectWriter.endStream();
		// A filter entry is written only for a ChunkedOutputBuffer stream; the length entry and
		// the stream data always follow.
		if(this.getStream() instanceof ChunkedOutputBuffer)
		{
			objectWriter.write2(Element.FILTER_KEY);
			objectWriter.write2(Element.FLATE_DECODE);
		}
		objectWriter.write2(Element.LENGTH_KEY);
		objectWriter.setLineWidth(this.getStreamLength());
		objectWriter.beginArray();
		objectWriter.writeShape(this.getStream(), this.getStreamFilter(), this.getStreamParams(), this.getStreamOffset(), this.getStreamStart(), this.getStreamLength());
		objectWriter.endArray();
		// Releases the buffer after writing, so further drawing on this page needs setBuffer
		// first.
		this.setBuffer((PdfBuffer) null);
	}

	public void setClipPath(ArcBounds geoPath)
	{
		this.clipPath = geoPath;
	}

	@Override
	public void fillWith(RgbaColor rgbaColor)
	{
		if(this.clipPath != null)
		{
			this.clipPath = this.clipPath.detachEnd();
		}
		super.fillWith(rgbaColor);
	}

	public void setFillPaint(Marker fill)
	{
		// Compares by reference with the current fill paint, so an equal but distinct Marker is
		// still written.
		if(this.getGraphicsState().fillPaint != fill)
		{
			this.writeFillPaint(fill);
		}
	}

	@Override
	public void setFont(FontMetrics fontMetrics, float size)
	{
		// A SourceProvider font gets an entry from the writer. Current marks are cleared for every
		// other font, and for source fonts too when verbose is nonzero.
		if(fontMetrics instanceof SourceProvider)
		{
			this.getWriter().getEntry((SourceProvider) fontMetrics);
			if(ContentWriter.verbose != 0)
			{
				this.getWriter().clearCurrentMarks();
			}
		}
		else
		{
			this.getWriter().clearCurrentMarks();
		}
		int reserve = 20;
		this.getBuffer().ensureCapacity(reserve);
		// The font is registered in the document's resource dictionary with this page before the
		// size and operator bytes are appended within the reserved space.
		this.contentStream.getResourceDict().addFont(fontMetrics, this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeFloat2(size);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 84);
		this.getBuffer().writeByte((byte) 102);
		this.getBuffer().writeByte((byte) 10);
		this.getGraphicsState().font = fontMetrics;
		// Each font change resets leading to the size, so setting size 10 makes leading 10.
		this.getGraphicsState().leading = size;
	}

	public void setStrokeColor(Shape shape)
	{
		// Always writes, with no check against the current stroke colour. The record that shape
		// creates is registered in the document's font dictionary through this page.
		int reserve = 21;
		this.getBuffer().ensureCapacity(reserve);
		this.contentStream.getFontDict().addEntry(shape.createRecord(this), this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 115);
		this.getBuffer().writeByte((byte) 99);
		this.getBuffer().writeByte((byte) 110);
		this.getBuffer().writeByte((byte) 10);
		this.getGraphicsState().strokeColor = shape;
	}

	@Override
	public void fillWith(Colors colors)
	{
		if(this.clipPath != null)
		{
			this.clipPath = this.clipPath.detachEnd();
		}
		super.fillWith(colors);
	}

	@Override
	public Permissions getFlags()
	{
		return Permissions.FLAGS_0;
	}

	@Override
	public void moveTo(float x, float y)
	{
		// moveTo and lineTo add only their target point to the tracked bounds.
		if(this.clipPath != null)
		{
			this.clipPath.render(this);
			this.clipPath.include(x, y);
		}
		super.moveTo(x, y);
	}

	@Override
	public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		if(this.clipPath != null)
		{
			this.clipPath.render(this);
			// Only the end point (x3, y3) is included; the two control points are not added to the
			// bounds.
			this.clipPath.include(x3, y3);
		}
		super.curveTo(x1, y1, x2, y2, x3, y3);
	}

	@Override
	public void strokeWith(Colour colour)
	{
		if(this.clipPath != null)
		{
			this.clipPath = this.clipPath.detachStart();
		}
		super.strokeWith(colour);
	}

	@Override
	public void strokeWith(RgbaColor rgbaColor)
	{
		if(this.clipPath != null)
		{
			this.clipPath = this.clipPath.detachStart();
		}
		super.strokeWith(rgbaColor);
	}

	public void setStrokePaint(Marker stroke)
	{
		if(this.getGraphicsState().strokePaint != stroke)
		{
			this.writeStrokePaint(stroke);
		}
	}

	public void setFillColor(Shape shape)
	{
		// Like setStrokeColor, this always writes, but it uses different operator bytes and
		// updates fillColor.
		int reserve = 21;
		this.getBuffer().ensureCapacity(reserve);
		this.contentStream.getFontDict().addEntry(shape.createRecord(this), this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 83);
		this.getBuffer().writeByte((byte) 67);
		this.getBuffer().writeByte((byte) 78);
		this.getBuffer().writeByte((byte) 10);
		this.getGraphicsState().fillColor = shape;
	}

	@Override
	public void strokeWith(Colors colors)
	{
		if(this.clipPath != null)
		{
			this.clipPath = this.clipPath.detachStart();
		}
		super.strokeWith(colors);
	}

	@Override
	public void lineTo(float x, float y)
	{
		if(this.clipPath != null)
		{
			this.clipPath.render(this);
			this.clipPath.include(x, y);
		}
		super.lineTo(x, y);
	}

	/**
	 * Writes unconditionally; setStrokePaint is the guarded entry that skips an unchanged paint.
	 */
	public void writeStrokePaint(Marker marker)
	{
		int reserve = 20;
		this.getBuffer().ensureCapacity(reserve);
		marker.enter(this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 99);
		this.getBuffer().writeByte((byte) 115);
		this.getBuffer().writeByte((byte) 10);
		this.getGraphicsState().strokePaint = marker;
	}

	public void writeFillPaint(Marker marker)
	{
		int reserve = 20;
		this.getBuffer().ensureCapacity(reserve);
		// marker.enter writes its own output through this page before the operator bytes, and
		// fillPaint is updated afterwards so setFillPaint can skip repeats.
		marker.enter(this);
		this.getBuffer().writeByte((byte) 32);
		this.getBuffer().writeByte((byte) 67);
		this.getBuffer().writeByte((byte) 83);
		this.getBuffer().writeByte((byte) 10);
		this.getGraphicsState().fillPaint = marker;
	}

	@Override
	public void stroke()
	{
		// stroke and closeAndStroke call closeEnd, fill calls closeStart, and both fill-and-stroke
		// variants call closeAll before delegating to Canvas.
		if(this.clipPath != null)
		{
			this.clipPath.closeEnd();
		}
		super.stroke();
	}

	@Override
	public void closeAndStroke()
	{
		if(this.clipPath != null)
		{
			this.clipPath.closeEnd();
		}
		super.closeAndStroke();
	}

	@Override
	public void fill()
	{
		if(this.clipPath != null)
		{
			this.clipPath.closeStart();
		}
		super.fill();
	}

	@Override
	public void fillAndStroke()
	{
		if(this.clipPath != null)
		{
			this.clipPath.closeAll();
		}
		super.fillAndStroke();
	}

	@Override
	public void closeFillAndStroke()
	{
		if(this.clipPath != null)
		{
			this.clipPath.closeAll();
		}
		super.closeFillAndStroke();
	}
}
