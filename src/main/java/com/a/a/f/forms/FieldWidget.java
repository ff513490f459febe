/*
 * Writes one form field's widget annotation. The constructor takes the corners computed by
 * FieldAnnotation.createWidget, and writeBody emits type, flags, page index and rectangle. When
 * the document table holds a KeyCertificate under the field name, writeBody also writes a value
 * object and, for visible fields, the form tree and an appearance stream.
 */
package com.a.a.f.forms;

import com.evvavel.sign.Element;
import com.evvavel.sign.KeyCertificate;
import com.pelveno.document.Node;
import com.pelveno.document.TaggedElement;
import com.a.a.pdf.ContentWriter;
import com.evvavel.sign.pdf.appearance.CellRenderer;
import com.evvavel.sign.pdf.appearance.TextBlock;

import java.util.Enumeration;
import java.util.Hashtable;

public class FieldWidget extends TaggedElement {

	private static byte keyA[] = {65, 67};

	private static byte keyB[] = {82, 67};

	private Node appearanceBlock = null;

	private FieldAnnotation owner2;

	private float endX;

	private float startY;

	private float startX;

	private float endY;

	private int pageIndex;

	public FieldWidget(String s, FieldAnnotation todolistfield, float f, float f1, float f2,
					   float f3, int i) {
		// Title and tooltip are copied only when set. The arguments land so that endY and startY
		// hold the start y and x, and startX and endX hold the end corner.
		super(s, todolistfield.renderType());
		if (todolistfield.getTitle() != null)
			super.setAlias(todolistfield.getTitle());
		if (todolistfield.getTooltip() != null)
			super.setDescription(todolistfield.getTooltip());
		owner2 = todolistfield;
		endX = f3;
		startY = f1;
		startX = f2;
		endY = f;
		pageIndex = i;
	}

	private KeyCertificate findEntry(Integer integer, Hashtable hashtable) {
		// Scans the table keys one by one for the owner's field name and returns the matching
		// certificate, or null when no key matches.
		Enumeration enumeration = hashtable.keys();
		boolean flag = FormField.skipChecks;
		int id = 0;
		if (flag || enumeration.hasMoreElements())
			do {
				Object obj = enumeration.nextElement();
				if (obj.equals(owner2.getFieldName())) {
					integer = new Integer(id);
					return (KeyCertificate) hashtable.get(obj);
				}
				id++;
			} while (enumeration.hasMoreElements());
		return null;
	}

	private void writeBody(CellRenderer rendertable, ContentWriter pagefamily) {
		// The renderer must be rendered and finished before it is added to the object table; the
		// number that call returns is written as the reference.
		rendertable.render();
		rendertable.finish();
		pagefamily.writeInt(pagefamily.getObjectTable().add(rendertable));
	}

	private void writeAppearance(ContentWriter contentwriter, KeyCertificate keycertificate) {
		contentwriter.write2(Node.apTag);
		contentwriter.endStream();
		contentwriter.write((byte) 78);
		// The size passed is the width and the negated height: for x from 100 to 150 and y from
		// 700 to 680 it is 50 and -20.
		CellRenderer rendertable = new CellRenderer(this, startX
													- startY, endX - endY, keycertificate, contentwriter,
											  contentwriter.getObjectStack());
		writeBody(rendertable, contentwriter);
		contentwriter.beginArray();
	}

	private void writeButtons(ContentWriter writer) {
		getForm().getFormat().add(owner2.getFontSettings());
		getForm().writeTree(writer);
		getForm().writeAppearance(writer, owner2.getFontSettings(), 12.0F, owner2.getColor());
	}

	@Override
	protected void writeBody(ContentWriter contentwriter) {
		super.writeBody(contentwriter);
		// A widget with children stops after the base entries, so only leaf widgets get annotation
		// keys.
		if (hasChildren())
			return;
		contentwriter.write2(Element.TYPE_KEY);
		contentwriter.write2(Node.emptyF);
		contentwriter.write2(Element.SUBTYPE_KEY);
		contentwriter.write2(Node.emptyG);
		// The flags entry is skipped only when resolveFlags returns the NONE constant itself,
		// because the comparison is by reference.
		if (owner2.resolveFlags() != AnnotationFlags.NONE) {
			contentwriter.write((byte) 70);
			contentwriter.setLineWidth(owner2.resolveFlags().getFlags());
		}
		contentwriter.write((byte) 80);
		contentwriter.writeOffset(contentwriter.encodeInt(pageIndex));
		contentwriter.write2(Node.emptyH);
		contentwriter.beginPage();
		contentwriter.write(startY);
		contentwriter.write(endY);
		contentwriter.write(startX);
		contentwriter.write(endX);
		contentwriter.endPage();
		// Without a table entry for this field name, no value and no appearance is written.
		if (contentwriter.getDocument().getTable() == null)
			return;
		if (!contentwriter.getDocument().getTable().containsKey(owner2.getFieldName()))
			return;
		KeyCertificate k = findEntry(new Integer(0), contentwriter.getDocument().getTable());
		contentwriter.write((byte) 86);
		contentwriter.writeInt(contentwriter.getObjectTable().add(new TextBlock(k, owner2.getPageName(), 0)));
		if (owner2.isVisible()) {
			writeButtons(contentwriter);
			if (!getForm().isHidden())
				writeAppearance(contentwriter, k);
		}
	}

	public FieldAnnotation getOwner() {
		return owner2;
	}

}
