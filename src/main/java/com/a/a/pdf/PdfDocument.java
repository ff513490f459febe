/*
 * Collects the per-document resource holders and writes them as one block: the resource
 * dictionary, object index, image dictionary, set and shading lists, font dictionary and object
 * list. write first emits the fixed names through write2, between endStream, beginPage and endPage
 * calls. It then lets each holder write itself in a fixed order and finishes with beginArray. The
 * getters expose the resource dictionary, object index and font dictionary, so pages can register
 * fonts, objects and colour records while their content is generated.
 */
package com.a.a.pdf;

public class PdfDocument
{
	private static byte[] headerBytes = { 'R', 'e', 's', 'o', 'u', 'r', 'c', 'e', 's' };
	private static byte[] pageBytes = { 'P', 'r', 'o', 'c', 'S', 'e', 't' };
	private static byte[] firstEntry = { 'P', 'D', 'F' };
	private static byte[] secondEntry = { 'T', 'e', 'x', 't' };
	private static byte[] thirdEntry = { 'I', 'm', 'a', 'g', 'e', 'B' };
	private static byte[] fourthEntry = { 'I', 'm', 'a', 'g', 'e', 'C' };
	private static byte[] fifthEntry = { 'I', 'm', 'a', 'g', 'e', 'I' };
	private ObjectIndex pageTree;
	private ResourceDict resourceDict;
	private SetListWriter annotations;
	private ShadingList shadings;
	private FontDict fontDict;
	private ObjectListWriter patternDict;
	private ImageDict imageDict;

	public PdfDocument()
	{
		this.pageTree = new ObjectIndex();
		this.resourceDict = new ResourceDict();
		this.annotations = new SetListWriter();
		this.shadings = new ShadingList();
		this.fontDict = new FontDict();
		this.patternDict = new ObjectListWriter();
		this.imageDict = new ImageDict();
	}

	public ResourceDict getResourceDict()
	{
		return this.resourceDict;
	}

	public void write(ContentWriter objectWriter)
	{
		objectWriter.write2(headerBytes);
		objectWriter.endStream();
		objectWriter.write2(pageBytes);
		objectWriter.beginPage();
		objectWriter.write2(firstEntry);
		objectWriter.write2(secondEntry);
		objectWriter.write2(thirdEntry);
		objectWriter.write2(fourthEntry);
		objectWriter.write2(fifthEntry);
		objectWriter.endPage();
		// Holders are written after the fixed name list in this order; ObjectListWriter and
		// SetListWriter write nothing when their item lists are null.
		this.resourceDict.write(objectWriter);
		this.pageTree.writeTo(objectWriter);
		this.imageDict.write(objectWriter);
		this.annotations.write(objectWriter);
		this.shadings.write(objectWriter);
		this.fontDict.write(objectWriter);
		this.patternDict.write(objectWriter);
		objectWriter.beginArray();
	}

	public ObjectIndex getPageTree()
	{
		return this.pageTree;
	}

	public FontDict getFontDict()
	{
		return this.fontDict;
	}
}
