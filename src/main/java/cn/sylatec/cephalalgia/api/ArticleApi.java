/*
 * Wraps the article endpoints: posting a comment, listing articles by tag, loading one article,
 * paging its comments and submitting a document request. Each method reads a URL template from
 * string resources and sends the request through the inherited fetch or postParams. It then either
 * hands the JSON to a model parser or checks a status field itself. The two POST methods start
 * from ApiClient.buildCommonParams and add their own fields. postComment also reads username and
 * token from MyApplication.instance, so those must be set before it is called.
 */
package cn.sylatec.cephalalgia.api;

import android.content.Context;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.model.ArticlePage;
import cn.sylatec.cephalalgia.model.Comment;
import cn.sylatec.cephalalgia.model.Pagination;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class ArticleApi extends BaseApi
{
    public ArticleApi(Context context)
    {
        super(context);
    }

    /**
     * Returns true only when the response has status 1. Any other status becomes an ApiException
     * that carries the server message, or a fixed fallback text when that message is blank, with
     * the status as its code. So this method either returns true or throws; it never returns
     * false.
     */
    public final boolean postComment(String articleId, String content)
            throws ApiException
    {
        String url = context.getString(R.string.API_POST_COMMENT);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        params.add(new BasicNameValuePair("username", MyApplication.instance.getUsername()));
        params.add(new BasicNameValuePair("token", MyApplication.instance.getToken()));
        params.add(new BasicNameValuePair("channel", "waike"));
        params.add(new BasicNameValuePair("site", "mobile"));
        params.add(new BasicNameValuePair("articleid", articleId));
        params.add(new BasicNameValuePair("content", content));
        JSONObject jsonObject = postParams(url, params);
        // A body without a status key is treated as a network failure rather than a server
        // rejection, so callers get the networkErrorCode message and code.
        if(jsonObject.has("status"))
        {
            int status = AppUtils.optInt(jsonObject, "status", 0);
            // Any status other than 1, for example 0 or -1, goes to the error branch and becomes
            // the exception code below.
            if(status == 1)
            {
                return true;
            }
            else
            {
                String errMessage = AppUtils.optString(jsonObject, "message", "");
                // A blank server message is replaced by the fixed text so the exception never
                // carries an empty message.
                if(AppUtils.isBlank(errMessage))
                {
                    errMessage = "评论失败";
                }
                throw new ApiException(errMessage, status);
            }
        }
        else
        {
            ResponseCode rc = ResponseCode.fromCode(ResponseCode.networkErrorCode);
            throw new ApiException(rc.getMessage(), rc.getCode());
        }
    }

    /**
     * The format arguments are page, page size, tag id and type, in that order. They must
     * match the placeholders in API_GET_COMMENT.
     */
    public final ArticlePage getArticleList(String tagId,
                                        int currentPage,
                                        int pageSize,
                                        int type)
            throws ApiException
    {
        // the page size sent to the server is always 10
        return Article2.parseArticleList(fetch(String.format(context.getString(R.string.API_GET_COMMENT), currentPage+"", "10", tagId+"", type+"")), tagId);
    }

    /**
     * This method adds no status check of its own, so any failure comes from fetch or from
     * Article.parseArticle.
     */
    public final Article getArticle(int articleId) throws ApiException
    {
        return Article.parseArticle(fetch(String.format(context.getString(R.string.API_GET_ARTICLE), articleId)));
    }

    /**
     * p must be non-null, because its current page and page size are read while the URL is built,
     * before any request is sent.
     */
    public final List getComments(int articleId, Pagination p)
            throws ApiException
    {
        // The order article id, current page, page size must match API_GET_ARTICLE_LIST. The same
        // Pagination is passed to the parser.
        return Comment.parseComments(fetch(String.format(context.getString(R.string.API_GET_ARTICLE_LIST), articleId, p.getCurrentPage(), p.getPageSize())), p);
    }

    /**
     * Posts contact fields and the document id, type and title, plus a free-text remark. Unlike
     * postComment it checks a boolean success field, not status, and it adds no username or token
     * beyond the common params.
     */
    public final boolean submitDocument(String email, String userName, String address, String phone, String postCode, String docId, String docType, String docTitle, String note)
            throws ApiException
    {
        String url = context.getString(R.string.API_POST_URL);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("name", userName));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("mobile", phone));
        params.add(new BasicNameValuePair("postCode", postCode));
        params.add(new BasicNameValuePair("documentId", docId));
        params.add(new BasicNameValuePair("documentType", docType));
        params.add(new BasicNameValuePair("documentTitle", docTitle));
        params.add(new BasicNameValuePair("remark", note));
        JSONObject jsonObject = postParams(url, params);
        // A missing success key reads as false, so an unexpected body is reported through
        // ResponseCode.fromJson. As with postComment, the method only returns true or throws.
        boolean status = AppUtils.optBoolean(jsonObject, "success", false);
        if(status)
        {
            return true;
        }
        else
        {
            ResponseCode rc = ResponseCode.fromJson(jsonObject);
            throw new ApiException(rc.getMessage(), rc.getCode());
        }
    }
}
