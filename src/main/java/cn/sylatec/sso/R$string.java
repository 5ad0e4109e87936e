package cn.sylatec.sso;

public final class R$string {

    public R$string() {
    }

    /**
     * These are not compile-time constants: callers read the fields at run time, so changing a
     * value needs no recompile of callers.
     */
    public static int app_name = 2131165190;
    public static int auth_register_text = 2131165191;
    public static int avatars_image_120 = 2131165203;
    public static int avatars_image_48 = 2131165201;
    public static int avatars_image_64 = 2131165202;
    public static int get_password_text = 2131165192;
    public static int image_url = 2131165204;
    public static int register_url = 2131165198;
    public static int snsapi_user_by_emailusername = 2131165207;
    public static int snsapi_user_by_id = 2131165205;
    public static int snsapi_user_by_name = 2131165206;
    public static int sso_account_active = 2131165200;
    public static int sso_add_username = 2131165199;
    public static int sso_get_password_url = 2131165197;
    public static int sso_login = 2131165193;
    public static int sso_logout = 2131165194;
    public static int sso_reg = 2131165195;
    public static int sso_register = 2131165196;
}
