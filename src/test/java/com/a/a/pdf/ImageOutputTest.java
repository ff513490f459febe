/*
 * Checks that an IOException thrown by the target stream during ChunkedOutputBuffer.writeImage
 * surfaces as a PdfException.
 */
package com.a.a.pdf;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

/** Image bytes handed on to the document's output stream. */
public class ImageOutputTest {
    @Test
    public void aFailedWriteIsReported() {
        // The stream throws on every byte, so the first byte the image write sends fails.
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        };
        try {
            new ChunkedOutputBuffer().writeImage(full, 0, 0, 0, 10);
            fail("the write failed, but no error was reported");
        } catch (PdfException e) {
            // The check shows that the exception keeps the stream's own message text.
            assertTrue(e.getMessage(), e.getMessage().contains("No space left on device"));
        }
    }
}
