/*
 * Parses an image list response into ImageItem values with a code, a title and a full image URL. A
 * missing status throws a network error, status 1 builds the list, -1 and 0 throw fixed codes, and
 * any other status returns null.
 */
package cn.sylatec.cephalalgia.model;

import java.util.ArrayList;
import java.util.List;

import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;
import cn.sylatec.sso.model.ResponseCode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于图片的Model
 * 
 */
public final class ImageItem {
	private String code;
	private String imageUrl;
	private String title;

	public static List parseImages(JSONObject json) throws ApiException {
		List list = null;

		if (!json.has("status")) {
			ResponseCode resp = ResponseCode
					.fromCode(ResponseCode.networkErrorCode);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}

		int status = AppUtils.optInt(json, "status", 0);
		if (status == 1) {
			list = new ArrayList();
			JSONArray jsonArray = AppUtils.optJsonArray(json, "contents");
			// The site prefix is read once per response and shared by every item.
			String imgSite = AppUtils.optString(json, "imgSite", "");
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject imgObj = AppUtils.optJsonObject(jsonArray, i);

				ImageItem item = new ImageItem();
				item.code = AppUtils.optString(imgObj, "code", "");
				String img = AppUtils.optString(imgObj, "img", "");
				// The URL is the site prefix, after one host name in it is replaced, followed by
				// the item's img path. A blank img leaves imageUrl null, so callers of getImageUrl
				// must allow for null.
				if (AppUtils.isNotBlank(img)) {
					item.imageUrl = imgSite.replace("devhost.example",
							"192.168.200.50:8080") + img;
				}
				item.title = AppUtils.optString(imgObj, "title", "");
				AppUtils.optString(imgObj, "nlmId", "");

				list.add(item);
			}
		} else if (status == -1) {
			ResponseCode resp = ResponseCode.fromCode(1);
			throw new ApiException(resp.getMessage(), resp.getCode());
		} else if (status == 0) {
			ResponseCode resp = ResponseCode.fromCode(49);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}

		return list;
	}

	public final String getCode()
	{
		return this.code;
	}

	public final String getImageUrl()
	{
		return this.imageUrl;
	}

	public final String getTitle()
	{
		return this.title;
	}
}
