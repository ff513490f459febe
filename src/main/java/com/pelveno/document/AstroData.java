/*
 * Form-level element that holds default appearance settings (font, size 12, colour), a read-only
 * flag, a field registry, attributes, an optional parent, a resource and listeners. write frames
 * writeBody, which emits each entry only when it is set, in a fixed order. writeAppearance builds
 * the default label on its first call and registers the default font in the format array; after
 * that it writes an entry only when the font, size or colour differ from the defaults. writeParent
 * keeps the first element it gets as the parent and writes references for later, different ones.
 * notifyChildren sends a FormEvent to each registered listener.
 */
package com.pelveno.document;

import com.evvavel.sign.Colors;
import com.evvavel.sign.Element;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Primitive;
import com.calnodor.layout.TextRun;
import com.a.a.parse.PdfString;
import com.a.a.parse.Token;
import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class AstroData extends Element {
   private static byte[] readOnlyTag = new byte[0];

   private static byte[] bodyTag = new byte[0];
   private static byte[] modeTag = new byte[0];
   /**
    * Decoded once when the class loads, and appended between the size and the colour in
    * buildLabel.
    */
   private static String operator = xorDecode(stringToChars(""));
   static byte[] parentTag = { 'D', 'R' };
   static byte[] appearanceTag = { 'D', 'A' };
   static byte[] resourceTag = new byte[0];
   /**
    * Created on the first getFormat call.
    */
   private ObjectArray format = null;
   private PdfString appearance = null;
   /**
    * Set to true on the first writeAppearance call and never reset here, so writeBody then writes
    * the built label.
    */
   private boolean needsUpdate = false;
   private Token resource = null;
   private Element parent = null;
   private String label = null;
   private TextRun defaultFont = FontMetrics.getDefaultMetrics();
   private float fontSize = 12f;
   private Primitive defaultColor = Colors.transparent();
   private Mode mode = Mode.ZERO;
   private boolean hidden = false;
   private LineSpacing direction = LineSpacing.NONE;

   private ChildList attributes = new ChildList();
   private ResourceRegistry childList = new ResourceRegistry(this, null);
   private boolean readOnly = false;
   private int count = 0;
   private ArrayList children = new ArrayList();
   public AstroData() {
      super();
      // Each new form built while Node.traceEnabled is true flips the shared static
      // Element.debugEnabled.
      boolean initArg = Node.traceEnabled;
      if (initArg)
         Element.debugEnabled = !Element.debugEnabled;
   }

   @Override
   public void write(ContentWriter content) {
      content.beginStream();
      content.endStream();
      writeBody(content);
      content.beginArray();
      content.endArray();
   }

   // Builds the default appearance string: font, size, operator and colour
   private String buildLabel(TextRun font, float fontSize,
      Primitive fillPaint) {
      boolean b = Node.traceEnabled;
      StringBuffer sb = new StringBuffer("");
      // A null font falls back to defaultFont, a negative size to this.fontSize, and a null paint
      // to defaultColor. For example, (null, -1, null) gives the default font text, a space,
      // "12.0", the operator, then the default colour's text.
      if (font == null) {
         sb.append(defaultFont.getText());
         if (b) sb.append(font.getText());
      } else
         sb.append(font.getText());
      sb.append(" ");
      if (fontSize >= 0) {
         sb.append(fontSize);
         if (b) sb.append(this.fontSize);
      } else
         sb.append(this.fontSize);
      sb.append(operator);
      if (fillPaint == null) {
         defaultColor.appendTo(sb);
         if (b) fillPaint.appendTo(sb);
      } else
         fillPaint.appendTo(sb);
      return sb.toString();
   }

   public void writeParent(ContentWriter content, Element obj) {
      // The first call only stores obj and writes nothing; later calls write parentTag and a
      // reference only when obj is a different object.
      if (parent == null) {
         parent = obj;
         return;
      }
      if (parent != obj ) {
         content.write2(parentTag);
         content.writeObject(obj);
      }
   }

   // Writes an appearance entry unless it equals the form's default one
   public void writeAppearance(ContentWriter content, TextRun font, float fontSize,
      Primitive color) {
      // On the first call this marks needsUpdate, adds the default font to the format array and
      // builds the label from the defaults.
      if (label == null) {
         needsUpdate = true;
         getFormat().add(defaultFont);
         label = buildLabel(defaultFont, this.fontSize, defaultColor);
      }
      // Font is compared by identity, size exactly and colour with equals; needsUpdate is already
      // true here.
      if (needsUpdate && font == defaultFont && fontSize == this.fontSize && defaultColor.equals(color))
         return;
      content.write2(appearanceTag);
      content.write2(buildLabel(font, fontSize, color));
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String xorDecode(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         switch (i % 5) {
            // The key repeats every five positions: 114, 21, 64, 77, 100.
            case 0: xor = 114;
               break;
            case 1: xor = 21;
               break;
            case 2: xor = 64;
               break;
            case 3: xor = 77;
               break;
            default: xor = 100;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      return new String(chars).intern();
   }

   private static char[] stringToChars(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 100.
      if (chars.length == 1) chars[0] ^= 100;
      return chars;
   }

   protected void writeBody(ContentWriter content) {
      boolean b = Node.traceEnabled;
      // The read-only entry comes first and is written only when the flag is set.
      if (readOnly) {
         content.write2(readOnlyTag);
         content.write(true);
      }
      content.write2(bodyTag);
      content.beginPage();
      // The registry's entries are always framed, even when it holds none.
      childList.writeAll(content);
      content.endPage();
      // Uses an identity check, which works because LineSpacing is final with a private
      // constructor, so NONE is the only instance with its value.
      if (direction != LineSpacing.NONE) {
         content.write((byte) 81);
         content.setLineWidth(direction.getFlags());
      }
      if (mode != Mode.ZERO) {
         content.write2(modeTag);
         content.setLineWidth(mode.getFlags());
      }
      if (this.attributes.size() > 0)
         attributes.writeChildren(content);
      if (this.parent != null) {
         content.write2(parentTag);
         content.writeObject(parent);
      }
      if (this.label != null) {
         content.write2(appearanceTag);
         // needsUpdate is true whenever label has been set by writeAppearance, so the built label
         // is written.
         if (this.needsUpdate) {
            content.write2(label);
            if (b)
               appearance.write(content);
         } else {
            appearance.write(content);
         }
      }
      // The resource entry is left out for read-only forms.
      if (this.resource != null && !readOnly) {
         content.write2(resourceTag);
         resource.write(content);
      }
      // When debugEnabled is set, traceEnabled becomes the opposite of the value read at the start
      // of this method.
      if (Element.debugEnabled)
         Node.traceEnabled = !b;
   }

   public ObjectArray getFormat() {
      if (format == null)
         format = new ObjectArray();
      return format;
   }

   public boolean isReadOnly() {
      return readOnly;
   }

   public boolean isHidden() {
      return hidden;
   }

   public void writeTree(ContentWriter content) {
      // Offers the format array as the parent, so the first call only stores it.
      writeParent(content, getFormat());
   }

   public ResourceRegistry getChildList() {
      return childList;
   }

   public void notifyChildren() {
      if (children.size() <= 0) return;
      int i = 0;
      // children.size() is read again on each pass, so listeners added during notification are
      // called too; null entries are skipped, and each listener gets a new FormEvent whose source
      // is this form.
      if (Node.traceEnabled || i < children.size()) do {
            ElementListener elementListener = (ElementListener) children.get(i);
            if (elementListener != null) elementListener.handle(new FormEvent(this));
         } while (++i < children.size());
   }
}
