/*
 * Holds one set of drawing parameters as public mutable fields: text position, scaling, character
 * and word spacing, font and leading, line width, cap, join, miter limit, dash pattern, and fill
 * and stroke colours and paints. The no-argument constructor sets starting values. The copy
 * constructor copies every field by reference, so two states share the same font, dash pattern,
 * colour and paint objects while their numeric fields change independently. PdfPage reads and
 * updates these fields through getGraphicsState().
 */
package com.a.a.pdf;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.Colors;
import com.evvavel.sign.EncodedText;
import com.evvavel.sign.Flag;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Marker;
import com.evvavel.sign.ReturnKind;
import com.evvavel.sign.StackMapKind;

public class GraphicsState
{
	public float x;
	public float y;
	public float scaling;
	public float charSpacing;
	public FontMetrics font;
	public float leading;
	public Flag fillStyle;
	public float wordSpacing;
	public float lineWidth;
	public StackMapKind lineCap;
	public ReturnKind lineJoin;
	public float miterLimit;
	public EncodedText dashPattern;
	public AbstractElement fillColor;
	public AbstractElement strokeColor;
	public Marker fillPaint;
	public Marker strokePaint;

	public GraphicsState()
	{
		this.x = 0.0F;
		this.y = 0.0F;
		this.scaling = 100.0F;
		this.charSpacing = 0.0F;
		this.font = null;
		// Starts at -1 and is overwritten with the font size each time PdfPage.setFont runs.
		this.leading = -1.0F;
		this.fillStyle = Flag.ZERO;
		this.wordSpacing = 0.0F;
		this.lineWidth = 1.0F;
		this.lineCap = StackMapKind.FIRST;
		this.lineJoin = ReturnKind.FIRST;
		this.miterLimit = 10.0F;
		this.dashPattern = EncodedText.getInstance();
		this.fillColor = Colors.transparent();
		this.strokeColor = Colors.transparent();
		this.fillPaint = Marker.getNullValue();
		this.strokePaint = Marker.getNullValue();
	}

	public GraphicsState(GraphicsState gStyle)
	{
		this.x = gStyle.x;
		this.y = gStyle.y;
		this.scaling = gStyle.scaling;
		this.charSpacing = gStyle.charSpacing;
		this.font = gStyle.font;
		this.leading = gStyle.leading;
		this.fillStyle = gStyle.fillStyle;
		this.wordSpacing = gStyle.wordSpacing;
		this.lineWidth = gStyle.lineWidth;
		this.lineCap = gStyle.lineCap;
		this.lineJoin = gStyle.lineJoin;
		this.miterLimit = gStyle.miterLimit;
		this.dashPattern = gStyle.dashPattern;
		this.fillColor = gStyle.fillColor;
		this.strokeColor = gStyle.strokeColor;
		this.fillPaint = gStyle.fillPaint;
		this.strokePaint = gStyle.strokePaint;
	}
}
