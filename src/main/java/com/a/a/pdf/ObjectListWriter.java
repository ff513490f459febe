/*
 * Writes a list of elements into the output as numbered entries. write does nothing while items is
 * null; otherwise it emits the header bytes, calls endStream, writes each item and closes with
 * beginArray. writeItems numbers entries from baseIndex upward and passes the byte 77 with each
 * index before the element itself.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;

import java.util.ArrayList;
import java.util.Hashtable;

public class ObjectListWriter
{
	private static String label = decode(toChars(""));
	private static byte[] prefix = {47, 77};
	private static byte[] header = {};
	private ArrayList items;
	private Hashtable table;
	private int baseIndex;

	ObjectListWriter()
	{
		this.items = null;
		this.table = null;
		this.baseIndex = 0;
	}

	// Reverses the XOR scrambling of the string constants.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for(int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch(i % 5)
			{
				case 0:
					key = 74;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 65;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 92;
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
			chars[0] ^= 92;
		}

		return chars;
	}

	void write(ContentWriter objectWriter)
	{
		// A null list means there is nothing to write, so the whole block is skipped, header
		// included.
		if(this.items != null)
		{
			objectWriter.write2(header);
			objectWriter.endStream();
			this.writeItems(objectWriter);
			objectWriter.beginArray();
		}
	}

	/**
	 * Callers must make sure items is non-null, because unlike write this method does not check
	 * it.
	 */
	public void writeItems(ContentWriter objectWriter)
	{
		// Indexes run consecutively from baseIndex, so with baseIndex 3 and two items the entries
		// get 3 and 4.
		int index = this.baseIndex;
		for(int i = 0; i < this.items.size(); ++i)
		{
			Element element = (Element) this.items.get(i);
			objectWriter.write((byte) 77, index++);
			objectWriter.writeObject(element);
		}
	}
}
