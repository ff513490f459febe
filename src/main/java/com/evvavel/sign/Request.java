/*
 * Writes a set of optional settings through ContentWriter as key/value entries. A setting is
 * written only when it differs from its default, and nothing is written unless hasVersion is true.
 * Byte constants hold the keys and the fixed values. writeTypeField and the inline switches pick
 * the value bytes for the enumerated settings, and PdfFlags.debugMode decides whether a switch
 * writes one value or falls through to later ones. The output ends with beginArray, after any
 * entries from extension.
 */
package com.evvavel.sign;

import com.a.a.parse.DictToken;
import com.a.a.pdf.ContentWriter;

public class Request {

    private static byte[] VERSION_KEY = new byte[] {};
    private static byte[] CIPHER_KEY = new byte[] {};
    private static byte[] COMPRESSION_KEY = new byte[] {};
    private static byte[] ALPN_KEY = new byte[] {};
    private static byte[] SNI_KEY = new byte[] {};
    private static byte[] EC_POINTS_KEY = new byte[] {};
    private static byte[] SIG_ALGS_KEY = new byte[] {};
    private static byte[] HASH_ALGORITHM_KEY = new byte[] {};
    private static byte[] HASH_ALGORITHM_ONE = new byte[] {};
    private static byte[] HASH_ALGORITHM_TWO = new byte[] {};
    private static byte[] HASH_ALGORITHM_THREE = new byte[] {};
    private static byte[] RENEGOTIATION_KEY = new byte[] {};
    private static byte[] RENEGOTIATION_VALUE = new byte[] {};
    private static byte[] FIRST_TYPE_KEY = new byte[] {};
    private static byte[] SECOND_TYPE_KEY = new byte[] {};
    private static byte[] THIRD_TYPE_KEY = new byte[] {};
    private static byte[] FOURTH_TYPE_KEY = new byte[] {};
    private static byte[] EXTENDED_MASTER_KEY = new byte[] {};
    private static byte[] TYPE_ZERO = new byte[] {};
    private static byte[] TYPE_TWO = new byte[] {};
    private static byte[] TYPE_THREE = new byte[] {};
    private static byte[] TYPE_FOUR = new byte[] {};
    private static byte[] EXTENDED_MASTER_VALUE = new byte[] {};
    private static byte[] FORMAT_KEY = new byte[] {};
    private static byte[] FORMAT_TWO = new byte[] {};
    private static byte[] FORMAT_THREE = new byte[] {};
    private static byte[] FORMAT_FOUR = new byte[] {};
    private static byte[] KEY_USE_KEY = new byte[] {};
    private static byte[] CURVE_IDS_KEY = new byte[] {};
    private static byte[] DEPTH_KEY = new byte[] {};

    /**
     * Extra entries written after the built-in ones through writeEntries; null adds nothing.
     */
    private DictToken extension = null;

    /**
     * Each true flag produces its key followed by writer.write(true); a false flag writes nothing.
     */
    private boolean hasVersion = false;
    private boolean hasCipher = false;
    private boolean hasCompression = false;
    private boolean hasAlpn = false;
    private boolean hasSni = false;
    private boolean hasEcPoints = false;
    private boolean hasSigAlgs = false;

    private ChildKind hashAlgorithm = ChildKind.FIRST;

    private boolean hasRenegotiation = false;

    /**
     * Compared with Alignment.RIGHT by reference (!=), so the RIGHT constant means the entry is
     * left out.
     */
    private Alignment firstType = Alignment.RIGHT;
    private Alignment secondType = Alignment.RIGHT;
    private Alignment thirdType = Alignment.RIGHT;
    private Alignment fourthType = Alignment.RIGHT;

    private boolean hasExtendedMaster = false;

    private FontStyle format = FontStyle.STYLE_1;

    private Orientation2 keyUse = Orientation2.ORIENT_1;

    /**
     * The default depth of 1 is not written. A null curveIds writes nothing, while an empty array
     * still writes the key and an empty beginPage/endPage pair.
     */
    private int depth = 1;
    private int curveIds[] = null;

    Request() {

    }

    /**
     * Writes the value bytes for one Alignment. With debugMode 0, only the matching constant is
     * written. Otherwise writing starts at the matching case and runs on to TYPE_FOUR, so flag 2
     * writes TYPE_TWO, TYPE_THREE and TYPE_FOUR. A flag with no case, such as 1, writes nothing,
     * which leaves the caller's key without a value.
     */
    private void writeTypeField(Alignment type, ContentWriter writer) {
        int pdfDebug = PdfFlags.debugMode;

        // while debugMode is set, the following values are written as well
        switch (type.getFlags()) {
        case 0:
            writer.write2(TYPE_ZERO);
            if (pdfDebug == 0) {
                return;
            }
        case 2:
            writer.write2(TYPE_TWO);
            if (pdfDebug == 0) {
                return;
            }
        case 3:
            writer.write2(TYPE_THREE);
            if (pdfDebug == 0) {
                return;
            }
        case 4:
            writer.write2(TYPE_FOUR);
        }

    }


    public void write(ContentWriter writer) {
        // Read once per call, so every switch below sees the same value even if the static field
        // changes in the meantime.
        int pdfDebugCache = PdfFlags.debugMode;

        // Everything else depends on this flag; without it the call writes nothing at all.
        if (hasVersion) {
            writer.write2(VERSION_KEY);
            // The blocks below run in a fixed order, which is the order of the entries in the
            // output.
            writer.endStream();

            if (hasCipher) {
                writer.write2(CIPHER_KEY);
                writer.write(true);
            }

            if (hasCompression) {
                writer.write2(COMPRESSION_KEY);
                writer.write(true);
            }
            if (hasAlpn) {
                writer.write2(ALPN_KEY);
                writer.write(true);
            }
            if (hasSni) {
                writer.write2(SNI_KEY);
                writer.write(true);
            }
            if (hasEcPoints) {
                writer.write2(EC_POINTS_KEY);
                writer.write(true);
            }

            if (hasSigAlgs) {
                writer.write2(SIG_ALGS_KEY);
                writer.write(true);
            }

            // Only a MONO document layout together with a hash setting other than FIRST produces
            // this entry. Example: with flag 1 and debugMode nonzero, this writes
            // HASH_ALGORITHM_ONE, _TWO and _THREE.
            if (writer.getDocument().getLayout() == Style.MONO
                    && hashAlgorithm != ChildKind.FIRST) {
                writer.write2(HASH_ALGORITHM_KEY);

                // while debugMode is set, the following values are written as well
                switch (hashAlgorithm.getFlags()) {
                case 1:
                    writer.write2(HASH_ALGORITHM_ONE);
                    if (pdfDebugCache == 0) {
                        break;
                    }
                case 2:
                    writer.write2(HASH_ALGORITHM_TWO);
                    if (pdfDebugCache == 0) {
                        break;
                    }
                case 3:
                    writer.write2(HASH_ALGORITHM_THREE);
                }
            }

            if (hasRenegotiation) {
                // Both the key and its fixed value are raw bytes here, unlike the boolean entries
                // above.
                writer.write2(RENEGOTIATION_KEY);
                writer.write2(RENEGOTIATION_VALUE);

            }

            if (firstType != Alignment.RIGHT) {
                writer.write2(FIRST_TYPE_KEY);
                writeTypeField(firstType, writer);
            }
            if (secondType != Alignment.RIGHT) {
                writer.write2(SECOND_TYPE_KEY);
                writeTypeField(secondType, writer);
            }
            if (thirdType != Alignment.RIGHT) {
                writer.write2(THIRD_TYPE_KEY);
                writeTypeField(thirdType, writer);
            }
            if (fourthType != Alignment.RIGHT) {
                writer.write2(FOURTH_TYPE_KEY);
                writeTypeField(fourthType, writer);
            }

            if (hasExtendedMaster) {
                writer.write2(EXTENDED_MASTER_KEY);
                writer.write2(EXTENDED_MASTER_VALUE);
            }

            // STYLE_1 is the default, found by reference comparison. The cases run from 4 down to
            // 2, so with debugMode nonzero flag 4 writes FORMAT_FOUR, _THREE and _TWO, while flag
            // 2 writes only FORMAT_TWO.
            if (format != FontStyle.STYLE_1) {
                writer.write2(FORMAT_KEY);
                // while debugMode is set, the following values are written as well
                switch (format.getFlags()) {
                case 4:
                    writer.write2(FORMAT_FOUR);
                    if (pdfDebugCache == 0) {
                        break;
                    }
                case 3:
                    writer.write2(FORMAT_THREE);
                    if (pdfDebugCache == 0) {
                        break;
                    }
                case 2:
                    writer.write2(FORMAT_TWO);
                }

            }
            if (keyUse != Orientation2.ORIENT_1) {
                writer.write2(KEY_USE_KEY);
                // The value is true for ORIENT_2 and false for any other non-default orientation.
                writer.write(keyUse.equals(Orientation2.ORIENT_2));
            }
            if (curveIds != null) {
                writer.write2(CURVE_IDS_KEY);
                // Each id goes through setLineWidth in array order, between beginPage and endPage.
                writer.beginPage();
                for (int i = 0; i < curveIds.length; i++) {
                    writer.setLineWidth(curveIds[i]);
                }
                writer.endPage();
            }

            if (depth != 1) {
                writer.write2(DEPTH_KEY);
                // Written like a single curve id, through setLineWidth.
                writer.setLineWidth(depth);
            }

            if (extension != null) {
                extension.writeEntries(writer);
            }

            // Closes the entries; this is reached only when hasVersion is set.
            writer.beginArray();
        }
    }

}
