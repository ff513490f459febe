/*
 * An EventObject whose source is the AstroData form; AstroData.notifyChildren creates one for each
 * listener it calls.
 */
package com.pelveno.document;

import java.util.EventObject;

public class FormEvent extends EventObject
{
   FormEvent(AstroData form) {
      super(form);
   }
}
