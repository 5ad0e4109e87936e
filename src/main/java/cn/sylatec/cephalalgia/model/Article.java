/*
 * Builds an article from a JSON object by copying its string fields, each read with an
 * empty-string default. When the "ppt" flag is set, it also builds a list of slides made of
 * SlideItem values.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.sylatec.sso.util.AppUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于文章的Model
 * 
 */
public final class Article implements Serializable {
	/**
	 * When true, parseArticle fills ppts. When false, ppts stays null, so readers should check
	 * this flag first.
	 */
	public boolean ppt;
	/**
	 * Holds SlideItem elements in the order of the JSON "ppts" array.
	 */
	public List ppts;
	public String author;
	public String description;
	public String pubDate;
	public String source;
	public String pmid;
	public String body;
	public String appImg;
	public String titleImg;
	public String title;
	public String videoAndroid;

	public static Article parseArticle(JSONObject json) {
		Article article = new Article();
		article.author = AppUtils.optString(json, "author", "");
		article.pubDate = AppUtils.optString(json, "pubDate", "");
		article.title = AppUtils.optString(json, "title", "");
		article.description = AppUtils.optString(json, "description", "");
		article.source = AppUtils.optString(json, "source", "");
		AppUtils.optString(json, "eid", "");
		article.pmid = AppUtils.optString(json, "pmid", "");
		// Leading and trailing whitespace is removed from the body only; the other strings are
		// kept as sent.
		article.body = AppUtils.optString(json, "body", "").trim();
		article.appImg = AppUtils.optString(json, "appImg", "");
		article.titleImg = AppUtils.optString(json, "titleImg", "");
		article.videoAndroid = AppUtils.optString(json, "videoAndroid", "");
		article.ppt = AppUtils.optBoolean(json, "ppt", false);

		// Slides are read only for ppt articles, and each array entry yields one SlideItem with
		// its image source and title.
		if (article.ppt) {
			JSONArray pptsjson = AppUtils.optJsonArray(json, "ppts");
			article.ppts = new ArrayList();
			for (int i = 0; i < pptsjson.length(); i++) {
				JSONObject slideItemJson = AppUtils
						.optJsonObject(pptsjson, i);
				SlideItem slideItem = new SlideItem();
				slideItem.imgsrc = AppUtils.optString(slideItemJson, "imgsrc",
						"");
				slideItem.title = AppUtils.optString(slideItemJson, "title", "");
				AppUtils.optString(slideItemJson, "pos", "");
				article.ppts.add(slideItem);
			}
		}
		return article;
	}
}
