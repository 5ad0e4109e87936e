/*
 * Parses one journal issue response into its volume, issue number, year, date and a list of
 * article maps. parseIssue first checks "status", then takes the volume and issue either from the
 * JSON or from the caller, and in both cases hands the article list to parseContents. Status -1
 * throws ApiException with code 1; status 0 or any other value returns null.
 */
package cn.sylatec.cephalalgia.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于期的Model
 * 
 */
public final class JournalIssue {
	private String volume;
	private String issue;
	private String year;
	private String date;
	/**
	 * Each element is a Map with the string keys id, typeName, title, author and pg, in the order
	 * of the JSON "contents" array.
	 */
	private List contents;

	/**
	 * 解析期数据
	 */
	public static JournalIssue parseIssue(JSONObject json, String volume,
			String issue) throws ApiException {
		JournalIssue journalIssue = null;

		if (!json.has("status")) {
			ResponseCode resp = ResponseCode
					.fromCode(ResponseCode.networkErrorCode);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}

		int status = AppUtils.optInt(json, "status", 0);
		if (status == 1) {
			journalIssue = new JournalIssue();
			Map pagemap = new HashMap();
			// With a blank volume argument, both numbers are read from the response and the issue
			// argument is ignored. Otherwise the caller's values are stored as given, and only
			// year and date are read.
			if (AppUtils.isBlank(volume))// 没有卷号时从json读取卷和期
			{
				String issueStr = AppUtils.optString(json, "issue", "");
				// Single-digit issues get a leading zero, so "3" becomes "03", while "12" and an
				// empty string are left unchanged. The caller-supplied issue in the else branch is
				// not padded.
				if (issueStr.length() == 1) {
					issueStr = "0" + issueStr;
				}
				journalIssue.issue = issueStr;

				journalIssue.year = AppUtils.optString(json, "year", "");
				journalIssue.date = AppUtils.optString(json, "date", "");
				journalIssue.volume = AppUtils.optString(json, "vol", "");

				// Only the "last" object's vol and issue are recorded here, while the other branch
				// records lvol, lissue, nvol and nissue from "l_n".
				JSONObject lastJson = AppUtils.optJsonObjectOrEmpty(json,
						"last");
				String lastVol = AppUtils.optString(lastJson, "vol", "");
				String lastIssue = AppUtils.optString(lastJson, "issue", "");

				pagemap.put("lastVol", lastVol);
				pagemap.put("lastIssue", lastIssue);
			} else {
				journalIssue.issue = issue;
				journalIssue.volume = volume;

				journalIssue.year = AppUtils.optString(json, "year", "");
				journalIssue.date = AppUtils.optString(json, "date", "");

				// for page map
				JSONObject l_nJson = AppUtils
						.optJsonObjectOrEmpty(json, "l_n");
				String lastVol = AppUtils.optString(l_nJson, "lvol", "");
				String lastIssue = AppUtils.optString(l_nJson, "lissue", "");
				String nextVol = AppUtils.optString(l_nJson, "nvol", "");
				String nextIssue = AppUtils.optString(l_nJson, "nissue", "");

				pagemap.put("lastVol", lastVol);
				pagemap.put("lastIssue", lastIssue);
				pagemap.put("nextVol", nextVol);
				pagemap.put("nextIssue", nextIssue);
			}
			journalIssue.contents = parseContents(json);
		} else if (status == -1) {
			ResponseCode resp = ResponseCode.fromCode(1);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}
		return journalIssue;
	}

	/**
	 * 解析期中包含文章的json
	 */
	private static List parseContents(JSONObject json) {
		List list = new ArrayList();
		JSONArray contentsArray = AppUtils.optJsonArray(json, "contents");
		int contentLength = contentsArray.length();
		for (int j = 0; j < contentLength; j++) {
			JSONObject objSection = AppUtils.optJsonObject(contentsArray, j);
			String id = AppUtils.optString(objSection, "id", "");
			String typeName = AppUtils.optString(objSection, "typeName", "");
			String title = AppUtils.optString(objSection, "title", "");
			String author = AppUtils.optString(objSection, "author", "");
			String pg = AppUtils.optString(objSection, "pg", "");

			Map article = new HashMap();
			article.put("id", id);
			article.put("typeName", typeName);
			article.put("title", title);
			article.put("author", author);
			article.put("pg", pg);
			list.add(article);
		}
		return list;
	}

	public final List getContents()
	{
		return this.contents;
	}

	public final String getIssue()
	{
		return this.issue;
	}

	public final String getVolume()
	{
		return this.volume;
	}

	public final String getYear()
	{
		return this.year;
	}
	
	public final String getDate()
	{
		return this.date;
	}
	
}
