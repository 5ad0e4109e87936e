/*
 * Maps string names to int resource ids. Each value identifies a string resource rather than
 * holding the text, so code needs a Context or Resources lookup to get the characters. Like the
 * other resource classes here, the fields are non-final ints, so they cannot be used as switch
 * case labels.
 */
package cn.sylatec.sso.v2;

public final class R$string
{
    public static int app_name = 2131165190;
    public static int auth_register_text = 2131165191;
    /**
     * The fields are declared by name, so 120 comes before 48 and 64, while the values run 48, 64,
     * 120. Code should choose the field it needs by its size suffix and not rely on declaration
     * order or on adjacent values.
     */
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
    public static int sso_api_login_error_1 = 2131165277;
    public static int sso_api_login_error_2 = 2131165278;
    public static int sso_btn_finish = 2131165248;
    public static int sso_btn_get_code = 2131165224;
    public static int sso_btn_next_step = 2131165219;
    public static int sso_btn_submit = 2131165221;
    public static int sso_dxy_title_login = 2131165214;
    public static int sso_get_password_url = 2131165197;
    public static int sso_hint_code = 2131165225;
    public static int sso_hint_edittext_username = 2131165231;
    public static int sso_hint_email = 2131165233;
    public static int sso_hint_name_or_email = 2131165253;
    public static int sso_hint_phone_number = 2131165222;
    public static int sso_hint_pwd = 2131165232;
    public static int sso_hint_pwd_confirm = 2131165247;
    public static int sso_hint_simple_username = 2131165230;
    public static int sso_hint_userinfo = 2131165220;
    public static int sso_hint_username = 2131165252;
    /**
     * sso_login also names ids in R$id and R$layout with different values. Passing this one where
     * a view or layout id is expected would look up a string resource instead.
     */
    public static int sso_login = 2131165193;
    public static int sso_login_text = 2131165208;
    public static int sso_login_third_party = 2131165209;
    public static int sso_logout = 2131165194;
    public static int sso_msg_auth_cancel = 2131165272;
    public static int sso_msg_auth_error = 2131165273;
    public static int sso_msg_auth_fail = 2131165274;
    public static int sso_msg_auth_fail_code = 2131165275;
    public static int sso_msg_auth_qq_error = 2131165276;
    /**
     * Java field names are case-sensitive, so references must match the mixed-case spelling
     * sso_msg_createUserName exactly.
     */
    public static int sso_msg_createUserName = 2131165263;
    public static int sso_msg_docotor_login_error = 2131165271;
    public static int sso_msg_error_code = 2131165246;
    public static int sso_msg_error_email = 2131165236;
    public static int sso_msg_error_email_length = 2131165237;
    public static int sso_msg_error_email_null = 2131165235;
    public static int sso_msg_error_pwd = 2131165242;
    public static int sso_msg_error_pwd_digit = 2131165243;
    public static int sso_msg_error_pwd_length = 2131165244;
    public static int sso_msg_error_pwd_not_same = 2131165256;
    public static int sso_msg_error_username = 2131165239;
    public static int sso_msg_error_username_digit = 2131165240;
    public static int sso_msg_error_username_equal_pwd = 2131165245;
    public static int sso_msg_error_username_length = 2131165241;
    public static int sso_msg_error_username_null = 2131165238;
    public static int sso_msg_getting = 2131165266;
    public static int sso_msg_loading = 2131165265;
    public static int sso_msg_login = 2131165260;
    public static int sso_msg_lostPassword = 2131165262;
    public static int sso_msg_net_error = 2131165264;
    public static int sso_msg_register = 2131165261;
    public static int sso_msg_register_success = 2131165258;
    public static int sso_msg_registering = 2131165267;
    public static int sso_msg_resetpwd = 2131165269;
    public static int sso_msg_resetpwd_success = 2131165268;
    public static int sso_msg_send_code_again = 2131165255;
    public static int sso_reg = 2131165195;
    /**
     * Like sso_login, sso_register also exists in R$id with another value. The two are not
     * interchangeable.
     */
    public static int sso_register = 2131165196;
    public static int sso_register_account = 2131165251;
    public static int sso_register_phone = 2131165254;
    public static int sso_retry_after_seconds = 2131165211;
    public static int sso_retry_code = 2131165212;
    public static int sso_tip_check_email_box = 2131165249;
    public static int sso_tip_check_email_box2 = 2131165250;
    public static int sso_tip_email = 2131165234;
    public static int sso_tip_error_code = 2131165226;
    public static int sso_tip_error_phone = 2131165223;
    public static int sso_tip_expire_code = 2131165227;
    public static int sso_tip_input_code = 2131165210;
    public static int sso_tip_pwd = 2131165229;
    public static int sso_tip_username = 2131165228;
    public static int sso_title_check_email = 2131165259;
    public static int sso_title_complete_info = 2131165257;
    public static int sso_title_login = 2131165213;
    public static int sso_title_login_doctor = 2131165270;
    public static int sso_title_lost_pwd = 2131165215;
    public static int sso_title_phone = 2131165218;
    public static int sso_title_register_email = 2131165217;
    public static int sso_title_register_phone = 2131165216;
}
