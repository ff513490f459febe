/*
 * A form field that becomes a widget annotation when applied to a page. apply splits the field
 * name into path segments and finds or creates the parent tree for them. It then builds a
 * FieldWidget whose corners createWidget computes from the field's position and rotation, and
 * registers it in both that tree and the page state. Three StampText instances hold preset part
 * selections that are read through getters.
 */
package com.a.a.f.forms;

import com.evvavel.sign.Colour;
import com.evvavel.sign.Element;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.PdfException;
import com.pelveno.document.ElementFlags;
import com.pelveno.document.ResourceRegistry;
import com.a.a.pdf.PdfPage;
import com.calnodor.layout.TextRun;

public class FieldAnnotation extends FormField {

	private static String[] strings = { decode(encodeKey("")),
			decode(encodeKey("")) };

	private TextRun fontSettings = FontMetrics.getDefaultMetrics();

	private String pageName = null;

	private String description = null;

	private Justification justification = Justification.FIRST;

	private StampText displayFlags = new StampText(false, true,
			false, false, false, false);

	private StampText printFlags = new StampText(true, false,
			true, true, true, true);

	private StampText hiddenFlags = new StampText(false, false,
			false, false, false, false);

	/**
	 * The field starts with a zero-size rectangle and invisible, so createWidget leaves its
	 * coordinates unconverted until visibility is switched on.
	 */
	public FieldAnnotation(String s) {
		super(s, 0.0F, 0.0F, 0.0F, 0.0F);
		boolean flag = FormField.skipChecks;
		super.setAction(Colour.getWhite());
		super.setVisible(false);
		if (Element.debugEnabled)
			FormField.skipChecks = !flag;
	}

	// Reverses the XOR masking of a string constant
	private static String decode(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++) {
			char c = ac[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 124);
				break;

			case 1:
				c = (char) (c ^ 60);
				break;

			case 2:
				c = (char) (c ^ 125);
				break;

			case 3:
				c = (char) (c ^ 41);
				break;

			default:
				c = (char) (c ^ 99);
				break;
			}
			ac[i] = c;
		}

		return (new String(ac)).intern();
	}

	private static char[] encodeKey(String s) {
		char[] ac = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 99;
		return ac;
	}

	public FieldWidget createWidget(String s, PdfPage pagecontent) {
		int i = pagecontent.getPageCount();
		float f1 = getY();
		float f2 = getX();
		float f3 = 0.0F;
		float f4 = 0.0F;
		// Invisible fields keep the raw y and x and a zero end corner. For visible fields,
		// rotation 90 or 270 swaps width and height unless skipChecks is set. With converted x
		// 100, y 700, width 50 and height 20, the unrotated end corner is 150 and 680, and the
		// rotated one is 120 and 650.
		if (super.isVisible()) {
			f1 = pagecontent.getSource().getLayoutRoot().offsetFromStart(f1);
			f2 = pagecontent.getSource().getLayoutRoot().offsetFromEnd(f2);
			if (getRotation() == 90 || getRotation() == 270) {
				f3 = f2 + getHeight();
				f4 = f1 - getWidth();
				boolean flag = FormField.skipChecks;
				if (flag) {
					f3 = f2 + getWidth();
					f4 = f1 - getHeight();
				}
			} else {
				f3 = f2 + getWidth();
				f4 = f1 - getHeight();
			}
		}

		return new FieldWidget(s, this, f1, f2, f3, f4,
				i);
	}

	@Override
	public void apply(PdfPage pagecontent) {
		// split takes a regular expression; the last segment is the leaf name and the earlier ones
		// name the parent tree.
		String as[] = getFieldName().split(strings[1]);
		String s = as[as.length - 1];
		ResourceRegistry registry = pagecontent.getWriter().getDocument().getOrCreateTree(as,
				as.length - 1);
		FieldWidget element = createWidget(s, pagecontent);
		// The widget is built before the duplicate check but added only afterwards, so a name
		// clash leaves the registry and the page state unchanged.
		if (registry.find(s) != null)
			throw new PdfException(strings[0]);
		registry.add(element);
		pagecontent.getState().add(element);
	}

	ElementFlags renderType() {
		return ElementFlags.FLAG_0;
	}

	public Justification getJustification() {
		return justification;
	}

	public StampText getDisplayFlags() {
		return displayFlags;
	}

	public StampText getPrintFlags() {
		return printFlags;
	}

	public StampText getHiddenFlags() {
		return hiddenFlags;
	}

	public String getPageName() {
		return pageName;
	}

	public String getDescription() {
		return description;
	}

	public TextRun getFontSettings() {
		return fontSettings;
	}

}
