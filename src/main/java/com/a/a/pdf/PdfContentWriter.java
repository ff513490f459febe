/*
 * Writes a whole PDF file into an OutputStream through a 1024-byte staging buffer: numbers, names,
 * strings, arrays, dictionaries and object frames are formatted as ASCII bytes in buffer and
 * copied to out when ensureCapacity runs out of room or a large block or stream body is written
 * directly. bytesWritten counts bytes already sent to out, so bytesWritten + bufferPos is always
 * the current file offset, which beginStream records for the cross-reference table. flush drives
 * the document in a fixed order: header, pool objects, elements, metadata, object table, optional
 * encryption dictionary, xref and trailer. When the writer's registry is non-null, flush builds
 * cipher from the document id, and string and stream writers pass their bytes through it, keyed by
 * nextObjectId. needsSpace records whether the last token needs a space before the next number or
 * keyword.
 */
package com.a.a.pdf;

import com.evvavel.sign.ChunkedIndex;
import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.Codec;
import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;
import com.evvavel.sign.PdfSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PdfContentWriter extends ContentWriter
{
	/**
	 * Bytes of documentId in the platform default charset; flush passes them to encryptor.parse
	 * and the trailer writes them twice as hex strings.
	 */
	private byte[] documentIdBytes;
	private OutputStream out;
	/**
	 * Object number of the first pool entry, set in flush to chunkCount() + 2; encodeInt maps
	 * 1-based pool indices onto it.
	 */
	private int baseObjectId;
	private int streamObjectId;
	/**
	 * Bytes already handed to out, including stream bodies written around the buffer; adding
	 * bufferPos gives the file offset.
	 */
	private int bytesWritten;
	private int bytesFlushed;
	private int nextObjectId;
	/**
	 * File offset of the cross-reference section, captured by writeXref and written after the
	 * startxref key in the trailer.
	 */
	private int xrefOffset;
	/**
	 * One Integer offset per beginStream call, in call order; writeXref emits them in that order,
	 * so entry n matches object n only while objects begin in increasing number from 1.
	 */
	private ArrayList objectOffsets;
	/**
	 * True after a token such as a number or name that must be separated from a following number
	 * or keyword.
	 */
	private boolean needsSpace;
	private String documentId;
	private ObjectTable xref;
	private byte[] buffer;
	/**
	 * Count of pending bytes in buffer; ensureCapacity keeps it within buffer.length, and
	 * writeHexDigit and writeEscapedChar rely on their callers having reserved room.
	 */
	private int bufferPos;
	private Codec encryptor;
	/**
	 * Stays null until flush runs with a non-null encryptor.
	 */
	private Rc4Cipher cipher;

	/**
	 * Texts for errors and for the document id prefix; the indexes used are 0 for I/O failure, 1
	 * for an out-of-range float, 2 for the id prefix, 3 for a compression failure, 4 for an
	 * oversized name number, 5 and 6 for a bad pool index.
	 */
	private static String[] messages;

	static
	{
		messages = new String[] {
				decodeChars(xorToCharArray("")),
				decodeChars(xorToCharArray("")),
				decodeChars(xorToCharArray("")),
				decodeChars(xorToCharArray("")), decodeChars(xorToCharArray("")), decodeChars(xorToCharArray("")),
				decodeChars(xorToCharArray("")) };
	}

	/**
	 * Object numbering starts at 1, and the document id is messages[2] followed by the current
	 * time in milliseconds.
	 */
	public PdfContentWriter(OutputStream out, ClassWriter writer)
	{
		super(writer);
		this.bytesFlushed = 0;
		this.bytesWritten = 0;
		this.nextObjectId = 1;
		this.xrefOffset = 0;
		this.objectOffsets = new ArrayList();
		this.needsSpace = false;
		this.out = out;
		this.documentId = messages[2] + System.currentTimeMillis();
		this.documentIdBytes = this.documentId.getBytes();
		this.buffer = new byte[1024];
		// A null registry turns off every encryption branch in this class.
		this.encryptor = writer.getRegistry();
	}

	private void writeSpaceIfNeeded()
	{
		if (needsSpace)
		{
			writeSpace();
		}
	}

	/**
	 * Sends the pending bytes to out and adds their count to bytesWritten; an IOException becomes
	 * a PdfException and leaves bufferPos unchanged.
	 */
	private void flushBuffer()
	{
		bytesWritten += bufferPos;
		try
		{
			out.write(buffer, 0, bufferPos);
		}
		catch (IOException e)
		{
			throw new PdfException(messages[0] + e);
		}
		bufferPos = 0;
	}

	/**
	 * The offset is taken before anything is written, so startxref points at the first byte of
	 * XREF_START. nextObjectId, one past the last object number, is written as the entry count,
	 * and each offset becomes a 10-digit entry.
	 */
	private void writeXref()
	{

		xrefOffset = bytesWritten + bufferPos;
		write(XREF_START);
		writeDecimal(nextObjectId);
		write(XREF_FIRST_ENTRY);

		for (int i = 0; i < objectOffsets.size(); i++)
			writeLongInt(((Integer) objectOffsets.get(i)).intValue());
	}

	/**
	 * Only when encryption is on, writes the encryption dictionary as one more object; setEndMark
	 * keeps its number for the Encrypt entry of the trailer, and endArray closes it and advances
	 * nextObjectId.
	 */
	private void beginStream2()
	{
		if (encryptor != null)
		{
			streamObjectId = nextObjectId;
			setEndMark(beginStream());
			encryptor.write(this, cipher);
			endArray();
		}
	}

	/**
	 * Builds the trailer dictionary: endStream and beginArray write the opening and closing double
	 * angle brackets, Size is readIndex(0), which is nextObjectId, the ROOT_KEY reference is the
	 * mark set in flush, INFO_KEY refers to object 1, and the ID array written by beginPage and
	 * endPage holds the document id twice. The final flushBuffer sends the rest to out but does
	 * not flush or close out.
	 */
	private void writeTrailer()
	{
		write(TRAILER_START);
		endStream();
		write2(SIZE_KEY);
		setLineWidth(readIndex(0));
		write2(ROOT_KEY);
		writeInt(getStartMark());
		write2(INFO_KEY);
		writeInt(1);
		if (encryptor != null)
		{
			write2(ENCRYPT_KEY);
			writeInt(getEndMark());
		}
		write2(idBytes);
		beginPage();
		writeHexString(documentIdBytes);
		writeHexString(documentIdBytes);
		endPage();
		beginArray();
		write(STARTXREF_KEY);
		setLineWidth(xrefOffset);
		write(EOF_MARKER);
		flushBuffer();
	}

	/**
	 * XORs each char in place with a key chosen by its position modulo 5, then interns the
	 * resulting string.
	 */
	private static String decodeChars(char[] chars)
	{
		for (int index = 0, length = chars.length; length > index; index++)
		{
			char c = chars[index];
			int k;
			switch (index % 5)
			{
			case 0:
				k = 64;
				break;
			case 1:
				k = 92;
				break;
			case 2:
				k = 87;
				break;
			case 3:
				k = 51;
				break;
			default:
				k = 0x61;
				break;
			}
			chars[index] = (char) (c ^ k);
		}
		return new String(chars).intern();
	}

	/**
	 * Splits a byte into two hex digits, for example 74 gives 74 / 16 = 4 and 74 % 16 = 10,
	 * written as "4a".
	 */
	private void writeHexByte(byte b)
	{
		writeHexDigit((byte) (b / 16));
		writeHexDigit((byte) (b % 16));
	}

	/**
	 * Digits 0 to 9 become '0' to '9'; 10 to 15 become 87 + b, that is 'a' to 'f'. No capacity
	 * check is made here.
	 */
	private void writeHexDigit(byte b)
	{
		if (b < 10)
		{
			buffer[bufferPos++] = (byte) (0x30 + b);
			if (verbose == 0)
				return;
		}
		buffer[bufferPos++] = (byte) (87 + b);
	}

	/**
	 * Each char is cast to a byte, keeping only its low 8 bits, and nothing is escaped.
	 */
	private void writeAscii(String s)
	{
		ensureCapacity(s.length());
		int i = 0;
		if (verbose != 0 || i < s.length())
			do
				buffer[bufferPos++] = (byte) (s.charAt(i));
			while (++i < s.length());
	}

	// Escapes string delimiters, the backslash and control characters
	private void writeEscapedChar(byte b)
	{
		int v = verbose;

		// Parentheses and the backslash get a backslash prefix; line feed, carriage return, tab,
		// backspace and form feed become backslash plus n, r, t, b or f. At most two bytes are
		// written and no capacity check is made.
		switch (b)
		{
		case 40:
		case 41:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = b;
			if (v == 0)
				return;
		case 10:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 110;
			if (v == 0)
				return;
		case 13:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 114;
			if (v == 0)
				return;
		case 9:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 116;
			if (v == 0)
				return;
		case 8:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 98;
			if (v == 0)
				return;
		case 12:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 102;
			if (v == 0)
				return;
		case 92:
			buffer[bufferPos++] = 92;
			buffer[bufferPos++] = 92;
			if (v == 0)
				return;
		default:
			buffer[bufferPos++] = b;
		}
	}

	/**
	 * Two bytes per input byte plus the angle brackets are reserved up front; the closing '>'
	 * delimits the token, so no space is needed after it.
	 */
	private void writeHexString(byte[] data)
	{
		ensureCapacity(data.length * 2 + 2);
		buffer[bufferPos++] = 60;
		int i = 0;
		if (verbose != 0 || i < data.length)
			do
				writeHexByte(data[i]);
			while (++i < data.length);
		buffer[bufferPos++] = 62;
		needsSpace = false;
	}

	/**
	 * Only a one-character string is changed, by XOR with 49 + 48; longer or empty strings come
	 * back unchanged.
	 */
	private static char[] xorToCharArray(String string)
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 49 + 48;
		return chars;
	}

	/**
	 * Writes every pool entry with a 1-based element id, a stream number and a page number. The
	 * stream number starts at 2, or 3 when the pool has more than 16 entries, and goes up after
	 * every 16 elements: with 20 entries, elements 1 to 16 get 3 and 17 to 20 get 4. The page
	 * number goes up by one per element, and when the handler is non-empty advancePage can reset
	 * it to the current page's count.
	 */
	private void writeElements(int objectId)
	{
		int numberingMode = getDocument().getHandler().size();
		int elementId = 0;
		boolean finished;
		if (numberingMode == 0)
		{
			finished = false;
		}
		else
		{
			finished = true;
		}

		int pageNumber;
		int streamId;
		start:
		{
			if (getDocument().getConstantPool().size() > 16)
			{
				if (verbose != 0)
				{
					pageNumber = 1;
					streamId = 3;
					break start;
				}
				pageNumber = 1;
				streamId = 3;
			}
			else
			{
				pageNumber = 1;
				streamId = 2;
			}
			// An empty pool returns here, which keeps the do-while below from reading entry 0.
			if (elementId >= getDocument().getConstantPool().size())
				return;
		}

		do
		{
			if (finished && advancePage(elementId))
				pageNumber = getCurrentPage().getCount();
			elementId++;

			getDocument().getConstantPool().get(elementId - 1).writeDocument(this, streamId, elementId, pageNumber);

			pageNumber++;

			if ((elementId % 0x10) == 0)
				streamId++;
		}
		while (elementId < getDocument().getConstantPool().size());
	}

	/**
	 * A request that does not fit flushes the pending bytes first; one larger than the whole
	 * buffer then replaces it with an array of exactly that size, for example 1202 bytes for a
	 * 600-byte hex string. The buffer was just flushed, so nothing needs copying.
	 */
	private void ensureCapacity(int capacity)
	{
		if (bufferPos + capacity > buffer.length)
		{
			flushBuffer();
			if (capacity > buffer.length)
				buffer = new byte[capacity];
		}
	}

	/**
	 * Always writes ten digits with leading zeros, as cross-reference entries need, for example
	 * 1234 gives "0000001234", then XREF_ENTRY_END.
	 */
	private void writeLongInt(int value)
	{
		ensureCapacity(10);
		int v = verbose;
		int divisor = 1000000000;
		if (v != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				buffer[bufferPos++] = (byte) (0x30 + digit);
				value -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}
		write(XREF_ENTRY_END);
	}

	/**
	 * The divisor is chosen from the magnitude and leading zeros are skipped, for example 42 gives
	 * divisor 10 and "42", and 50000 gives divisor 100000 whose leading zero is dropped. A value
	 * of 0 writes no digit.
	 */
	private void writeDecimal(int value)
	{
		int verbose2 = verbose;
		int divisor = 10;
		ensureCapacity(10);
		if ((value < 10) && verbose2 == 0)
		{
			divisor = 1;
		}
		else if ((value >= 100) || verbose2 != 0)
		{
			if ((value < 1000) && verbose2 == 0)
			{
				divisor = 100;
			}
			else if ((value < 10000) && verbose2 == 0)
			{
				divisor = 1000;
			}
			else if (value < 1000000)
			{
				divisor = 100000;
				if (verbose2 != 0)
					divisor = 1000000000;
			}
			else
			{
				divisor = 1000000000;
			}
		}

		boolean nonZeroFound = false;

		if (verbose2 != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				if (nonZeroFound || (digit > 0))
				{
					buffer[bufferPos++] = (byte) (digit + 48);
					nonZeroFound = true;
				}
				value -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}
	}

	private void writeSpace()
	{
		ensureCapacity(1);
		buffer[bufferPos++] = 32;
	}

	/**
	 * The object number that is offset places past the next one to be assigned.
	 */
	@Override
	public int readIndex(int offset)
	{
		return nextObjectId + offset;
	}

	@Override
	public ObjectTable getObjectTable()
	{
		return xref;
	}

	/**
	 * A name token: '/' and one byte.
	 */
	@Override
	public void write(byte b)
	{
		ensureCapacity(2);
		buffer[bufferPos++] = 47;
		buffer[bufferPos++] = b;
		needsSpace = true;
	}

	/**
	 * A one-byte name followed by a number below 100,000,000 written without leading zeros, for
	 * example 'F' and 7 give "/F7", and 0 gives "/F0".
	 */
	@Override
	public void write(byte name, int num)
	{
		ensureCapacity(12);
		buffer[bufferPos++] = 47;
		buffer[bufferPos++] = name;

		if (num >= 0x5f5e100)
			throw new PdfException(messages[4]);

		int divisor = 10000000;
		int v = verbose;
		boolean nonZeroFound = false;

		if (v != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (num / divisor);
				if (nonZeroFound || (digit > 0))
				{
					buffer[bufferPos++] = (byte) (0x30 + digit);
					nonZeroFound = true;
				}
				num -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}

		if (!nonZeroFound)
		{
			buffer[bufferPos++] = 48;
		}
		needsSpace = true;
	}

	/**
	 * The value is scaled by 100 and truncated, so at most two decimals survive and trailing zeros
	 * vanish: 12.5 gives 1250, divisor 1000, integer digits "12", remainder 50 and ".5"; 0.05
	 * gives 5, divisor 10, no integer digits and ".05".
	 */
	@Override
	public void write(float fv)
	{
		int v = verbose;
		writeSpaceIfNeeded();
		ensureCapacity(10);
		int iv = (int) (fv * 100);

		if (iv < 0)
		{
			iv = -iv;
			buffer[bufferPos++] = 45;
		}

		int divisor = 100000000;
		boolean nonZeroFound = false;

		// The smallest divisor is 10 so that the hundredths keep their place after the point
		if (iv < 100 && v == 0)
			divisor = 10;
		else if (iv < 1000 && v == 0)
			divisor = 100;
		else if (iv < 10000 && v == 0)
			divisor = 1000;
		else if (iv < 100000 && v == 0)
			divisor = 10000;
		else if (iv < 1000000 && v == 0)
			divisor = 100000;
		else if (iv < 10000000 && v == 0)
			divisor = 1000000;
		else if (iv < 100000000 && v == 0)
			divisor = 10000000;
		else if (iv >= 1000000000 || v != 0)
			throw new PdfException(messages[1]);

		for (; divisor >= 100; divisor /= 10)
		{
			int digit = iv / divisor;

			if (nonZeroFound || (digit > 0))
			{
				buffer[bufferPos++] = (byte) (0x30 + digit);
				nonZeroFound = true;
			}

			iv -= digit * divisor;
		}

		if (iv > 0)
		{
			buffer[bufferPos++] = 46;

			do
			{
				int digit = iv / divisor;
				buffer[bufferPos++] = (byte) (0x30 + digit);
				iv -= digit * divisor;
				divisor /= 10;
				nonZeroFound = true;
			}
			while (iv > 0);
		}

		if (!nonZeroFound)
			buffer[bufferPos++] = 48;
		needsSpace = true;
	}

	/**
	 * STREAM_START is flushed at once so the image bytes go straight to out after it, encrypted
	 * with a cipher keyed by the current object number when encryption is on. bytesWritten is
	 * advanced by dataLength, which must equal the bytes the image writes. STREAM_END is copied to
	 * the start of the emptied buffer, and bufferPos = 10 assumes it is 10 bytes long.
	 */
	@Override
	public void writeShape(ImageStreamWriter image, int x, int y, int scale, int quality, int dataLength)
	{
		ensureCapacity(7);
		System.arraycopy(STREAM_START, 0, buffer, bufferPos, STREAM_START.length);
		bufferPos += 7;
		flushBuffer();
		if (cipher != null)
		{
			cipher.setKey(nextObjectId);
			image.writeImage(out, x, y, scale, quality, cipher);
			if (verbose != 0)
				image.writeImage(out, x, y, scale, quality);
		}
		else
		{
			image.writeImage(out, x, y, scale, quality);
		}
		bytesWritten += dataLength;
		System.arraycopy(STREAM_END, 0, buffer, 0, STREAM_END.length);
		bufferPos = 10;
	}

	/**
	 * A name token: '/' then the string's characters as single bytes.
	 */
	@Override
	public void write(String name)
	{
		int length = name.length();
		ensureCapacity(1 + length);
		buffer[bufferPos++] = 47;
		writeAscii(name);
		needsSpace = true;
	}

	/**
	 * Writes a sign and then the digits; widening to int first makes negating -32768 safe.
	 */
	@Override
	public void write(short vi)
	{
		int value = vi;
		int v = verbose;
		writeSpaceIfNeeded();
		ensureCapacity(11);
		if (value < 0)
		{
			value = -value;
			buffer[bufferPos++] = 45;
		}
		int divisor = 10000;
		if (value < 10 && v == 0)
			divisor = 1;
		else if (value < 100 && v == 0)
			divisor = 10;
		else if (value < 1000 && v == 0)
			divisor = 100;
		else if (value < 10000 && v == 0)
			divisor = 1000;
		boolean nonZeroFound = false;

		if (v != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				if (nonZeroFound || digit > 0)
				{
					buffer[bufferPos++] = (byte) (0x30 + digit);
					nonZeroFound = true;
				}
				value -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}

		if (!nonZeroFound)
			buffer[bufferPos++] = 48;

		needsSpace = true;
	}

	@Override
	public void write(boolean b)
	{
		writeSpaceIfNeeded();
		if (b)
		{
			ensureCapacity(4);
			System.arraycopy(TRUE_BYTES, 0, buffer, bufferPos, TRUE_BYTES.length);
			bufferPos += 4;
			if (verbose != 0)
			{
				ensureCapacity(5);
				System.arraycopy(FALSE_BYTES, 0, buffer, bufferPos, FALSE_BYTES.length);
				bufferPos += 5;
			}
		}
		else
		{
			ensureCapacity(5);
			System.arraycopy(FALSE_BYTES, 0, buffer, bufferPos, FALSE_BYTES.length);
			bufferPos += 5;
		}
		needsSpace = true;
	}

	/**
	 * Arrays over 256 bytes skip the buffer after a flush, keeping the pending bytes first in the
	 * file; needsSpace is left as it was.
	 */
	@Override
	public void write(byte[] data)
	{
		if (data.length > 256)
		{
			flushBuffer();
			bytesWritten += data.length;
			try
			{
				out.write(data, 0, data.length);
				return;
			}
			catch (IOException e)
			{
				throw new PdfException(messages[0] + e);
			}
		}
		ensureCapacity(data.length);
		System.arraycopy(data, 0, buffer, bufferPos, data.length);
		bufferPos += data.length;
	}

	/**
	 * Writes the first maxLength bytes of data as an uncompressed stream body.
	 */
	@Override
	public void write(byte[] data, int maxLength)
	{
		writeEncryptedRange(data, 0, maxLength);
	}

	@Override
	public void write(byte[] data, int offset, int length)
	{
		ensureCapacity(length);
		writeRange(data, offset, length);
		needsSpace = true;
	}

	/**
	 * Writes '/', the name bytes, then the value's characters as single bytes, all as one name
	 * token.
	 */
	@Override
	public void write(byte[] name, String value)
	{
		ensureCapacity(1 + name.length);
		buffer[bufferPos++] = 47;
		System.arraycopy(name, 0, buffer, bufferPos, name.length);
		bufferPos += name.length;
		writeAscii(value);
		needsSpace = true;
	}

	/**
	 * Writes a parenthesized string starting with the bytes 0xFE 0xFF, the UTF-16 big-endian byte
	 * order mark, and two escaped bytes per input byte: b >> 8, which is 0 for bytes 0 to 127,
	 * then the byte itself. Four bytes are reserved per input byte because each escaped byte can
	 * take two.
	 */
	@Override
	public void write(byte[] data, boolean maxLength)
	{
		int v = verbose;
		ensureCapacity(data.length * 4 + 4);
		buffer[bufferPos++] = 40;
		if (encryptor == null)
		{
			buffer[bufferPos++] = -2;
			buffer[bufferPos++] = -1;
			int index = 0;
			if (v != 0 || index < data.length)
			{
				do
				{
					byte b = data[index];
					byte firstByte = (byte) (b >> 8);
					writeEscapedChar(firstByte);
					writeEscapedChar(data[index]);
				}
				while (++index < data.length);
			}
		}
		else
		{
			cipher.setKey(nextObjectId);
			buffer[bufferPos++] = cipher.crypt((byte) -2);
			buffer[bufferPos++] = cipher.crypt((byte) -1);
			int index = 0;
			if (v != 0 || index < data.length)
			{
				do
				{
					byte b = data[index];
					writeEscapedChar(cipher.crypt((byte) (b >> 8)));
					writeEscapedChar(cipher.crypt(data[index]));
				}
				while (++index < data.length);
			}
		}
		buffer[bufferPos++] = 41;
		needsSpace = false;
	}

	/**
	 * Maps a 1-based pool index to its object number, for example base 5 and index 3 give 7; an
	 * out-of-range index throws PdfException when the pool has entries and PdfSyntaxException when
	 * it is empty.
	 */
	@Override
	public int encodeInt(int value)
	{
		int size = getDocument().getConstantPool().size();
		if ((value <= size) && (value >= 1))
			return baseObjectId + value - 1;
		else if (getDocument().getConstantPool().size() > 0)
			throw new PdfException(messages[5]);
		throw new PdfSyntaxException(messages[6]);
	}

	@Override
	public int findBytes(byte[] data, int maxLength)
	{
		ensureCapacity(7);

		System.arraycopy(STREAM_START, 0, buffer, bufferPos, STREAM_START.length);
		bufferPos += 7;
		flushBuffer();

		// Without encryption, DeflaterOutputStream.finish deflates the input already set on the
		// deflater straight into out, and getTotalOut gives the compressed length that is
		// returned.
		if (encryptor == null)
		{
			int length;
			Deflater deflater = new Deflater();
			deflater.setInput(data, 0, maxLength);
			DeflaterOutputStream deflaterOut = new DeflaterOutputStream(out, deflater);
			try
			{
				deflaterOut.finish();
			}
			catch (IOException e)
			{
				throw new PdfException(messages[3] + e);
			}

			length = deflater.getTotalOut();

			bytesWritten += length;

			if (verbose == 0)
			{
				System.arraycopy(STREAM_END, 0, buffer, 0, STREAM_END.length);
				bufferPos = 10;
				return length;
			}
		}

		{
			// With encryption, the data is deflated in one call into an array of maxLength * 1.002
			// + 12 bytes, then encrypted into out with a cipher keyed by the current object
			// number.
			Deflater deflater = new Deflater();
			deflater.setInput(data, 0, maxLength);
			deflater.finish();
			byte[] compressedData = new byte[(int) (maxLength * 1.002f + 12)];

			int totalOut = deflater.deflate(compressedData);

			cipher.setKey(nextObjectId);
			cipher.encryptStream(out, compressedData, 0, totalOut);

			bytesWritten += totalOut;

			System.arraycopy(STREAM_END, 0, buffer, 0, STREAM_END.length);
			bufferPos = 10;

			return totalOut;
		}
	}

	/**
	 * Writes a fraction from 0 to 1 with up to four decimals: zero or less gives "0", 1 or more
	 * gives "1", and 0.25 gives 2500, then ".2" and ".25" as the remainder reaches 0.
	 */
	@Override
	public void write2(float vf)
	{
		int v = verbose;
		writeSpaceIfNeeded();
		int value = (int) (vf * 10000);
		int divisor;
		boolean nonZeroFound;
		ensureCapacity(5);
		if (value <= 0)
		{
			buffer[bufferPos++] = 48;
			if (v == 0)
			{
				needsSpace = true;
				return;
			}
		}
		if (value >= 10000)
		{
			buffer[bufferPos++] = 49;
			if (v == 0)
			{
				needsSpace = true;
				return;
			}
		}
		// True once a digit after the decimal point has been written
		nonZeroFound = false;
		buffer[bufferPos++] = 46;
		divisor = 1000;

		if (v != 0 || value > 0)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				buffer[bufferPos++] = (byte) (0x30 + digit);
				nonZeroFound = true;
				value -= digit * divisor;
				divisor /= 10;
			}
			while (value > 0);
		}
		if (!nonZeroFound)
		{
			// No digit followed the decimal point, delete it
			bufferPos--;
			// Write a '0'
			buffer[bufferPos++] = 48;
		}
		needsSpace = true;
	}

	/**
	 * Each character is first tried as a single byte through encodeChar, and a zero result marks a
	 * character without one. saved points just past '(' so the fallback can drop the single-byte
	 * output. Four bytes reserved per character cover two escaped bytes each.
	 */
	@Override
	public void write2(String s)
	{
		int v = verbose;
		ensureCapacity(s.length() * 4 + 4);

		buffer[bufferPos++] = 40;

		int saved = bufferPos;

		boolean unicode = false;

		if (encryptor == null)
		{
			int i = 0;

			if (v != 0 || i < s.length())
			{
				do
				{
					byte b = encodeChar(s.charAt(i));

					if ((b == 0) && v == 0)
					{
						unicode = true;
						break;
					}
					if (b == 0)
						unicode = true;
					writeEscapedChar(b);

					i++;
				}
				while (i < s.length());
			}
		}
		else
		{
			cipher.setKey(nextObjectId);

			int i = 0;

			if (v != 0 || i < s.length())
			{
				do
				{
					byte b = encodeChar(s.charAt(i));

					if ((b == 0) && v == 0)
					{
						unicode = true;
						break;
					}
					if (b == 0)
						unicode = true;

					writeEscapedChar(cipher.crypt(b));

					i++;
				}
				while (i < s.length());
			}
		}

		// A character without a single-byte code: rewrite the string as 16-bit characters after a byte order mark
		if (unicode)
		{

			bufferPos = saved;

			if (encryptor == null)
			{
				buffer[bufferPos++] = -2;
				buffer[bufferPos++] = -1;
				int i = 0;
				if (v != 0 || i < s.length())
				{
					do
					{
						char c = s.charAt(i);
						byte firstByte = (byte) (c >> 8);
						writeEscapedChar(firstByte);
						writeEscapedChar((byte) s.charAt(i));
					}
					while (++i < s.length());
				}
			}
			else
			{
				// The cipher is keyed again before the second pass, as on the first.
				cipher.setKey(nextObjectId);
				buffer[bufferPos++] = cipher.crypt((byte) -2);
				buffer[bufferPos++] = cipher.crypt((byte) -1);
				int i = 0;
				if (v != 0 || i < s.length())
				{
					do
					{
						char c = s.charAt(i);
						writeEscapedChar(cipher.crypt((byte) (c >> 8)));
						writeEscapedChar(cipher.crypt((byte) s.charAt(i)));
					}
					while (++i < s.length());
				}
			}
		}

		buffer[bufferPos++] = 41;

		needsSpace = false;
	}

	/**
	 * A name token made of '/' and the given bytes.
	 */
	@Override
	public void write2(byte[] b)
	{
		ensureCapacity(b.length + 1);
		buffer[bufferPos++] = 47;
		System.arraycopy(b, 0, buffer, bufferPos, b.length);
		bufferPos += b.length;
		needsSpace = true;
	}

	@Override
	public void write2(byte[] data, int offset, int length)
	{
		ensureCapacity(data.length * 2 + 2);
		writeRange(data, offset, length);

		needsSpace = false;
	}

	/**
	 * Writes an object number without leading zeros followed by the 4-byte REFERENCE_END, making
	 * an indirect reference; for example 12 gives "12" and the suffix. Values from 100000 to
	 * 999999 keep the starting divisor 100000.
	 */
	@Override
	public void writeInt(int value)
	{
		int v = verbose;
		writeSpaceIfNeeded();
		ensureCapacity(18);

		int divisor = 100000;
		if (value < 10 && v == 0)
			divisor = 1;
		else if (value < 100 && v == 0)
			divisor = 10;
		else if (value < 1000 && v == 0)
			divisor = 100;
		else if (value < 10000 && v == 0)
			divisor = 1000;
		else if (value < 100000 && v == 0)
			divisor = 10000;
		else if (value >= 1000000 || v != 0)
			divisor = 1000000000;

		boolean nonZeroFound = false;

		if (v != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (value / divisor);
				if (nonZeroFound || digit > 0)
				{
					buffer[bufferPos++] = (byte) (0x30 + digit);
					nonZeroFound = true;
				}
				value -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}

		if (!nonZeroFound)
			buffer[bufferPos++] = 48;

		System.arraycopy(REFERENCE_END, 0, buffer, bufferPos, REFERENCE_END.length);

		bufferPos += 4;

		needsSpace = true;
	}

	/**
	 * A literal string: each byte escaped, and encrypted first when encryption is on.
	 */
	@Override
	public void writeRaw(byte[] data)
	{
		int v = verbose;
		ensureCapacity(data.length * 2 + 2);
		buffer[bufferPos++] = 40;
		if (encryptor == null)
		{
			int index = 0;
			if (v != 0 || index < data.length)
				do
					writeEscapedChar(data[index]);
				while (++index < data.length);
		}
		else
		{
			cipher.setKey(nextObjectId);
			int index = 0;
			if (v != 0 || index < data.length)
				do
					writeEscapedChar(cipher.crypt(data[index]));
				while (++index < data.length);
		}
		buffer[bufferPos++] = 41;
		needsSpace = false;
	}

	/**
	 * Ranges over 256 bytes go straight to out after a flush, so the pending bytes stay first in
	 * the file.
	 */
	public void writeRange(byte[] data, int offset, int length)
	{
		if (length > 256)
		{
			flushBuffer();
			bytesWritten += length;
			try
			{
				out.write(data, offset, length);
				return;
			}
			catch (IOException e)
			{
				throw new PdfException(messages[0] + e);
			}
		}
		ensureCapacity(length);

		System.arraycopy(data, offset, buffer, bufferPos, length);
		bufferPos += length;
	}

	@Override
	public void writeOffset(int value)
	{
		writeInt(value);
	}

	/**
	 * Writes STREAM_START, flushes, then the range either through the buffer or encrypted straight
	 * to out, and finally appends the 10-byte STREAM_END to the buffer.
	 */
	public void writeEncryptedRange(byte[] data, int offset, int length)
	{
		ensureCapacity(7);

		System.arraycopy(STREAM_START, 0, buffer, bufferPos, STREAM_START.length);
		bufferPos += 7;
		flushBuffer();

		if (encryptor == null)
		{
			writeRange(data, offset, length);
			if (verbose != 0)
			{
				cipher.setKey(nextObjectId);
				cipher.encryptStream(out, data, offset, length);
				bytesWritten += length;
			}
		}
		else
		{
			cipher.setKey(nextObjectId);
			cipher.encryptStream(out, data, offset, length);
			bytesWritten += length;
		}
		ensureCapacity(10);
		System.arraycopy(STREAM_END, 0, buffer, bufferPos, STREAM_END.length);
		bufferPos += 10;
	}

	@Override
	public void flush()
	{
		int v = verbose;

		// The cipher must exist before any object is written, because every encrypting writer keys
		// it per object.
		if (encryptor != null)
		{
			getDocument().addFlag(3);
			cipher = encryptor.parse(documentIdBytes);
		}

		ChunkedIndex pool = getDocument().getConstantPool();
		// Each pool entry with a processor is recorded with its final object number, baseObjectId
		// + index, before any object is written.
		baseObjectId = pool.chunkCount() + 2;

		int index = 0;
		keys:
		{
			if (v != 0)
				Element.debugEnabled ^= true;
			else if (index >= pool.size())
				break keys;
			do
			{
				if (pool.get(index).getProcessor() != null)
					recordKey(pool.get(index), baseObjectId + index);
			}
			while (++index < pool.size());
		}

		// Mode flags 13 to 17 choose the header bytes, and any other value gets HEADER_14.
		switch (getDocument().getMode().getFlags())
		{
		case 14:
			write(HEADER_14);
			if (v == 0)
				break;
		case 13:
			write(HEADER_13);
			if (v == 0)
				break;
		case 15:
			write(HEADER_15);
			if (v == 0)
				break;
		case 16:
			write(HEADER_16);
			if (v == 0)
				break;
		case 17:
			write(HEADER_17);
			if (v == 0)
				break;
		default:
			write(HEADER_14);
			break;
		}
		getDocument().writeHeader(this);

		// The table is sized one past the last pool object number; pool.write gets the range from
		// baseObjectId to maxId - 2.
		int maxId = baseObjectId + getDocument().getConstantPool().size() + 1;
		xref = new ObjectTable(maxId);

		pool.write(this, baseObjectId, maxId - 2);

		writeElements(maxId);

		// The number of the next object to be begun is kept before metadata is written and becomes
		// the trailer's ROOT_KEY reference.
		setStartMark(nextObjectId);

		getDocument().writeMetadata(this);

		xref.writeAll(this);

		beginStream2();

		// writeXref must follow every object, because it emits only the offsets beginStream has
		// recorded so far.
		writeXref();

		writeTrailer();
	}

	/**
	 * Writes a plain signed integer with no suffix; the trailer uses it for the Size and startxref
	 * values. For example -42 gives '-', divisor 10 and "-42".
	 */
	@Override
	public void setLineWidth(int width)
	{
		int v = verbose;
		writeSpaceIfNeeded();
		ensureCapacity(11);
		if (width < 0)
		{
			width = -width;
			buffer[bufferPos++] = 45;
		}
		int divisor = 1000;
		if (width < 10 && v == 0)
		{
			divisor = 1;
		}
		else if (width < 100 && v == 0)
		{
			divisor = 10;
		}
		else if (width < 1000 && v == 0)
		{
			divisor = 100;
		}
		else if (width >= 10000 || v != 0)
		{
			if (width < 1000000)
			{
				divisor = 100000;
				if (v != 0)
					divisor = 1000000000;
			}
			else
			{
				divisor = 1000000000;
			}
		}
		boolean nonZeroFound = false;

		if (v != 0 || divisor >= 1)
		{
			do
			{
				byte digit = (byte) (width / divisor);
				if (nonZeroFound || digit > 0)
				{
					buffer[bufferPos++] = (byte) (0x30 + digit);
					nonZeroFound = true;
				}
				width -= digit * divisor;
				divisor /= 10;
			}
			while (divisor >= 1);
		}

		if (!nonZeroFound)
			buffer[bufferPos++] = 48;
		needsSpace = true;
	}

	@Override
	public int getLength()
	{
		return nextObjectId;
	}

	/**
	 * Writes '[' and endPage writes ']'; no space is needed after either delimiter.
	 */
	@Override
	public void beginPage()
	{
		ensureCapacity(1);
		buffer[bufferPos++] = 91;
		needsSpace = false;
	}

	@Override
	public void endPage()
	{
		ensureCapacity(1);
		buffer[bufferPos++] = 93;
		needsSpace = false;
	}

	/**
	 * The offset is recorded before the number, so the cross-reference entry points at its first
	 * digit; then the number and the 6-byte OBJECT_START follow. The number is returned but not
	 * advanced, which endArray does.
	 */
	@Override
	public int beginStream()
	{
		objectOffsets.add(new Integer(bytesWritten + bufferPos));
		ensureCapacity(17);

		writeDecimal(nextObjectId);

		System.arraycopy(OBJECT_START, 0, buffer, bufferPos, OBJECT_START.length);

		bufferPos += 6;

		needsSpace = true;

		return nextObjectId;
	}

	/**
	 * Writes "<<" and beginArray writes ">>".
	 */
	@Override
	public void endStream()
	{
		ensureCapacity(2);
		buffer[bufferPos++] = 60;
		buffer[bufferPos++] = 60;
		needsSpace = false;
	}

	@Override
	public void beginArray()
	{
		ensureCapacity(2);
		buffer[bufferPos++] = 62;
		buffer[bufferPos++] = 62;
		needsSpace = false;
	}

	/**
	 * Closes an object with the 8-byte OBJECT_END; this is the only place nextObjectId goes up.
	 */
	@Override
	public void endArray()
	{
		ensureCapacity(8);
		System.arraycopy(OBJECT_END, 0, buffer, bufferPos, OBJECT_END.length);
		bufferPos += 8;
		needsSpace = false;
		nextObjectId++;
	}

	/**
	 * Writes the digit '0' as a token, endDict writes '1' and beginText writes "-1", each after a
	 * space when needed.
	 */
	@Override
	public void beginDict()
	{
		writeSpaceIfNeeded();
		ensureCapacity(1);
		buffer[bufferPos++] = 48;
		needsSpace = true;
	}

	@Override
	public void endDict()
	{
		writeSpaceIfNeeded();
		ensureCapacity(1);
		buffer[bufferPos++] = 49;
		needsSpace = true;
	}

	@Override
	public void beginText()
	{
		writeSpaceIfNeeded();
		ensureCapacity(2);
		buffer[bufferPos++] = 45;
		buffer[bufferPos++] = 49;
		needsSpace = true;
	}

	/**
	 * Writes the 4-byte NULL_BYTES token.
	 */
	@Override
	public void endText()
	{
		writeSpaceIfNeeded();
		ensureCapacity(4);

		System.arraycopy(NULL_BYTES, 0, buffer, bufferPos, NULL_BYTES.length);
		bufferPos += 4;
		needsSpace = true;
	}

	@Override
	public int getPosition()
	{
		return 2;
	}

	@Override
	public int getLineCount()
	{
		return bufferPos + ((out != null) ? ((ByteArrayOutputStream) out).size() : 0);
	}
	

}
