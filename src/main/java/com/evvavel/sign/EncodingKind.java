/*
 * Defines three fixed instances built on PdfFlags with kind numbers 1 to 3, each reporting a label
 * taken from a table built at class load. The constructor is private, so these are the only
 * instances this class creates. Equality compares only the number returned by getFlags, and
 * toString returns the same text as label.
 */
package com.evvavel.sign;

/**
 * Enumerated kind with three predefined values, each with its own label.
 */
public final class EncodingKind extends PdfFlags {

    /**
     * Declared before the three constants because static initializers run in textual order, so the
     * table is filled before any instance exists and label() never reads a null array.
     */
    private static String[] labels = {
        decode(""),
        decode(""),
        decode("")
    };

    public static final EncodingKind ONE = new EncodingKind(1);

    public static final EncodingKind TWO = new EncodingKind(2);

    public static final EncodingKind THREE = new EncodingKind(3);

    private EncodingKind(int kind) {
        super(kind);
    }

    /**
     * The XOR key cycles through 0x58, 0x1b, 0x4d, 0x53 and 0x6a by position; a lone character is
     * first XORed with 0x6a, giving a net key of 0x32.
     */
    private static String decode(String raw) {
        char[] chars = toCharsForDecode(raw);
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x58; break;
                case 1: key = 0x1b; break;
                case 2: key = 0x4d; break;
                case 3: key = 0x53; break;
                default: key = 0x6a; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toCharsForDecode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x6a;
        }
        return chars;
    }

    /** Returns the label for this kind, or its number for an unknown kind. */
    public String label() {
        // Kind 3 maps to index 0, not 3, and a number outside 1 to 3, such as 7, comes back as the
        // text "7".
        switch (getFlags()) {
            case 1: return labels[1];
            case 2: return labels[2];
            case 3: return labels[0];
            default: return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EncodingKind) {
            return ((EncodingKind) other).getFlags() == getFlags();
        }
        return false;
    }

    @Override
    public String toString() {
        return label();
    }
}
