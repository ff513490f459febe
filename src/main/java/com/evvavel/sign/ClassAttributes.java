/*
 * Writes a class-level dictionary to a ContentWriter: a type key and header, a mode-dependent tag,
 * an optional label and name, the descriptor, an optional extra signature and an optional module
 * reference, and then opens an array. Optional text entries are skipped when they are null or
 * empty.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public class ClassAttributes {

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
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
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

	static byte[] HEADER = {};
	static byte[] SIG_DEFAULT = {};
	static byte[] NAME_TAG = {};
	static byte[] TYPE_TAG = {};
	static byte[] EXTRA_TAG = {};
	static byte[] LABEL_TAG = {};
	static byte[] MODULE_TAG = {};
	static byte[] ALT_TAG = {};
	private Annotation annotation;
	private Toggle mode;
	private String nameText;
	private String descriptor;
	private String signature;
	private String sourceFile;

	ClassAttributes() {
		annotation = null;
		mode = Toggle.ZERO;
		nameText = null;
		descriptor = null;
		signature = null;
		sourceFile = null;
		annotation = null;
	}


	/**
	 * Uses the same per-position XOR scheme as the kind classes, with this class's five keys.
	 */
	private static String decode(char[] buf) {
		int cx = buf.length;
		for( int x=0; cx > x; x++) {
			char ch = buf[x];
			buf[x] = (char) (ch ^ (x%5==0?0x6b:x%5==1?0x79:x%5==2?0x71:x%5==3?0x52: 0x4d));
		}
		return (new String(buf)).intern();
	}

	private static char[] toCharArray(String str) {
		char[] ac = str.toCharArray();
		if( ac.length == 1) {
			ac[0] ^= 0x4d;
		}
		return ac;

	}

	/**
	 * signature is dereferenced with no null check, so it must be set before write is called,
	 * because the constructor leaves it null. descriptor is written whatever its value.
	 */
	void write(ContentWriter raw) {
		raw.endStream();
		raw.write2(Element.TYPE_KEY);
		raw.write2(HEADER);
		raw.write((byte)83);
		// Mode ONE writes ALT_TAG and adds SIG_DEFAULT only in debug mode. Every other mode writes
		// SIG_DEFAULT alone.
		if (mode == Toggle.ONE) {
			raw.write2(ALT_TAG);
			if (PdfFlags.debugMode != 0)
				raw.write2(SIG_DEFAULT);
		} else
		{
			raw.write2(SIG_DEFAULT);
		}
		if (sourceFile != null && sourceFile.length() > 0) {
			raw.write2(LABEL_TAG);
			raw.write2(sourceFile);
		}
		if (nameText != null && nameText.length() > 0) {
			raw.write2(NAME_TAG);
			raw.write2(nameText);
		}
		raw.write2(TYPE_TAG);
		raw.write2(descriptor);
		if (signature.length() > 0) {
			raw.write2(EXTRA_TAG);
			raw.write2(signature);
		}
		writeAnnotation(raw);
		raw.beginArray();
	}

	/**
	 * Adds the module entry only when an annotation is set, and writes it as an object reference
	 * rather than inline.
	 */
	void writeAnnotation(ContentWriter writer) {
		if (annotation != null) {
			writer.write2(MODULE_TAG);
			writer.writeObjectRef(annotation);
		}
	}
	
	
}
