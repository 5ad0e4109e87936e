/*
 * Turns a comment-list response into Comment objects and updates the caller's Pagination with the
 * total row count and the page count derived from it. The status field decides whether the list is
 * filled, an ApiException with a fixed code is thrown, or null is returned, so callers must handle
 * all three outcomes.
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
 * 关于评论的Model
 * 
 */
public final class Comment implements Serializable {
	/**
	 * Each of these four strings is copied from the comment JSON with an empty default.
	 */
	public String body;
	public String username;
	public String created;
	public String head;

	/**
	 * Parses a page of comments. Missing "status" is reported as a network error. Status 1 stores
	 * "rowcount" and the page count it makes in pagination and returns the list. -1 throws code 1 and 0 throws code 49. Any
	 * other status returns null.
	 */
	public static List parseComments(JSONObject json, Pagination pagination)
			throws ApiException {
		List list = null;
		if (!json.has("status")) {
			ResponseCode resp = ResponseCode
					.fromCode(ResponseCode.networkErrorCode);
			throw new ApiException(resp.getMessage(), resp.getCode());
		}

		int status = AppUtils.optInt(json, "status", 0);
		if (status == 1) {
			pagination.setRowCount(AppUtils.optInt(json, "rowcount", 0));
			// Ceiling division: 41 rows with page size 20 gives (41+19)/20 = 3 pages, and 0 rows
			// gives 0. The page size must not be zero or the division throws ArithmeticException.
			pagination.setPageCount((pagination.getRowCount() + pagination.getPageSize() - 1) / pagination.getPageSize());

			list = new ArrayList();
			JSONArray jsonArray = AppUtils.optJsonArray(json, "contents");
			int length = jsonArray.length();
			// One Comment is made per array entry, keeping the server's order.
			for (int i = 0; i < length; i++) {
				JSONObject commentObj = AppUtils.optJsonObject(jsonArray, i);

				Comment item = new Comment();
				AppUtils.optInt(commentObj, "id", 0);
				item.body = AppUtils.optString(commentObj, "body", "");
				item.username = AppUtils.optString(commentObj, "username", "");
				item.created = AppUtils.optString(commentObj, "created", "");
				AppUtils.optInt(commentObj, "digg", 0);
				AppUtils.optInt(commentObj, "bury", 0);
				item.head = AppUtils.optString(commentObj, "head", "");

				// 是否存在refComment节点
				if (commentObj.has("refComment")) {
					JSONObject refComment = AppUtils.optJsonObjectOrEmpty(
							commentObj, "refComment");
					AppUtils.optString(refComment, "username", "");
					AppUtils.optString(refComment, "body", "");
					AppUtils.optString(refComment, "head", "");
				}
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
}
