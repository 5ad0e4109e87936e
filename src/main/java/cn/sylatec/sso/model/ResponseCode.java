/*
 * Value object for an API result: an integer code, a message and optional extra text. A static
 * registry, filled once in the static initializer, maps known codes to default Chinese messages.
 * The single-argument constructor and fromCode read that registry, and fromJson builds a result
 * from a reply's error and message fields. fromCode hands out the shared registry entries
 * themselves, so setMessage on one of them changes what every later lookup of that code returns.
 */
package cn.sylatec.sso.model;

import java.util.HashMap;

import cn.sylatec.sso.util.AppUtils;

import org.json.JSONObject;

/**
 * api response model
 */
public final class ResponseCode {

    private Integer code;
    private String message;
    private String extra;

    /**
     * 网络异常
     */
    public static Integer networkErrorCode = 1001;

    /**
     * 所有response的注册表
     */
    private static HashMap<Integer, ResponseCode> codeRegistry = new HashMap<>();

    static {
        networkErrorCode = 1001;
        // Entries use the two-argument constructor, which does not read the registry; that matters
        // here because the map is still being filled.
        codeRegistry.put(-1, new ResponseCode(-1, "网络错误，请稍后再试"));

        codeRegistry.put(0, new ResponseCode(0, "成功"));
        codeRegistry.put(1, new ResponseCode(1, "未知错误"));
        codeRegistry.put(49, new ResponseCode(49, "暂无数据"));

        codeRegistry.put(100, new ResponseCode(100, "未登录"));
        codeRegistry.put(101, new ResponseCode(101, "没有权限"));
        codeRegistry.put(102, new ResponseCode(102, "用户不存在"));
        codeRegistry.put(103, new ResponseCode(103, "无法对自己进行操作"));

        codeRegistry.put(200, new ResponseCode(200, "内容包含敏感信息"));
        codeRegistry.put(201, new ResponseCode(201, "当天的短消息配额已用完"));
        codeRegistry.put(202, new ResponseCode(202, "当前用户不能群发短消息"));

        codeRegistry.put(301, new ResponseCode(301, "新用户注册禁言期内不能发帖"));
        codeRegistry.put(302, new ResponseCode(302, "发新帖失败"));
        codeRegistry.put(303, new ResponseCode(303, "发帖过快"));
        codeRegistry.put(304, new ResponseCode(304, "重复发帖"));
        codeRegistry.put(305, new ResponseCode(305, "当天的发帖配额已用完"));
        codeRegistry.put(306, new ResponseCode(306, "版面不存在"));
        codeRegistry.put(307, new ResponseCode(307, "标题太长"));
        codeRegistry.put(308, new ResponseCode(308, "标题为空"));
        codeRegistry.put(309, new ResponseCode(309, "标题太短"));
        codeRegistry.put(310, new ResponseCode(310, "正文太短"));
        codeRegistry.put(311, new ResponseCode(311, "邮箱格式不正确"));
        codeRegistry.put(312, new ResponseCode(312, "请求失败"));
        codeRegistry.put(313, new ResponseCode(313, "帖子不存在"));
        codeRegistry.put(314, new ResponseCode(314, "帖子已收藏"));
        codeRegistry.put(315, new ResponseCode(315, "收藏数量超过限制"));
        codeRegistry.put(316, new ResponseCode(316, "帖子被锁定，投票失败"));
        codeRegistry.put(317, new ResponseCode(317, "投票失败"));
        codeRegistry.put(318, new ResponseCode(318, "你已投票"));

        codeRegistry.put(404, new ResponseCode(404, "资源不存在"));

        // 图书购买相关
        codeRegistry.put(601, new ResponseCode(601, "未选择付款付款类型"));
        codeRegistry.put(602, new ResponseCode(602, "无效图书"));
        codeRegistry.put(603, new ResponseCode(603, "支付校验失败"));
        codeRegistry.put(604, new ResponseCode(604, "用户未购买该图书"));
        codeRegistry.put(605, new ResponseCode(605, "请求错误"));
        codeRegistry.put(606, new ResponseCode(606, "购买失败"));
        codeRegistry.put(609, new ResponseCode(609, "用户已购买图书"));
        codeRegistry.put(610, new ResponseCode(610, "微信支付交互异常"));
        codeRegistry.put(611, new ResponseCode(611, "该图书为付费图书"));

        codeRegistry.put(1000, new ResponseCode(1000, "网络异常，请检测网络配置"));
        codeRegistry.put(1001, new ResponseCode(1001, "网络异常，请稍后再试"));
    }

    /**
     * 消息从注册表中取，未注册的code消息为空
     */
    public ResponseCode(int code) {
        // For example, new ResponseCode(102) takes "用户不存在" from the registry, while an
        // unregistered code such as 999 gets an empty message and a null extra.
        this.code = code;
        ResponseCode registered = ResponseCode.codeRegistry.get(code);
        this.message = registered != null ? registered.message : "";
    }

    public ResponseCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * @param extra 补充信息
     */
    public ResponseCode(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    /**
     * Unknown codes fall back to the -1 entry rather than to null. For example, fromCode(999)
     * returns code -1 with the network-error message, as the shared instance.
     */
    public static ResponseCode fromCode(int code) {
        ResponseCode m = ResponseCode.codeRegistry.get(code);
        if (m == null) {
            m = ResponseCode.codeRegistry.get(-1);
        }

        return m;
    }

    public static ResponseCode fromJson(JSONObject json) {
        // The message key alone decides the branch. A reply with a message but no error gets code
        // 0, and one without a message gets -1 with the registered network-error text.
        if (json.has("message")) {
            int error = AppUtils.optInt(json, "error", 0);
            String message = AppUtils.optString(json, "message", "");
            return new ResponseCode(error, message);
        } else {
            return new ResponseCode(-1);
        }
    }

    public final Integer getCode() {
        return code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final String getExtra() {
        return extra;
    }

}
