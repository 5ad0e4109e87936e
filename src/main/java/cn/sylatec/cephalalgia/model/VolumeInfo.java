/*
 * Parses a volume list response into VolumeInfo objects, each holding a volume, a year and a list
 * of issue maps. parseVolumes checks "status", picks the array named by rtypeId inside the
 * "magazine" object, and turns each element into a VolumeInfo through parseVolume. Status -1
 * throws ApiException with code 1; status 0 and other values return null.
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
 * 关于卷和期集合的Model
 * 
 */
public final class VolumeInfo {
	private String vol;
	private String year;
	/**
	 * Each element is a Map with the string keys issue and date, in the order of the "books"
	 * array.
	 */
	private List books;

	private static VolumeInfo parseVolume(JSONObject json) {
		VolumeInfo volInfo = new VolumeInfo();
		List books = new ArrayList();
		volInfo.year = AppUtils.optString(json, "year", "");
		volInfo.vol = AppUtils.optString(json, "vol", "");

		JSONArray jsonArray = AppUtils.optJsonArray(json, "books");
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject itemObj = AppUtils.optJsonObject(jsonArray, i);
			String issue = AppUtils.optString(itemObj, "issue", "");
			// Pads single-digit issues the same way JournalIssue.parseIssue pads issues read from
			// JSON, so "7" becomes "07".
			if (issue.length() == 1) {
				issue = "0" + issue;
			}

			String date = AppUtils.optString(itemObj, "date", "");

			Map item = new HashMap();
			item.put("issue", issue);
			item.put("date", date);
			books.add(item);
		}
		volInfo.books = books;
		return volInfo;
	}

	public static List parseVolumes(JSONObject json, String rtypeId)
			throws ApiException {
		List list = null;

		if (!json.has("status")) {
			ResponseCode resp = ResponseCode
					.fromCode(ResponseCode.networkErrorCode);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}

		int status = AppUtils.optInt(json, "status", 0);
		if (status == 1) {
			list = new ArrayList();

			JSONObject sitempsObj = AppUtils.optJsonObjectOrEmpty(json,
					"magazine");
			// The rtypeId argument is the key of the array inside "magazine", so each type id
			// selects its own list of volumes.
			JSONArray jsonArray = AppUtils.optJsonArray(sitempsObj, rtypeId);
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject volObj = AppUtils.optJsonObject(jsonArray, i);
				list.add(parseVolume(volObj));
			}
		} else if (status == -1) {
			ResponseCode resp = ResponseCode.fromCode(1);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}
		return list;
	}

	public final String getVol()
	{
		return this.vol;
	}

	public final String getYear()
	{
		return this.year;
	}

	public final List getBooks()
	{
		return this.books;
	}
	
}
