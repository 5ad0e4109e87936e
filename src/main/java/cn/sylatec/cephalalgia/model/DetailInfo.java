/*
 * Plain holder for a title, subtitle, summary, authors string and link, set and read only through
 * its getters and setters, with no parsing or checks.
 */
package cn.sylatec.cephalalgia.model;

/**
 * Every field starts as null until its setter is called.
 */
public final class DetailInfo {
	private String title;
	private String subtitle;
	private String summary;
	private String authors;
	private String link;

	public final String getTitle()
	{
		return this.title;
	}

	public final void setTitle(String title)
	{
		this.title = title;
	}

	public final String getSubtitle()
	{
		return this.subtitle;
	}

	public final void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public final String getSummary()
	{
		return this.summary;
	}

	public final void setSummary(String summary)
	{
		this.summary = summary;
	}

	public final String getAuthors()
	{
		return this.authors;
	}

	public final void setAuthors(String authors)
	{
		this.authors = authors;
	}

	public final String getLink()
	{
		return this.link;
	}

	public final void setLink(String link)
	{
		this.link = link;
	}

}
