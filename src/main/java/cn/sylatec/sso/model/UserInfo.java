/*
 * Holds the identity part of a user profile, read from the items object of an API reply; the class
 * is Serializable. parse returns null when the reply has no items key. Otherwise it fills the id,
 * username, avatar, expert and doctor status and the activation flag from items, with absent
 * fields falling to empty strings, zero or false.
 */
package cn.sylatec.sso.model;

import java.io.Serializable;

import cn.sylatec.sso.util.AppUtils;

import org.json.JSONObject;

/**
 * 用户信息，解析自返回数据的items部分
 */
public final class UserInfo implements Serializable {

    private Long userId;// 用户id
    private String username;// 用户名
    private String avatar;// 用户头像地址
    private int expertStatus;
    private int doctorStatus;
    private boolean actived; // 是否已激活

    public static UserInfo parse(JSONObject json) {
        UserInfo u = null;
        if (json.has("items")) {
            JSONObject userJson = AppUtils.optJsonObjectOrEmpty(json, "items");
            u = new UserInfo();
            // userId ends up holding infoUserId, because the next line reads that key and replaces
            // the value read from userId.
            u.userId = AppUtils.optLong(userJson, "userId");
            u.userId = AppUtils.optLong(userJson, "infoUserId");
            u.username = AppUtils.optString(userJson, "infoUsername", "");

            u.avatar = AppUtils.optString(userJson, "infoAvatar", "");

            String section = AppUtils.optString(userJson, "section", "");
            String city = AppUtils.optString(userJson, "city", "");// 城市
            String statusName = AppUtils.optString(userJson, "statusName", "");
            String description = AppUtils.optString(userJson, "description", "");
            int followerCount = AppUtils.optInt(userJson, "followerCount", 0);// 粉丝
            int followingCount = AppUtils.optInt(userJson, "followingCount", 0);// 关注
            int feedCount = AppUtils.optInt(userJson, "feedCount", 0);
            int postCount = AppUtils.optInt(userJson, "postCount", 0);
            boolean followed = AppUtils.optBoolean(userJson, "followed", false);
            boolean canComment = AppUtils.optBoolean(userJson, "canComment", false);
            boolean canPost = AppUtils.optBoolean(userJson, "canPost", false);
            int status = AppUtils.optInt(userJson, "infoStatus", 0);
            u.expertStatus = AppUtils.optInt(userJson, "expertStatus", 0);
            u.doctorStatus = AppUtils.optInt(userJson, "doctorStatus", 0);
            // actived is read as a boolean, so a reply that omits it leaves isActived false.
            u.actived = AppUtils.optBoolean(userJson, "actived", false);
        }

        // Callers must handle null. ProfileApi.getUserInfo passes it on when the request fails or
        // the reply lacks items.
        return u;
    }

    public final Long getUserId() {
        return userId;
    }

    public final String getUsername() {
        return username;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final boolean isActived() {
        return actived;
    }

}
