/*
 * Serializes a section of optional single values and six typed lists through a ContentWriter in a
 * fixed order. The constructor leaves every single value null and every list empty. writeTo then
 * emits a value only when it is non-null and a list only when it has entries, with the value or
 * list preceded by its tag bytes. The lists are bracketed by beginPage and endPage, except the
 * fourth, which is bracketed only when it holds more than one token. When optionalField is set it
 * is written first, and with PdfFlags.debugMode at 0 nothing else follows it.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.parse.ArrayToken;
import com.a.a.parse.DictToken;
import com.a.a.parse.ReferenceToken;
import com.a.a.parse.Token;

import java.util.ArrayList;

/**
 * A dictionary-like section made of optional single entries and
 * tagged lists of tokens.
 */
public class CertificateBody {

    /**
     * Tag bytes written ahead of the matching value or list; these arrays are shared by all
     * instances and are only read in this class.
     */
    private static byte[] tagNameA = {};
    private static byte[] tagNameB = {};
    private static byte[] tagNameC = {};
    private static byte[] tagSetOne = {79, 78};
    private static byte[] tagSetTwo = {};
    private static byte[] tagEmptyB = {};
    private static byte[] tagOptional = {};
    private static byte[] tagAlgorithmSet = {65, 83};
    private static byte[] tagEmptyA = {};
    private static byte[] tagList = {};
    private static byte[] tagTail = {};
    private com.a.a.parse.PdfString serialField;
    private com.a.a.parse.PdfString issuerField;
    private com.a.a.parse.NumberToken keyField;
    private Token signatureField;
    private com.a.a.parse.NumberToken extraField;
    /**
     * The lists are raw ArrayLists, so element types are checked only at write time: writeTo casts
     * the first two lists to ReferenceToken, the third, fifth and sixth to DictToken and the
     * fourth to Token, and any other element causes a ClassCastException there.
     */
    private ArrayList firstSet;
    private ArrayList secondSet;
    private ArrayList thirdSet;
    private ArrayList fourthSet;
    private ArrayList fifthSet;
    private ArrayList sixthSet;
    private ArrayToken optionalField;

    /**
     * A freshly constructed instance writes nothing at all, because every value is null and every
     * list is empty.
     */
    public CertificateBody() {
        this.serialField = null;
        this.issuerField = null;
        this.keyField = null;
        this.signatureField = null;
        this.extraField = null;
        this.firstSet = new ArrayList();
        this.secondSet = new ArrayList();
        this.thirdSet = new ArrayList();
        this.fourthSet = new ArrayList();
        this.fifthSet = new ArrayList();
        this.sixthSet = new ArrayList();
        this.optionalField = null;
    }

    /** Writes this section to the writer. */
    void writeTo(ContentWriter w) {
        int debug = PdfFlags.debugMode;
        // A present optionalField stands for the whole section: with debugMode 0 the method
        // returns right after writing it and skips every tagged entry below.
        if (optionalField != null) {
            optionalField.write(w);
            if (debug == 0) return;
        }
        int count;
        if (serialField != null) {
            w.write2(tagNameA);
            serialField.write(w);
        }
        if (issuerField != null) {
            w.write2(tagNameB);
            issuerField.write(w);
        }
        if (keyField != null) {
            w.write2(tagNameC);
            keyField.write(w);
        }
        count = firstSet.size();
        // The size check is required because the do-while runs its body once before testing, so an
        // empty list would otherwise call get(0) and throw IndexOutOfBoundsException.
        if (count > 0) {
            w.write2(tagSetOne);
            w.beginPage();
            int i = 0;
            do {
                ReferenceToken ref = (ReferenceToken) firstSet.get(i);
                ref.write(w);
                i++;
            } while (i < count);
            w.endPage();
        }
        count = secondSet.size();
        if (count > 0) {
            w.write2(tagSetTwo);
            w.beginPage();
            int i = 0;
            do {
                ReferenceToken ref = (ReferenceToken) secondSet.get(i);
                ref.write(w);
                i++;
            } while (i < count);
            w.endPage();
        }
        // The signature token is written bare, with no tag, between the second reference list and
        // the third list.
        if (signatureField != null) {
            signatureField.write(w);
        }
        count = thirdSet.size();
        if (count > 0) {
            w.write2(tagAlgorithmSet);
            w.beginPage();
            int i = 0;
            do {
                DictToken entry = (DictToken) thirdSet.get(i);
                entry.write(w);
                i++;
            } while (i < count);
            w.endPage();
        }
        count = fourthSet.size();
        if (count > 0) {
            w.write2(tagEmptyA);
            // A single token is written without page brackets: two tokens give tag, beginPage,
            // both tokens, endPage, while one token gives only the tag and the token.
            if (count > 1) {
                w.beginPage();
            }
            int i = 0;
            do {
                Token tok = (Token) fourthSet.get(i);
                tok.write(w);
                i++;
            } while (i < count);
            // Rereads the size instead of using count; the two agree unless the list changes while
            // its tokens are being written.
            if (fourthSet.size() > 1) {
                w.endPage();
            }
        }
        if (extraField != null) {
            w.write2(tagOptional);
            extraField.write(w);
        }
        count = fifthSet.size();
        if (count > 0) {
            w.write2(tagList);
            w.beginPage();
            int i = 0;
            do {
                DictToken entry = (DictToken) fifthSet.get(i);
                entry.write(w);
                i++;
            } while (i < count);
            w.endPage();
        }
        count = sixthSet.size();
        if (count > 0) {
            w.write2(tagTail);
            w.beginPage();
            int i = 0;
            do {
                DictToken entry = (DictToken) sixthSet.get(i);
                entry.write(w);
                i++;
            } while (i < count);
            w.endPage();
        }
    }
}
