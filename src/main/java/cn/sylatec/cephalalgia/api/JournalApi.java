/*
 * Reads journal data: the volume list for a journal code, the journal image list, one issue by
 * year, volume and issue number, the latest issue for an id, and one article's detail. Most
 * methods fill a string-resource URL template, call the inherited fetch and pass the JSON straight
 * to a model parser. getArticleDetail is the exception. It maps the JSON into a DetailInfo itself
 * and turns the status field into a result, a null or an ApiException.
 */
package cn.sylatec.cephalalgia.api;

import android.content.Context;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.cephalalgia.model.ImageItem;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.model.VolumeInfo;

import java.util.List;

import org.json.JSONObject;

import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class JournalApi extends BaseApi
{
    public JournalApi(Context context)
    {
        super(context);
    }

    public final List getVolumes(String journalCode)
            throws ApiException
    {
        // The journal code is used in the URL and also passed to the parser.
        return VolumeInfo.parseVolumes(fetch(String.format(context.getString(R.string.API_GET_ARTICLE_BY_CATEGORY), journalCode)), journalCode);
    }

    public final List getJournals()
            throws ApiException
    {
        return ImageItem.parseImages(fetch(context.getString(R.string.API_GET_VOLUMESBG)));
    }

    /**
     * vol and issue go both into the URL and to the parser. year is used only in the URL.
     */
    public final JournalIssue getIssue(String year, String vol, String issue)
            throws ApiException
    {
        return JournalIssue.parseIssue(fetch(String.format(context.getString(R.string.API_GET_JOURNAL), year, vol, issue)), vol, issue);
    }

    public final JournalIssue getLatestIssue(String id)
            throws ApiException
    {
        // Passes null for volume and issue, so unlike getIssue, the parser gets no caller-supplied
        // numbers here.
        return JournalIssue.parseIssue(fetch(String.format(context.getString(R.string.API_GET_LATEST_IMAGE), id)), null, null);
    }

    /**
     * Returns a filled DetailInfo on status 1, and null on status 0 or any unlisted status. Status
     * -1 throws with ResponseCode 1, and a body without a status key throws the network error.
     */
    public final DetailInfo getArticleDetail(String articleId)
            throws ApiException
    {
        DetailInfo detail = null;
        JSONObject json = fetch(String.format(context.getString(R.string.API_GET_ARTICLE_DETAIL), articleId));
        if(json.has("status"))
        {
            switch(AppUtils.optInt(json, "status", 0))
            {
                case 1 :
                    detail = new DetailInfo();
                    // The DetailInfo title is taken from the description field, and the subtitle
                    // from the title field.
                    detail.setTitle(AppUtils.optString(json, "description", ""));
                    AppUtils.optString(json, "pmid", "");
                    AppUtils.optString(json, "aid", "");
                    detail.setSubtitle(AppUtils.optString(json, "title", ""));
                    AppUtils.optString(json, "magazineCode", "");
                    detail.setAuthors(AppUtils.optString(json, "authors", ""));
                    detail.setLink(AppUtils.optString(json, "fulltexturl", ""));
                    StringBuffer tmp = new StringBuffer();
                    // The summary is built as "Vol. v(i)", with ": pg" appended only when pg is
                    // not blank. For example, vol 12, issue 3 and pg 45-50 give "Vol. 12(3):
                    // 45-50", and an empty pg gives "Vol. 12(3)".
                    tmp.append("Vol. ").append(AppUtils.optString(json, "vol", "")).append("(").append(AppUtils.optString(json, "issue", "")).append(")");
                    String pg = AppUtils.optString(json, "pg", "");
                    if(AppUtils.isNotBlank(pg))
                        tmp.append(": ").append(pg);
                    detail.setSummary(tmp.toString());
                    break;

                // case 0 and default come before case -1 and end with break, so control never
                // falls through into the throw.
                case 0 :
                default:
                    break;

                case -1 :
                    ResponseCode rc = ResponseCode.fromCode(1);
                    throw new ApiException(rc.getMessage(), rc.getCode());
            }
        } else
        {
            ResponseCode rc = ResponseCode.fromCode(ResponseCode.networkErrorCode);
            throw new ApiException(rc.getMessage(), rc.getCode());
        }
        return detail;
    }
}
