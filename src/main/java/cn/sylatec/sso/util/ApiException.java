/*
 * Checked exception that pairs a detail message with an integer code, read back through getCode.
 */
package cn.sylatec.sso.util;

@SuppressWarnings("serial")
public final class ApiException extends Exception {

    private int code = -1;

    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
