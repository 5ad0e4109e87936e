/*
 * Parses a gift exchange page response into a GiftPage holding the total count, the current points
 * and a list of Gift entries. When "success" is false, it throws an ApiException built from the
 * response's error fields instead. Gift itself is read-only after parsing, exposing its id,
 * picture path, title and point value through getters.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于积分兑换的Model
 * 
 */
public final class Gift implements Serializable {
	private int id;
	private String picPath;
	private String title;
	private int point;

	public static GiftPage parseGiftPage(JSONObject json)
			throws ApiException {
		// A missing "success" counts as false and leads to the error branch.
		boolean success = AppUtils.optBoolean(json, "success", false);
		if (success) {
			GiftPage gifts = new GiftPage();

			// 总记录数
			int count = AppUtils.optInt(json, "count", 0);
			gifts.setCount(count);
			// 是否成功
			gifts.setSuccess(success);

			// 当前页号
			AppUtils.optInt(json, "page", 0);

			// 当前积分
			int point = AppUtils.optInt(json, "point", 0);
			gifts.setPoint(point);

			List list = new ArrayList();
			JSONArray jsonArray = AppUtils.optJsonArray(json, "gifts");
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject giftObj = AppUtils.optJsonObject(jsonArray, i);

				Gift gift = new Gift();
				gift.id = AppUtils.optInt(giftObj, "id", 0);
				gift.picPath = AppUtils.optString(giftObj, "picPath", "");
				gift.title = AppUtils.optString(giftObj, "title", "");
				AppUtils.optString(giftObj, "summary", "");
				gift.point = AppUtils.optInt(giftObj, "point", 0);
				AppUtils.optString(giftObj, "createDate", "");
				AppUtils.optString(giftObj, "modifyDate", "");
				list.add(gift);
			}
			gifts.setGifts(list);
			return gifts;
		} else {
			ResponseCode resp = null;
			// With a "message" key, the code comes from "error" (0 if absent) and the text from
			// "message". Without it, a ResponseCode for -1 supplies both.
			if (json.has("message")) {
				int code = AppUtils.optInt(json, "error", 0);
				String msg = AppUtils.optString(json, "message", "");
				resp = new ResponseCode(code, msg);
			} else {
				resp = new ResponseCode(-1);
			}
			throw new ApiException(resp.getMessage(), resp.getCode());
		}
	}

	public final int getId()
	{
		return this.id;
	}

	public final String getPicPath()
	{
		return this.picPath;
	}

	public final String getTitle()
	{
		return this.title;
	}

	public final int getPoint()
	{
		return this.point;
	}
}
