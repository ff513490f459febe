/*
 * List of Elements written as a tagged, page-framed sequence of object references; size() lets
 * callers such as AstroData skip writing when the list is empty.
 */
package com.pelveno.document;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class ChildList
{
   private static byte[] childTag = new byte[]{ 67, 79 };

   private ArrayList children = new ArrayList();

   ChildList() {}

   void writeChildren(ContentWriter content) {
      content.write2(childTag);
      content.beginPage();
      boolean b = Node.traceEnabled;
      int i = 0;
      // The do-while writes one reference per element; the guard stops it from running on an empty
      // list while tracing is off.
      if (b || i < children.size()) do {
            content.writeObject((Element)
            children.get(i));
         } while (++i < children.size());
      content.endPage();
   }

   public int size() {
      return children.size();
   }
}
