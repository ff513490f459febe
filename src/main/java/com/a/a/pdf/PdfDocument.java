package com.a.a.pdf;

public class PdfDocument
{
	private static byte[] headerBytes = {};
	private static byte[] pageBytes = {};
	private static byte[] firstEntry = {};
	private static byte[] secondEntry = {};
	private static byte[] thirdEntry = {};
	private static byte[] fourthEntry = {};
	private static byte[] fifthEntry = {};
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
		objectWriter.writeBytes(headerBytes);
		objectWriter.endStream();
		objectWriter.writeBytes(pageBytes);
		objectWriter.beginPage();
		objectWriter.writeBytes(firstEntry);
		objectWriter.writeBytes(secondEntry);
		objectWriter.writeBytes(thirdEntry);
		objectWriter.writeBytes(fourthEntry);
		objectWriter.writeBytes(fifthEntry);
		objectWriter.endPage();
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
