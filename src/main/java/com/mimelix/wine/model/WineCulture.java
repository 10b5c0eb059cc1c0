/*
 * Plain mutable holder of string fields for one item (title, note, people, date, del flag, page,
 * image, ID), alongside fields named isok, info, data, type and pagecount. The seven-argument
 * constructor fills only the item fields other than HJC_ID, and the no-argument constructor leaves
 * every field null. Each getter and setter reads or writes its field directly, with no checks or
 * conversion.
 */
package com.mimelix.wine.model;

public class WineCulture {
	private String HJC_ID;
	private String HJC_Title;
	private String HJC_Note;
	private String HJC_People;
	private String HJC_Date;
	private String HJC_Del;
	private String Page;
	private String HJC_Image;
	private String isok;
	private String info;
	/**
	 * Typed as Object, so whatever is stored comes back uncast and callers must cast it to the
	 * type they expect.
	 */
	private Object data;
	private String type;
	/**
	 * Held as a String, so any numeric use of it needs parsing first.
	 */
	private String pagecount;
	
	
	

	
	public String getIsok() {
		return isok;
	}
	public void setIsok(String isok) {
		this.isok = isok;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
	public String getPagecount() {
		return pagecount;
	}
	public void setPagecount(String pagecount) {
		this.pagecount = pagecount;
	}
	/**
	 * HJC_ID is not a parameter, so it stays null until setHJC_ID is called.
	 */
	public WineCulture(String hJC_Title, String hJC_Note, String hJC_People,
			String hJC_Date, String hJC_Del, String page, String hJC_Image) {
		this.HJC_Title = hJC_Title;
		this.HJC_Note = hJC_Note;
		this.HJC_People = hJC_People;
		this.HJC_Date = hJC_Date;
		this.HJC_Del = hJC_Del;
		this.Page = page;
		this.HJC_Image = hJC_Image;
	}
	public WineCulture() {
	}
	public String getHJC_Image() {
		return HJC_Image;
	}
	public void setHJC_Image(String hJC_Image) {
		HJC_Image = hJC_Image;
	}
	public String getHJC_ID() {
		return HJC_ID;
	}
	public void setHJC_ID(String hJC_ID) {
		HJC_ID = hJC_ID;
	}
	public String getHJC_Title() {
		return HJC_Title;
	}
	public void setHJC_Title(String hJC_Title) {
		HJC_Title = hJC_Title;
	}
	public String getHJC_Note() {
		return HJC_Note;
	}
	public void setHJC_Note(String hJC_Note) {
		HJC_Note = hJC_Note;
	}
	public String getHJC_Del() {
		return HJC_Del;
	}
	public void setHJC_Del(String hJC_Del) {
		HJC_Del = hJC_Del;
	}
	public String getHJC_People() {
		return HJC_People;
	}
	public void setHJC_People(String hJC_People) {
		HJC_People = hJC_People;
	}
	public String getHJC_Date() {
		return HJC_Date;
	}
	public void setHJC_Date(String hJC_Date) {
		HJC_Date = hJC_Date;
	}
	public String getPage() {
		return Page;
	}
	public void setPage(String page) {
		Page = page;
	}
	
	
}
