/*
 * Chooses which parts of a signing certificate and a field go into stamp text, then builds that
 * text. Six booleans set at construction select the parts. buildStamp appends them in a fixed
 * order: alias, labelled alias, subject name, page name, description, current date, and then any
 * free text. The remaining fields are only read through getters.
 */
package com.a.a.f.forms;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.Colour;
import com.evvavel.sign.KeyCertificate;
import com.evvavel.sign.Mode;
import com.pelveno.layout.Drawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StampText {

	private static String[] strings = { decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")) };

	private boolean compact = true;

	private boolean enabled = false;

	private boolean separated = true;

	private boolean editable = true;

	private String text = null;

	private int padding = 0;

	private Drawable format = null;

	private Mode pageMode = Mode.ONE;

	private AbstractElement handler = Colour.getBlack();

	private boolean showValue;

	private boolean showTitle;

	private boolean showDate;

	private boolean showLabel;

	private boolean showAuthor;

	private boolean showSubject;

	/**
	 * The argument order differs from the append order: the first flag enables the subject name
	 * and the second enables the plain alias line.
	 */
	StampText(boolean flag, boolean flag1, boolean flag2,
			boolean flag3, boolean flag4, boolean flag5) {
		showValue = flag;
		showTitle = flag1;
		showDate = flag2;
		showLabel = flag3;
		showAuthor = flag4;
		showSubject = flag5;
	}

	// Reverses the XOR masking of a string constant
	private static String decode(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++) {
			char c = ac[i];
			// case 0 and default share one key, so indices 0 and 4 both use 68 and only four keys
			// are in play.
			switch (i % 5) {
			case 0:
			default:
				c = (char) (c ^ 68);
				break;

			case 1:
				c = (char) (c ^ 8);
				break;

			case 2:
				c = (char) (c ^ 66);
				break;

			case 3:
				c = (char) (c ^ 71);
				break;
			}
			ac[i] = c;
		}

		return (new String(ac)).intern();
	}

	private static char[] encodeKey(String s) {
		char[] ac = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 68;
		return ac;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public char[] buildStamp(KeyCertificate k, FieldAnnotation todolistfield) {
		// In compact mode the subject name, page name, description and date each get a label
		// prefix and a trailing space. Otherwise each part ends with a newline, followed by a
		// space when skipChecks is set. The labelled alias always gets its prefix.
		boolean flag = FormField.skipChecks;
		StringBuffer stringbuffer = new StringBuffer();
		if (showTitle) {
			stringbuffer.append(k.getAlias());
			stringbuffer.append("\n");
		}
		if (showLabel) {
			stringbuffer.append(strings[1]);
			stringbuffer.append(k.getAlias());
			if (!compact) {
				stringbuffer.append("\n");
				if (flag)
					stringbuffer.append(' ');
			} else {
				stringbuffer.append(' ');
			}
		}
		if (showValue) {
			if (compact)
				stringbuffer.append(strings[0]);
			stringbuffer.append(k.getSubjectName());
			if (!compact) {
				stringbuffer.append("\n");
				if (flag)
					stringbuffer.append(' ');
			} else {
				stringbuffer.append(' ');
			}
		}
		// Page name and description are skipped when null, even if they are selected.
		if (showAuthor && todolistfield.getPageName() != null) {
			if (compact)
				stringbuffer.append(strings[3]);
			stringbuffer.append(todolistfield.getPageName());
			if (!compact) {
				stringbuffer.append("\n");
				if (flag)
					stringbuffer.append(' ');
			} else {
				stringbuffer.append(' ');
			}
		}
		if (showSubject && todolistfield.getDescription() != null) {
			if (compact)
				stringbuffer.append(strings[5]);
			stringbuffer.append(todolistfield.getDescription());
			if (!compact) {
				stringbuffer.append("\n");
				if (flag)
					stringbuffer.append(' ');
			} else {
				stringbuffer.append(' ');
			}
		}
		if (showDate) {
			if (compact)
				stringbuffer.append(strings[4]);
			// The date is taken when the stamp is built, not when the object is created, and is
			// formatted with a pattern taken from strings.
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					strings[2]);
			stringbuffer.append(simpledateformat.format(date));
			if (!compact) {
				stringbuffer.append("\n");
				if (flag)
					stringbuffer.append(' ');
			} else {
				stringbuffer.append(' ');
			}
		}
		if (text != null)
			stringbuffer.append(text);
		// trim drops the trailing separator. For example, with only the alias line selected, as in
		// FieldAnnotation's displayFlags preset, the result is the alias alone.
		return stringbuffer.toString().trim().toCharArray();
	}

	public boolean isSeparated() {
		return separated;
	}

	public boolean isEditable() {
		return editable;
	}

	public int getPadding() {
		return padding;
	}

	public Mode getPageMode() {
		return pageMode;
	}

	public Drawable getFormatSpec() {
		return format;
	}

	public AbstractElement getHandler() {
		return handler;
	}
}
