/*
 * Groups drawing operations and replays them onto a page in insertion order. add appends each
 * operation to the element list, indexes it by label when a name table exists, and also records it
 * in a second list if it is a Container. apply sets the page flags from each element just before
 * calling that element's apply. Both lists are created lazily on the first add, so a group that
 * never had anything added draws nothing.
 */
package com.pelveno.drawing;

import com.evvavel.sign.Operation;
import com.evvavel.sign.PdfException;
import com.a.a.pdf.PdfPage;

import java.util.ArrayList;
import java.util.Hashtable;

public class ElementGroup
extends Operation
implements Container {
    /**
     * Message prefixes built at class load; add uses index 0 and apply uses index 2.
     */
    private static String[] messages = new String[]{ElementGroup.xorDecode(ElementGroup.toKeyChars("")), ElementGroup.xorDecode(ElementGroup.toKeyChars("")), ElementGroup.xorDecode(ElementGroup.toKeyChars("")), ElementGroup.xorDecode(ElementGroup.toKeyChars(""))};
    private ArrayList elements = null;
    private ArrayList containers = null;
    private Hashtable elementsByName = null;
    private long version = 1979032355532309791L;

    public ElementGroup() {
        // Calls Operation's checkVersion explicitly, because this class overrides checkVersion
        // with an empty body.
        super.checkVersion(this.version);
    }

    /**
     * Same XOR-in-place scheme as in the other classes, except that positions 0 and 2 share the
     * mask 82.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char ch = chars[i];
            int mask;
            switch (i % 5) {
                case 1: {
                    mask = 25;
                    break;
                }
                case 3: {
                    mask = 37;
                    break;
                }
                case 0: 
                case 2: {
                    mask = 82;
                    break;
                }
                default: {
                    mask = 24;
                    break;
                }
            }
            ch = (char)(ch ^ mask);
            chars[i] = ch;
        }
        return new String(chars).intern();
    }

    private static char[] toKeyChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 24);
        }
        return chars;
    }

    /**
     * Creates the list on first need; apply treats a null list as empty.
     */
    private void ensureElements() {
        if (this.elements != null) {
            return;
        }
        this.elements = new ArrayList();
    }

    private void ensureContainers() {
        if (this.containers != null) {
            return;
        }
        this.containers = new ArrayList();
    }

    @Override
    protected void checkVersion(long revision) {
    }

    /**
     * The list keeps every operation, duplicates included. In the label table a repeated label
     * replaces the earlier entry, and an operation with a null or empty label is listed but not
     * indexed. A NullPointerException from the table is rethrown as a PdfException with the
     * message prefix.
     */
    public void add(Operation op) {
        this.ensureElements();
        this.elements.add(op);
        if (this.elementsByName != null && op.getLabel() != null && op.getLabel().length() > 0) {
            try {
                this.elementsByName.put(op.getLabel(), op);
            }
            catch (NullPointerException ex) {
                throw new PdfException(messages[0] + ex);
            }
        }
        if (op instanceof Container) {
            this.ensureContainers();
            this.containers.add((Container)op);
        }
    }

    @Override
    public void apply(PdfPage page) {
        if (this.elements == null) {
            return;
        }
        int idx = 0;
        // The size is read on every pass, so operations appended while apply runs are drawn as
        // well.
        while (idx < this.elements.size()) {
            Operation e;
            try {
                e = (Operation)this.elements.get(idx);
            }
            catch (IndexOutOfBoundsException ex) {
                // An out-of-range index is reported as a PdfException with its own prefix.
                throw new PdfException(messages[2] + ex);
            }
            // Set before each child draws, so every child starts from its own flags and not those
            // left by the previous one.
            page.setFlags(e.getFlags());
            e.apply(page);
            ++idx;
        }
    }
}
