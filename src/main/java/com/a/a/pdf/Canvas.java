/*
 * Turns drawing calls into content-stream operators, each appended by small helpers as operands
 * then name, and compresses the result when the page ends. BT is opened on demand by text calls
 * and closed before path construction, cm and q/Q, and finish closes whatever is still open.
 * GraphicsState records the last colours, line style, word spacing and render mode written, and
 * the saved stack pairs each q with a copy of it, so change-only writing stays right after Q.
 * Expected order: construct, draw, finish, then writeTo.
 */
package com.a.a.pdf;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.BoxModel;
import com.evvavel.sign.Colors;
import com.evvavel.sign.Colour;
import com.evvavel.sign.Element;
import com.evvavel.sign.EncodedText;
import com.evvavel.sign.EncodingKind;
import com.evvavel.sign.Flag;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Matrix;
import com.evvavel.sign.RgbaColor;
import com.evvavel.sign.Span;
import com.evvavel.sign.StackMapKind;

import java.util.ArrayList;

/**
 * A content stream being drawn: the operators go into a PdfBuffer, layout coordinates (origin top-left, y down)
 * are turned into page coordinates through the span. Between begin() and beginPath() the canvas is in text mode:
 * moveTo places the text line and setLineWidth sets the leading; otherwise they are path and line width operators.
 * Graphics state values are written only when they change. finish() moves the bytes out of the shared buffer
 * into a deflated stream, written later by writeTo.
 */
public abstract class Canvas extends Element {
	private ContentWriter writer;
	private PdfBuffer buffer;
	private Span span;
	private GraphicsState state;
	/**
	 * One GraphicsState copy per q written and not yet matched by Q.
	 */
	private ArrayList saved;
	/**
	 * Counts save() calls not yet undone by restore(); direct saveState calls leave it alone.
	 */
	private int pendingSaves;
	/**
	 * Set by begin and startText, cleared by prepare and beginPath.
	 */
	private boolean textMode;
	private boolean inText;
	/**
	 * Set by path construction, cleared by the painting operators and endPath; only stroke() reads
	 * it.
	 */
	private boolean pathOpen;
	private int markedContent;
	private int elementFlags;
	private AbstractElement textColor;
	private EncodingKind textKind;
	private Watermark overlay;

	private ImageStreamWriter stream;
	private int startChunk;
	private int startPos;
	private int endChunk;
	private int endPos;
	private int length;

	public Canvas(ContentWriter writer, PdfBuffer buffer, Span span) {
		this.writer = writer;
		this.buffer = buffer;
		this.stream = buffer;
		this.span = span;
		this.state = new GraphicsState();
		this.saved = new ArrayList();
		this.pendingSaves = 0;
		this.textMode = false;
		this.inText = false;
		this.pathOpen = false;
		if (buffer != null) buffer.mark();
	}

	/* ---- output ---- */

	private void op(String text) {
		// Each operator ends with a newline, which also separates it from what follows; the
		// capacity counts that byte.
		byte[] bytes = text.getBytes();
		buffer.ensureCapacity(bytes.length + 1);
		buffer.writeBytes(bytes);
		buffer.writeByte((byte) 10);
	}

	/**
	 * Operands end with a space; num serves coordinates and translations, num3 the matrix
	 * coefficients a to d.
	 */
	private void num(float value) {
		buffer.ensureCapacity(16);
		buffer.writeFloat2(value);
		buffer.writeByte((byte) 32);
	}

	private void num3(float value) {
		buffer.ensureCapacity(16);
		buffer.writeFloat3(value);
		buffer.writeByte((byte) 32);
	}

	public void write(byte[] bytes) {
		buffer.ensureCapacity(bytes.length);
		buffer.writeBytes(bytes);
	}

	/**
	 * Adds no trailing space, so callers write one themselves, as setKind and begin do.
	 */
	public void writeNumber(int value) {
		buffer.ensureCapacity(12);
		buffer.writeInt(value);
	}

	private void endText() {
		if (inText) {
			op("ET");
			inText = false;
		}
	}

	private void startTextObject() {
		if (!inText) {
			op("BT");
			inText = true;
		}
	}

	/* ---- coordinates ---- */

	public Span getSpan() {
		return span;
	}

	public void restoreSpan(Span span) {
		this.span = span;
	}

	public void transform(BoxModel box) {
		this.span = box;
	}

	public Matrix getPageFormat() {
		return span.getStart();
	}

	private float x(float x) {
		return span.offsetFromEnd(x);
	}

	private float y(float y) {
		return span.offsetFromStart(y);
	}

	/* ---- state ---- */

	public PdfBuffer getBuffer() {
		return buffer;
	}

	public void setBuffer(PdfBuffer buffer) {
		this.buffer = buffer;
		this.stream = buffer;
	}

	public GraphicsState getGraphicsState() {
		return state;
	}

	public Watermark getOverlay() {
		if (overlay == null) overlay = new Watermark();
		return overlay;
	}

	/** The flags of the element being drawn. */
	public void setFlags(int flags) {
		this.elementFlags = flags;
	}

	public ContentWriter getWriter() {
		return writer;
	}

	/** Ends an open text object and leaves text mode. */
	public void prepare() {
		endText();
		textMode = false;
	}

	public void saveState(boolean keep) {
		// ET first, since q may not stand inside a text object; the pushed copy lets restoreState
		// bring the tracked values back together with Q.
		endText();
		op("q");
		saved.add(new GraphicsState(state));
	}

	public void restoreState(boolean keep) {
		// With nothing saved no Q is written, keeping q and Q balanced.
		if (saved.isEmpty()) return;
		endText();
		op("Q");
		state = (GraphicsState) saved.remove(saved.size() - 1);
	}

	/** Saves the state for a later restore(). */
	public void save() {
		saveState(false);
		pendingSaves++;
	}

	/** Restores what save() saved; does nothing when no save is pending. The colours of begin() stay set. */
	public void restore() {
		if (pendingSaves == 0) return;
		pendingSaves--;
		restoreState(false);
		// If begin ran after the matching save, Q undid its colours; setColor writes them again,
		// and the change checks let only the differing ones through.
		if (textMode && textColor != null) setColor(textColor, textKind);
	}

	public void translate(float tx, float ty) {
		concatMatrix(1.0F, 0.0F, 0.0F, 1.0F, tx, ty);
	}

	public void concat(float a, float b, float c, float d) {
		concatMatrix(a, b, c, d, 0.0F, 0.0F);
	}

	public void rotate(float degrees) {
		// Example: rotate(90) gives cos near 0 and sin 1, so the matrix is about (0, 1, -1, 0, 0,
		// 0), a quarter turn counter-clockwise on the page.
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		concatMatrix(cos, sin, -sin, cos, 0.0F, 0.0F);
	}

	public void concatMatrix(float a, float b, float c, float d, float e, float f) {
		// cm may not stand inside a text object, so any open one is ended first.
		endText();
		num3(a);
		num3(b);
		num3(c);
		num3(d);
		num(e);
		num(f);
		op("cm");
	}

	/* ---- colours (stroke* = non-stroking, fill* = stroking, as PdfPage names them) ---- */

	public void setColor(AbstractElement element, EncodingKind kind) {
		// A null element writes nothing; kind.getFlags() 1 calls only the element's visit, 2 only
		// visitReverse, any other value both.
		if (element == null) return;
		if (kind.getFlags() != 2) element.visit(this);
		if (kind.getFlags() != 1) element.visitReverse(this);
	}

	public void fillWith(Colors colors) {
		// Written only when it differs from the last colour recorded, which can be of any of the
		// three colour types.
		if (colors.equals(state.fillColor)) return;
		num(colors.getValue());
		op("G");
		state.fillColor = colors;
	}

	public void strokeWith(Colors colors) {
		if (colors.equals(state.strokeColor)) return;
		num(colors.getValue());
		op("g");
		state.strokeColor = colors;
	}

	public void fillWith(Colour colour) {
		if (colour.equals(state.fillColor)) return;
		num(colour.getRed());
		num(colour.getGreen());
		num(colour.getBlue());
		op("RG");
		state.fillColor = colour;
	}

	public void strokeWith(Colour colour) {
		if (colour.equals(state.strokeColor)) return;
		num(colour.getRed());
		num(colour.getGreen());
		num(colour.getBlue());
		op("rg");
		state.strokeColor = colour;
	}

	public void fillWith(RgbaColor color) {
		if (color.equals(state.fillColor)) return;
		num(color.getRed());
		num(color.getGreen());
		num(color.getBlue());
		num(color.getAlpha());
		op("K");
		state.fillColor = color;
	}

	public void strokeWith(RgbaColor color) {
		if (color.equals(state.strokeColor)) return;
		num(color.getRed());
		num(color.getGreen());
		num(color.getBlue());
		num(color.getAlpha());
		op("k");
		state.strokeColor = color;
	}

	public void visit(Colors colors) {
		fillWith(colors);
	}

	public void visitReverse(Colors colors) {
		strokeWith(colors);
	}

	public void visitColour(Colour colour) {
		fillWith(colour);
	}

	public void visitColourReverse(Colour colour) {
		strokeWith(colour);
	}

	public void applyColor(RgbaColor color) {
		fillWith(color);
	}

	public void revertColor(RgbaColor color) {
		strokeWith(color);
	}

	/* ---- line style ---- */

	/** In text mode the leading (TL), otherwise the line width. */
	public void setLineWidth(float width) {
		// Here the width becomes the leading that the ' operator of drawText moves by; it is
		// written every time and state.lineWidth stays as it was.
		if (textMode) {
			num(width);
			op("TL");
			return;
		}
		setStrokeWidth(width);
	}

	public void setStrokeWidth(float width) {
		if (width == state.lineWidth) return;
		num(width);
		op("w");
		state.lineWidth = width;
	}

	public void setKind(StackMapKind cap) {
		if (cap.equals(state.lineCap)) return;
		writeNumber(cap.getFlags());
		buffer.writeByte((byte) 32);
		op("J");
		state.lineCap = cap;
	}

	public void setTransform(EncodedText dash) {
		// Compared by identity, so an equal but distinct pattern is written again; dash.writeTo
		// emits it through this canvas.
		if (dash == null || dash == state.dashPattern) return;
		dash.writeTo(this);
		state.dashPattern = dash;
	}

	public void setDash(int on, int phase) {
		// Example: setDash(3, 0) writes "[3] 0 d"; nothing is recorded in state.
		op("[" + on + "] " + phase + " d");
	}

	/* ---- paths ---- */

	public void beginPath() {
		endText();
		textMode = false;
	}

	/** In text mode places the start of the next text line, otherwise starts a subpath. */
	public void moveTo(float px, float py) {
		if (textMode) {
			startTextObject();
			// Tm replaces the text matrix, dropping any rotation set through setTextMatrix; page
			// coordinates 72.5 and 700 give "1 0 0 1 72.5 700 Tm".
			op("1 0 0 1 " + fmt(x(px)) + " " + fmt(y(py)) + " Tm");
			return;
		}
		startLine(px, py);
	}

	public void startLine(float px, float py) {
		// Path operators may not stand inside a text object, so each path method ends one first
		// and marks the path open.
		endText();
		num(x(px));
		num(y(py));
		op("m");
		pathOpen = true;
	}

	public void lineTo(float px, float py) {
		endText();
		num(x(px));
		num(y(py));
		op("l");
		pathOpen = true;
	}

	public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		endText();
		num(x(x1));
		num(y(y1));
		num(x(x2));
		num(y(y2));
		num(x(x3));
		num(y(y3));
		op("c");
		pathOpen = true;
	}

	/** A rectangle with its top-left corner at (px, py) in layout coordinates. */
	public void rectangle(float px, float py, float width, float height) {
		endText();
		num(x(px));
		// re wants the lower-left corner and page y grows upward, so a converted top of 700 with
		// height 50 gives a corner at 650.
		num(y(py) - height);
		num(width);
		num(height);
		op("re");
		pathOpen = true;
	}

	public void stroke() {
		// The only painting method that checks pathOpen; the rest write their operator even with
		// no path.
		if (!pathOpen) return;
		op("S");
		pathOpen = false;
	}

	public void closeAndStroke() {
		op("s");
		pathOpen = false;
	}

	public void fill() {
		op("f");
		pathOpen = false;
	}

	public void fillAndStroke() {
		op("B");
		pathOpen = false;
	}

	public void closeFillAndStroke() {
		op("b");
		pathOpen = false;
	}

	public void clip() {
		op("W");
	}

	public void endPath() {
		op("n");
		pathOpen = false;
	}

	/** Starts the marked content of a form field's text; finish() ends it. */
	public void beginMarkedContent() {
		endText();
		op("/Tx BMC");
		markedContent++;
	}

	/** Paints the current path: ONE strokes, TWO fills, THREE fills and strokes; close closes it first. */
	public void paint(EncodingKind kind, boolean close) {
		// Any value besides 1 and 2, including 0, fills and strokes; close has no effect on a
		// plain fill.
		switch (kind.getFlags()) {
			case 1:
				if (close) closeAndStroke();
				else stroke();
				return;
			case 2:
				fill();
				return;
			default:
				if (close) closeFillAndStroke();
				else fillAndStroke();
		}
	}

	/* ---- text ---- */

	/** Enters text mode with the colours of element for the given kind. */
	public void begin(AbstractElement element, EncodingKind kind) {
		textMode = true;
		textColor = element;
		textKind = kind;
		setColor(element, kind);
		// Render mode 1 for kind 1, 2 for kind 3, else 0; kind 3 writes "2 Tr" unless mode 2 is
		// already recorded.
		int render = kind.getFlags() == 1 ? 1 : kind.getFlags() == 3 ? 2 : 0;
		if (state.fillStyle.getFlags() != render) {
			startTextObject();
			writeNumber(render);
			buffer.writeByte((byte) 32);
			op("Tr");
			state.fillStyle = render == 1 ? Flag.ONE : render == 2 ? Flag.TWO : Flag.ZERO;
		}
	}

	public void startText() {
		textMode = true;
		startTextObject();
	}

	public void setFont(FontMetrics font, float size) {
		startTextObject();
		// Only records the font, and its size as leading; no Tf is written here, and encode uses
		// the font's source.
		state.font = font;
		state.leading = size;
	}

	public void setTextMatrix(float a, float b, float c, float d, float e, float f) {
		startTextObject();
		num3(a);
		num3(b);
		num3(c);
		num3(d);
		num(e);
		num(f);
		op("Tm");
	}

	public void setWordSpacing(float spacing) {
		if (spacing == state.wordSpacing) return;
		startTextObject();
		num(spacing);
		op("Tw");
		state.wordSpacing = spacing;
	}

	private byte[] encode(char[] text, int start, int count) {
		// A font with a source encodes the run with the writer's current marks; otherwise each
		// char becomes one byte through writer.encodeChar.
		if (state.font != null && state.font.getSource() != null) {
			return state.font.getSource().decode(writer.getCurrentMarks(), text, start, count, false);
		}
		byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) bytes[i] = writer.encodeChar(text[start + i]);
		return bytes;
	}

	private void show(char[] text, int start, int count, String operator) {
		startTextObject();
		byte[] bytes = encode(text, start, count);
		// Reserved as if each byte escaped to two, plus eight more.
		buffer.ensureCapacity(bytes.length * 2 + 8);
		buffer.writeEscaped(bytes);
		buffer.writeByte((byte) 32);
		op(operator);
	}

	/** Shows count characters from start on the next line ('). */
	public void drawText(char[] text, int start, int count, boolean soft) {
		show(text, start, count, "'");
	}

	/** Shows count characters from start at the current position (Tj). */
	public void drawRun(char[] text, int start, int count, boolean soft) {
		show(text, start, count, "Tj");
	}

	public void drawRunSpaced(char[] text, int start, int count, float spacing, boolean soft) {
		setWordSpacing(spacing);
		show(text, start, count, "Tj");
	}

	public void showText(char[] text, boolean soft) {
		show(text, 0, text.length, "Tj");
	}

	/* ---- objects ---- */

	/** Draws an XObject: its name is written by the subclass, then Do. */
	public abstract void drawObject(Element element);

	/* ---- the stream ---- */

	/** Ends the page: closes text, restores saved states and deflates the bytes into the writer's stream buffer. */
	public void finish() {
		// ET, then one EMC per marked section, then Q for every state still saved, so the stream
		// is balanced before compression; level 6 is used when the writer has no document.
		endText();
		for (; markedContent > 0; markedContent--) op("EMC");
		while (!saved.isEmpty()) restoreState(false);
		ChunkedOutputBuffer out = writer.getAttributes();
		out.mark();
		int level = writer.getDocument() != null ? writer.getDocument().getLevel() : 6;
		length = buffer.compressTo(level, out);
		stream = out;
		// These bound the compressed bytes inside the shared output buffer, for writeTo to find.
		startChunk = out.getMarkChunk();
		startPos = out.getMarkPosition();
		endChunk = out.getChunkIndex();
		endPos = out.getPosition();
		// Emptied only after compression so it can take the next page; getStream now returns the
		// output buffer.
		buffer.reset();
	}

	public ImageStreamWriter getStream() {
		return stream;
	}

	/**
	 * Despite the names, these four return, in order, the start chunk, start position, end chunk
	 * and end position that finish recorded.
	 */
	public int getStreamFilter() {
		return startChunk;
	}

	public int getStreamParams() {
		return startPos;
	}

	public int getStreamOffset() {
		return endChunk;
	}

	public int getStreamStart() {
		return endPos;
	}

	public int getStreamLength() {
		return length;
	}

	public abstract void writeTo(ContentWriter writer);

	@Override
	public void write(ContentWriter writer) {
		writeTo(writer);
	}

	private static String fmt(float value) {
		// Rounds to hundredths and drops trailing zeros: 12.5 gives "12.5", 3.456 gives "3.46",
		// 0.07 gives "0.07", and -0.004 gives "0" with no sign; above about 21 million in
		// magnitude the scaled value exceeds int and Math.round clamps it.
		int hundredths = Math.round(value * 100.0F);
		String sign = hundredths < 0 ? "-" : "";
		hundredths = Math.abs(hundredths);
		int whole = hundredths / 100;
		int frac = hundredths % 100;
		if (frac == 0) return sign + whole;
		if (frac % 10 == 0) return sign + whole + "." + (frac / 10);
		return sign + whole + "." + (frac < 10 ? "0" : "") + frac;
	}
}
