/*
 * Named form field that can be attached once to an AstroData form and a parent node; attaching
 * creates its child registry. write frames writeBody, which writes a reference to the parent, the
 * children, and then, for a non-empty name, the name, alias, description and, when hasExtraFlag
 * allows, the flags. rename updates the parent's registry before changing the name. traceEnabled
 * is a global switch read and flipped by AstroData and read by ChildList.
 */
package com.pelveno.document;

import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class Node extends Element {
   /**
    * Shared by all nodes and forms; AstroData.writeBody flips it when Element.debugEnabled is set.
    */
   public static boolean traceEnabled = false;
   private boolean initialized = false;
   private AstroData owner = null;
   private Node parent = null;
   private String name;
   private ElementFlags flagSet;
   /**
    * Stays null until attach runs, and writeBody calls children.size() without a check, so a node
    * must be attached before it is written.
    */
   private ResourceRegistry children = null;
   private String alias = "";
   private String description = "";
   private static String attachedMessage;
   private static byte[] parentRefTag = new byte[0];

   private static byte[] childrenTag = new byte[0];

   private static byte[] aliasTag = new byte[]{'T', 'U'};
   private static byte[] descriptionTag = new byte[]{'T', 'M'};
   private static byte[] flagsTag = new byte[]{ 'F', 'f' };

   protected static final byte[] apTag = new byte[]{ 65, 80 };

   protected static final byte[] asTag = new byte[]{ 65, 83 };

   protected static final byte[] emptyF = new byte[0];
   protected static final byte[] emptyG = new byte[0];
   protected static final byte[] emptyH = new byte[0];
   protected static final byte[] mkTag = new byte[]{ 77, 75 };

   protected static final byte[] bcTag = new byte[]{ 66, 67 };
   protected static final byte[] bgTag = new byte[]{ 66, 71 };
   protected static final byte[] dvTag = new byte[]{ 68, 86 };
   static byte[] fieldTypeTag = new byte[]{ 70, 84 };
   static byte[] defaultResourcesTag = new byte[]{ 68, 82 };
   static byte[] defaultAppearanceTag = new byte[]{ 68, 65 };

   static {
      attachedMessage = decodeString(xorCharArray(""));
   }

   public Node(String name) {
      // Uses FLAG_0, whose value is 0.
      this(name, ElementFlags.FLAG_0);
   }

   public Node(String name, ElementFlags flags) {
      this.name = name;
      this.flagSet = flags;
   }

   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 103.
      if (chars.length == 1) chars[0] ^= 103;
      return chars;
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int key;
         switch (i % 5) {
            case 0:
               key = 38;
               break;
            case 1:
               key = 80;
               break;
            case 2:
               key = 5;
               break;
            case 3:
               key = 83;
               break;
            default:
               key = 103;
               break;
         }
         chars[i] = (char) (c ^ key);
      }
      return new String(chars).intern();
   }

   public ArrayList filter(ArrayList list) {
      // Returns the same list object unchanged.
      return list;
   }

   @Override
   public int getKind() {
      return 1;
   }

   void attach(AstroData form, Node node) {
      // A second attach throws, so a node belongs to at most one form.
      if (this.owner != null)
         throw new PdfException(attachedMessage);
      this.owner = form;
      this.parent = node;
      // The registry is tied to both the owning form and this node.
      children = new ResourceRegistry(form, this);
   }

   @Override
   public void write(ContentWriter content) {
      content.beginStream();
      content.endStream();
      writeBody(content);
      content.beginArray();
      content.endArray();
   }

   public void rename(String string) {
      // The parent's registry is renamed first, using the old name; setting the field first would
      // pass the new name as the old one.
      if (parent != null)
         parent.getChildList().rename(name, string);
      this.name = string;
   }

   @Override
   public Permissions getFlags() {
      return Permissions.FLAGS_32;
   }

   protected void writeBody(ContentWriter content) {
      if (this.parent != null) {
         content.write2(parentRefTag);
         // The parent is registered in the document's object table and written as an offset, not
         // inline.
         content.writeOffset(
            content.getObjectTable().register(parent));
      }
      // The children entry is left out when the registry is empty.
      if (children.size() > 0) {
         content.write2(childrenTag);
         content.beginPage();
         children.writeAll(content);
         content.endPage();
      }
      // With an empty name, the name, alias, description and flags entries are all skipped.
      if (!isEmptyName()) {
         if (name.length() > 0) {
            content.write((byte) 84);
            content.write2(name);
         }
         if (this.alias.length() > 0) {
            content.write2(aliasTag);
            content.write2(alias);
         }
         if (description.length() > 0) {
            content.write2(descriptionTag);
            content.write2(description);
         }
         // Returns false in this class, so this block runs only in an override that returns true.
         if (hasExtraFlag()) {
            ElementFlags elementFlags = this.flagSet;
            // addFlag is called on the node's own flag object, which elementFlags refers to; for
            // example, flags of 0 become 1 in a read-only document, and the entry is then written.
            if (content.getDocument().getOptions().isReadOnly())
               elementFlags.addFlag(1);
            // The flags entry is left out when the value is 0.
            if (elementFlags.getFlags() != 0) {
               content.write2(flagsTag);
               content.setLineWidth(elementFlags.getFlags());
            }
         }
      }
   }

   public void setAlias(String alias) {
      this.alias = alias;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public boolean hasExtraFlag() {
      return false;
   }

   public boolean isEmptyName() {
      // name must be non-null, or this call fails.
      return name.length() == 0;
   }

   public ResourceRegistry getChildList() {
      return children;
   }

   public boolean hasChildren() {
      return this.children != null && children.size() > 0;
   }

   public String getName() {
      return name;
   }

   public Node getParent() {
      return parent;
   }

   public AstroData getForm() {
      return owner;
   }
}
