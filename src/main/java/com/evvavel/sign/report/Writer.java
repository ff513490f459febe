/*
 * Text accumulates in one buffer in call order, and nothing reaches the output until flushTo
 * writes it all at once. begin and end wrap the packet, startTag opens a description and counts it
 * in open, and endBlock closes one, so callers nest them in that order. readDate, readName and
 * readValue fetch straight from the document taken at construction.
 */
package com.evvavel.sign.report;

import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * Collects the XML of a metadata report and writes it as the metadata stream object; the read methods give
 * the document values the blocks put in.
 */
public class Writer
{
  private static byte[] METADATA = { 'M', 'e', 't', 'a', 'd', 'a', 't', 'a' };
  private static byte[] XML = { 'X', 'M', 'L' };
  private ClassWriter document;
  private StringBuffer text = new StringBuffer();
  private int open;

  public Writer(ContentWriter paramContentWriter) {
    this.document = paramContentWriter.getDocument();
  }

  public void begin() {
    write("<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">\n"
        + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">\n");
  }

  public void end() {
    write("</rdf:RDF>\n</x:xmpmeta>\n<?xpacket end=\"w\"?>");
  }

  public void startTag(String prefix, String uri, String about) {
    write("<rdf:Description rdf:about=\"" + about.trim() + "\" xmlns:" + prefix + "=\"" + uri + "\">\n");
    this.open++;
  }

  public void endBlock() {
    // Unmatched calls write nothing, so close tags never outnumber the opened descriptions.
    if (this.open == 0) return;
    this.open--;
    write("</rdf:Description>\n");
  }

  public void write(String paramString) {
    this.text.append(paramString);
  }

  public String readContent() {
    return null;
  }

  public Date readDate() {
    return this.document.getCreatedDate();
  }

  public String readName() {
    return this.document.getName();
  }

  public String readValue() {
    return this.document.getSignatureValue();
  }

  /** Writes the collected XML as the metadata stream object. */
  public void flushTo(ContentWriter paramContentWriter) {
    byte[] data;
    try {
      // The length is the UTF-8 byte count, not the char count: the byte-order mark in begin alone
      // takes three bytes for one char.
      data = this.text.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      data = this.text.toString().getBytes();
    }
    paramContentWriter.beginStream();
    paramContentWriter.endStream();
    paramContentWriter.write2(Element.TYPE_KEY);
    paramContentWriter.write2(METADATA);
    paramContentWriter.write2(Element.SUBTYPE_KEY);
    paramContentWriter.write2(XML);
    paramContentWriter.write2(Element.LENGTH_KEY);
    // The byte count goes out as the value of the length key, before the data itself.
    paramContentWriter.setLineWidth(data.length);
    paramContentWriter.beginArray();
    paramContentWriter.write(data, data.length);
    paramContentWriter.endArray();
  }
}
