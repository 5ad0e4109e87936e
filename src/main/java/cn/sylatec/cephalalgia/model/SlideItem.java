/*
 * Holds one slide's image source and title, filled by Article.parseArticle.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;

/**
 * 幻灯片
 * 
 */
public final class SlideItem implements Serializable {
	public String imgsrc;
	public String title;
}
