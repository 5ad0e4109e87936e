/*
 * Models one news article from a server response. parseArticleList checks the success flag, reads
 * total and the list array from message, and builds an Article2 for each element through
 * parseArticle. When a category is given, it loads the cached map from DiskCache and passes that
 * category's list, so each new item takes the read flag of a cached item with the same id. A
 * failed response becomes an ApiException that carries the server status and message.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class Article2 implements Serializable {

   private int articleId; // 资讯id
   private String imagePath; // 缩略图路径
   private String title; // 新闻标题
   private String description; // 描述
   private String articleDate; // 创建时间
   private String firstImage; // 第一张图片
   private String author; // 作者
   private int commentCount; // 评论数
   private boolean read; // 是否已读
    
    
	/**
	 * Missing fields fall back to 0 or an empty string. list holds earlier Article2 objects, and
	 * the first one with a matching id supplies read. With no match, or a null or empty list, read
	 * stays false. Example: a cached id 12 marked read makes a new id 12 read too.
	 */
	private static Article2 parseArticle(JSONObject json, List list) {
        Article2 article = new Article2();
        article.articleId = AppUtils.optInt(json, "id", 0);
        
        article.author = AppUtils.optString(json, "author", "");
        
        article.title = AppUtils.optString(json, "title", "");
        article.articleDate = AppUtils.optString(json, "articleDate", "");
        article.imagePath = AppUtils.optString(json, "imgpath", "");
        
        article.description = AppUtils.optString(json, "description", "");
        article.firstImage = AppUtils.optString(json, "firstImg", "");
        
        article.commentCount = AppUtils.optInt(json, "comrowcount", 0);

        
        article.read = false;
        // 是否已读
        if (list != null && list.size() > 0) {
            int index = 0;
            for (int size = list.size(); index < size; index++) {
                Article2 temp = (Article2) list.get(index);
                if (article.articleId == temp.articleId) {
                    article.read = temp.read;
                    break;
                }
            }
        }
        return article;
    }

    public static ArticlePage parseArticleList(
            JSONObject json, String category) throws ApiException {
        // A missing or false success flag is treated as failure.
        if (AppUtils.optBoolean(json, "success", false)) {
            ArticlePage result = new ArticlePage();
            JSONObject jsonResult = AppUtils.getJsonObject(json,
                    "message");
            // Without a message object the page gets no total or items from this response.
            if (jsonResult != null) {

                result.setTotal(AppUtils.optInt(jsonResult, "total", 0));

                List infoList = new ArrayList();
                JSONArray arr = AppUtils.optJsonArray(jsonResult, "list");
                int size = arr.length();

                List cacheList = null;
                // Only a category that isNotBlank accepts looks up cached lists; otherwise every
                // item starts unread.
                if (AppUtils.isNotBlank(category)) {
                    Map cacheData = DiskCache.getInstance().loadInfoList();
                    if (cacheData != null) {
                        // The cached map is keyed by category. A missing key yields null, which
                        // parseArticle treats as no cache.
                        cacheList = (List) cacheData.get(category);
                    }
                }
                for (int i = 0; i < size; i++) {
                    JSONObject jsonInfo = AppUtils.optJsonObject(arr, i);
                    Article2 info = parseArticle(jsonInfo, cacheList);
                    infoList.add(info);
                }
                result.setItems(infoList);
            }
            return result;
        } else {
            ResponseCode responseCode = null;
            // With a message field, the error keeps the server's status (0 if absent) and text.
            // Otherwise the code is -1 and the text comes from ResponseCode.
            if (json.has("message")) {
                int code = AppUtils.optInt(json, "status", 0);
                String message = AppUtils.optString(json, "message", "");
                responseCode = new ResponseCode(code, message);
            } else {
                responseCode = new ResponseCode(-1);
            }
            throw new ApiException(responseCode.getMessage(),
                    responseCode.getCode());
        }
    }

    public final int getArticleId() {
        return articleId;
    }

    /**
     * Changes only this in-memory flag; later parses copy it only if this object is in the cached
     * map that DiskCache loads.
     */
    public final void markRead(boolean read) {
        this.read = read;
    }
    
    
    public final String getArticleDate() {
        return articleDate;
    }
    
    
    public final String getImagePath() {
        return imagePath;
    }
    
    
    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getFirstImage() {
        return firstImage;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    public final boolean isRead() {
        return read;
    }
    
    
    public final String getAuthor() {
        return author;
    }

}
