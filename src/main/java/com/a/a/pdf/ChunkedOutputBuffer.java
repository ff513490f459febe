/*
 * Stores output bytes, mostly deflater output, in a table of separate chunks rather than one
 * growing array, so bytes already written are never copied. mark records a position and reset
 * rolls back to it, and later chunks are then reused. size reports the bytes written since the
 * mark. writeImage sends a chunk/offset range to a stream, either directly or through an
 * Rc4Cipher.
 */
package com.a.a.pdf;

import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

public class ChunkedOutputBuffer extends ImageStreamWriter {

	private byte[][] chunks;
	/**
	 * Total length of the chunks before the current one; a chunk is left only when it is full, so
	 * this is the sum of their full lengths.
	 */
	private int chunkBase;
	private int chunkIndex;
	private byte[] current;
	private int pos;
	private int markChunk;
	private int markPos;
	private int markBase;

	ChunkedOutputBuffer() {
		this.chunks = new byte[5][];
		this.chunkBase = 0;
		this.chunkIndex = 0;
		this.current = new byte[512];
		this.markChunk = 0;
		this.markPos = 0;
		this.markBase = 0;
		chunks[0] = this.current;
	}

	// Moves to the next chunk once the current one is full, reusing chunks left from a reset
	void nextChunk() {
		if (pos < current.length)
			return;

		chunkIndex += 1;

		if (chunkIndex == chunks.length) {
			// When the table runs out it triples, 5 to 15 to 45 slots, and only the chunk
			// references are copied.
			byte[][] chunks2 = new byte[chunks.length * 3][];
			System.arraycopy(chunks, 0, chunks2, 0, chunks.length);
			chunks = chunks2;
		}

		chunkBase += pos;
		pos = 0;

		if (chunks[chunkIndex] == null) {
			// Each new chunk is 512 bytes longer than the one just filled, so sizes run 512, 1024,
			// 1536 and so on.
			current = new byte[current.length + 512];
			chunks[chunkIndex] = current;
			if (0 == ContentWriter.verbose)
				return;
		}
		
		current = chunks[chunkIndex];
	}

	@Override
	public void writeImage(OutputStream out, int startChunk, int startPos, int endChunk, int endPos) {
		if (startChunk == endChunk) {
			try {
				out.write(chunks[startChunk], startPos, endPos - startPos);
			} catch (IOException ioex) {
				throw new PdfException(ioex.toString());
			}
		} else {
			try {
				out.write(chunks[startChunk], startPos, chunks[startChunk].length - startPos);
			} catch (IOException ioex) {
				throw new PdfException(ioex.toString());
			}

			startChunk += 1;

			// Chunks lying between the start and end chunk are written whole; with verbose 0 the
			// loop is skipped when there are none.
			if ((0 != ContentWriter.verbose) || (startChunk < endChunk)) {
				do {
					try {
						out.write(chunks[startChunk], 0, chunks[startChunk].length);
					} catch (IOException ioex) {
						throw new PdfException(ioex.toString());
					}

					startChunk += 1;
				} while (startChunk < endChunk);
			}

			try {
				// Example: from chunk 0 offset 500 to chunk 1 offset 10, with a 512-byte first
				// chunk, this writes 12 + 10 = 22 bytes.
				out.write(chunks[endChunk], 0, endPos);
			} catch (IOException ioex) {
				throw new PdfException(ioex.toString());
			}
		}
	}

	@Override
	public void writeImage(OutputStream out, int startChunk, int startPos, int endChunk, int endPos, Rc4Cipher cipher) {
		if (startChunk == endChunk) {
			cipher.encryptStream(out, chunks[startChunk], startPos, endPos - startPos);
		} else {
			cipher.encryptStream(out, chunks[startChunk], startPos, chunks[startChunk].length - startPos);
			startChunk += 1;

			if ((ContentWriter.verbose != 0) || (startChunk < endChunk)) {
				do {
					cipher.encryptStream(out, chunks[startChunk], 0, chunks[startChunk].length);
					startChunk += 1;
				} while (startChunk < endChunk);
			}

			cipher.encryptStream(out, chunks[endChunk], 0, endPos);
		}
	}

	void deflateInto(Deflater deflater) {
		while (true) {
			// nextChunk first makes sure free space exists, so deflate always gets a non-empty
			// buffer; the loop ends once the deflater has consumed all its input.
			nextChunk();
			int i = deflater.deflate(current, pos, current.length - pos);
			pos += i;

			if (deflater.needsInput())
				return;
		}
	}

	public void mark() {
		markChunk = chunkIndex;
		markPos = pos;
		markBase = chunkBase;
	}

	void finishDeflate(Deflater deflater) {
		while (true) {
			nextChunk();
			int i = deflater.deflate(current, pos, current.length - pos);
			pos += i;

			if (deflater.finished())
				return;
		}
	}

	public void reset() {
		// Bytes written after the mark are not erased; later writes overwrite them in place.
		pos = markPos;
		chunkIndex = markChunk;
		current = chunks[chunkIndex];
		chunkBase = markBase;
	}

	public int getChunkIndex() {
		return chunkIndex;
	}

	public int getPosition() {
		return pos;
	}

	public int getMarkPosition() {
		return markPos;
	}

	public int getMarkChunk() {
		return markChunk;
	}

	// Number of bytes written since the last mark
	public int size() {
		// Example: with the mark at base 0, position 500, writing 30 bytes fills chunk 0 and puts
		// 18 into chunk 1 at base 512, so the result is 512 - 0 + 18 - 500 = 30.
		return (chunkBase - markBase) + pos - markPos;
	}
}
