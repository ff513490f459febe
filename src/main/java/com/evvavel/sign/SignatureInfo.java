/*
 * Holds the data for one signature entry: a handler key, the raw contents, a name, a reason and a
 * signing date, which SignatureInfoWriter reads. writeBody writes the handler key, then a
 * reference to a new SignatureInfoWriter built over this object. ObjectMap writes each of its
 * entries through writeBody.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.util.Date;

// Implements/extends: None
// Depends on: com.a.a.pdf.ContentWriter, com.evvavel.sign.EncodedString, com.evvavel.sign.SignatureInfoWriter, java.util.Date
public class SignatureInfo {
    private static String[] labels = new String[]{
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom(""))
    };
    private static int idCounter = 1;
    private EncodedString handler;
    private byte[] contents;
    private String name;
    private String reason;
    private Date signDate;

    private static String mixChars(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; ++index) {
            chars[index] = (char) (chars[index] ^ obfuscationKey(index));
        }
        return new String(chars).intern();
    }

    private static int obfuscationKey(int index) {
        int mod = index % 5;
        if (0 == mod) return 109;
        if (1 == mod) return 26;
        if (2 == mod) return 63;
        if (3 == mod) return 122;
        return 67;
    }

    private static char[] toCharArrayFrom(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length) {
            chars[0] = (char) (chars[0] ^ 0x43);
        }
        return chars;
    }

    /**
     * Each call wraps this object in a new SignatureInfoWriter and writes it as an object
     * reference, so the body itself comes from that writer's write method.
     */
    public void write(ContentWriter writer) {
        writer.writeObjectRef(new SignatureInfoWriter(this));
    }

    /**
     * SignatureInfoWriter writes these bytes raw after its F_KEY, next to the plain name text.
     */
    byte[] getNameBytes() {
        return EncodedString.toBytes(this.name);
    }

    public String getName() {
        return this.name;
    }

    /**
     * The handler key must be written before the reference so the two form a key/value pair.
     */
    void writeBody(ContentWriter writer) {
        this.handler.writeTo(writer);
        this.write(writer);
    }

    public String getReason() {
        return this.reason;
    }

    Date getSignDate() {
        return this.signDate;
    }

    /**
     * Returns the stored array itself, so callers share it with this object.
     */
    byte[] getContents() {
        return this.contents;
    }

    /**
     * ObjectMap calls isFlagged() on this to choose which group the entry is written in.
     */
    EncodedString getHandler() {
        return this.handler;
    }
}
