/*
 * Writes one record to a ContentWriter in a fixed order: the byte 65, endStream, EMPTY_BYTES
 * inherited from AstroData, PREFIX_BYTES, the byte 83, SEPARATOR_BYTES twice, the stored string,
 * and then beginArray.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public class TextRecord extends AstroData {

	private static byte[] PREFIX_BYTES = new byte[] {};
	private static byte[] SEPARATOR_BYTES = new byte[] {};
	
	private String value;
	
	public TextRecord(String value) {
		this.value = value;
	}

	@Override
	public void write(ContentWriter writer) {
        writer.write((byte) 65);
        writer.endStream();
		writer.write2(EMPTY_BYTES);
		writer.write2(PREFIX_BYTES);
        writer.write((byte) 83);
        writer.write2(SEPARATOR_BYTES);
        writer.write2(SEPARATOR_BYTES);
        writer.write2(value);
        writer.beginArray();
	}

}
