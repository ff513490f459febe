/*
 * Lazily reads document information from the catalog dictionary of an XrefTable into string
 * fields, two raw PdfString values and a Level. getRoot triggers ensureLoaded, which takes a
 * Finisher from root. It then walks the catalog's entry chain, matching each key by its hash and
 * resolving each value through that Finisher, and finally calls finish. getSource returns the
 * table without loading anything.
 */
package com.a.a.parse;

import com.evvavel.sign.Level;

public class NodeReader {
    /**
     * Supplies the Finisher used while loading; it must be set before the first getRoot call,
     * since ensureLoaded dereferences it.
     */
    private Source root;

    private XrefTable source;
    /**
     * Stays false until readFields completes, so every getRoot call before that re-reads the
     * catalog.
     */
    private boolean loaded;
    private String title;
    private String subject;
    /**
     * Kept as the resolved token itself rather than its text, unlike the string fields above.
     */
    private PdfString parent;
    private PdfString next;
    /**
     * Result of classify for the matching entry; Level.ZERO when the value is not recognised.
     */
    private Level kind;
    private String keywords;
    private String producer;
    private String creator;
    private String creationDate;

    /**
     * Two names that classify compares against the lowercased text of a string value; index 1
     * gives Level.TWO and index 0 gives Level.ONE.
     */
    private static String[] labels;

    public Source getRoot() {
        this.ensureLoaded();
        return root;
    }

    public XrefTable getSource() {
        return source;
    }

    /**
     * Same cyclic XOR scheme as the other parse classes, with its own five keys; the result is
     * interned.
     */
    private static String decodeChars(char[] var0) {
        for(int var1 = 0; var0.length > var1; ++var1) {
            char var2 = var0[var1];
            byte var3;
            switch(var1 % 5) {
                case 0:
                    var3 = 24;
                    break;
                case 1:
                    var3 = 53;
                    break;
                case 2:
                    var3 = 36;
                    break;
                case 3:
                    var3 = 55;
                    break;
                default:
                    var3 = 1;
            }

            var0[var1] = (char)(var2 ^ var3);
        }

        return (new String(var0)).intern();
    }

    /**
     * A NumberToken is matched by its getValue hash and a PdfString by its lowercased text against
     * labels. Any other token, or an unmatched number or string, gives Level.ZERO.
     */
    private Level classify(Token var1) {
        if(var1 instanceof NumberToken) {
            int var2 = ((NumberToken)var1).getValue();
            switch(var2) {
                case 5451109:
                    return Level.ONE;
                case 109497573:
                    return Level.TWO;
            }
        } else if(var1 instanceof PdfString) {
            // Lowercasing makes the match case-insensitive on the token side only; the labels are
            // compared as they stand.
            String var4 = ((PdfString)var1).getText().toLowerCase();
            if(var4.equals(labels[1])) {
                return Level.TWO;
            }

            if(var4.equals(labels[0])) {
                return Level.ONE;
            }
        }

        return Level.ZERO;
    }

    private static char[] prepareChars(String var0) {
        char[] var1 = var0.toCharArray();
        if(var1.length == 1) {
            var1[0] = (char)(var1[0] ^ 1);
        }

        return var1;
    }

    /**
     * Resolves the catalog through the Finisher and walks its entries via getParent, switching on
     * the key's getValue hash. Each value is resolved and cast to the type its field needs, so a
     * value of another type throws ClassCastException. Keys with no matching case are skipped.
     */
    private void readFields(Finisher var1) {
        // The static active flag is copied once, so the switch behaves the same way for the whole
        // walk.
        boolean var2 = active;
        if(source.getCatalog() != null) {
            // The cast assumes the resolved catalog is a DictToken.
            DictToken var3 = (DictToken)source.getCatalog().resolve(var1);
            PdfContent var4 = var3.getHead();
            if(var2 || var4 != null) {
                do {
                    // entries are matched by the hash of their key; when active, the later cases run too
                    switch(var4.getResources().getValue()) {
                        case 346508069:
                            title = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 30886429:
                            keywords = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 332800593:
                            creationDate = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 194295004:
                            producer = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 63591302:
                            creator = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 281591879:
                            subject = ((PdfString)var4.getObject().resolve(var1)).getText();
                            if(!var2) {
                                break;
                            }
                        case 348788052:
                            kind = this.classify(var4.getObject().resolve(var1));
                            if(!var2) {
                                break;
                            }
                        case 830876059:
                            next = (PdfString)var4.getObject().resolve(var1);
                            if(!var2) {
                                break;
                            }
                        case 760521591:
                            parent = (PdfString)var4.getObject().resolve(var1);
                    }

                    // Advances along the entry chain; a null parent ends the walk.
                    var4 = var4.getParent();
                } while(var4 != null);
            }
        }

        // Set even when there is no catalog, so a document without one is not re-read.
        loaded = true;
    }

    /**
     * finish runs only after readFields returns normally. If reading throws, finish is skipped and
     * loaded stays false, so the next getRoot tries again.
     */
    private void ensureLoaded() {
        if(!loaded) {
            Finisher var1 = root.getTarget();
            readFields(var1);
            var1.finish();
        }
    }

    static {
        labels = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
    }

    /**
     * Public static switch shared by all readers; readFields samples it at entry.
     */
    public static boolean active = false;
}
