/*
 * Adds serialization to a ContentWriter and text output to a StringBuffer on top of
 * AbstractElement, and routes the page hooks the other way: enter calls visitReverse and exit
 * calls visit. AbstractElement's visit and visitReverse call exit and enter, so a subclass has to
 * override both dispatchers, as RgbaColor does.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfPage;

public abstract class Primitive extends AbstractElement {
    public abstract void serialize(ContentWriter contentWriter);

    @Override
    public void enter(PdfPage pdfPage) {
        visitReverse(pdfPage);
    }

    public abstract void appendTo(StringBuffer stringBuffer);

    /**
     * Writes f scaled to four decimals and truncated. Values at or below 0 print "0", and values
     * whose scaled form reaches 10000 print "1". Otherwise digits follow a leading '.', highest
     * place first, stopping once the remainder is zero; 0.25 scales to 2500, giving '2' then '5',
     * so the output is ".25".
     */
    void appendFloat(StringBuffer stringBuffer, float f) {
        int flag = PdfFlags.debugMode;
        int i = (int) (10000.0f * f);
        if (i <= 0) {
            stringBuffer.append('0');
            if (flag == 0) {
                return;
            }
        }
        if (i >= 10000) {
            stringBuffer.append('1');
            if (flag == 0) {
                return;
            }
        }
        int digitsWritten = 0;
        int i2 = 1000;
        stringBuffer.append('.');
        if (flag != 0 || i > 0) {
            do {
                byte b = (byte) (i / i2);
                stringBuffer.append((char) (b + 48));
                i -= b * i2;
                i2 /= 10;
                digitsWritten = 1;
            } while (i > 0);
        }
        // If no digit was written, the trailing '.' is replaced by '0'.
        if (digitsWritten == 0) {
            stringBuffer.setCharAt(stringBuffer.length() - 1, '0');
        }
    }

    @Override
    public void exit(PdfPage pdfPage) {
        visit(pdfPage);
    }
}
