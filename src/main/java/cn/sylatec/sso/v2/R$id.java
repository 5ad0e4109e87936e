/*
 * Maps view names to int ids used to find views inside inflated layouts; EmailAutoCompleteAdapter
 * looks up R$id.tv this way. The fields are plain non-final ints, so they are not compile-time
 * constants. A switch cannot use them as case labels, and code that dispatches on view ids must
 * compare them with if-else chains.
 */
package cn.sylatec.sso.v2;

public final class R$id
{
    public static int doctor_addusername = 2131099753;
    public static int doctor_addusername_submit = 2131099754;
    public static int find_phone_expiretip = 2131099973;
    public static int find_phone_invalid = 2131099971;
    public static int find_phone_next = 2131099972;
    public static int find_phone_retry = 2131099974;
    public static int find_phone_tip = 2131099969;
    public static int find_phone_verify_code = 2131099970;
    public static int load_msg = 2131099935;
    public static int load_progress = 2131099934;
    /**
     * These two menu item ids are several dozen above every other id in this class, so code should
     * not assume the view ids form one contiguous range.
     */
    public static int menu_email_register_to_phone = 2131100030;
    public static int menu_phone_register_to_email = 2131100031;
    public static int menu_simple_layout = 2131099867;
    public static int menu_text = 2131099868;
    public static int phone_step2_expiretip = 2131099961;
    public static int phone_step2_invalid = 2131099959;
    public static int phone_step2_next = 2131099960;
    public static int phone_step2_tip = 2131099957;
    public static int phone_step2_verify_code = 2131099958;
    public static int phone_step3_password = 2131099964;
    public static int phone_step3_submit = 2131099965;
    public static int phone_step3_username = 2131099963;
    public static int phone_step_retry = 2131099962;
    public static int register_email_address = 2131099950;
    public static int register_email_password = 2131099952;
    public static int register_email_submit = 2131099953;
    public static int register_email_username = 2131099951;
    public static int register_phone = 2131099954;
    public static int register_phone_get_code = 2131099956;
    public static int register_phone_invalid = 2131099955;
    /**
     * The same name also appears in R$layout with a different value. R$id.sso_dxy_login finds a
     * view, while R$layout.sso_dxy_login inflates a layout, and the two are not interchangeable.
     */
    public static int sso_dxy_login = 2131099933;
    public static int sso_dxy_password = 2131099932;
    public static int sso_dxy_username = 2131099931;
    public static int sso_finish = 2131099949;
    /**
     * sso_login is declared in R$id, R$layout and R$string with three different values. A
     * reference must name the class of the kind of resource the call expects.
     */
    public static int sso_login = 2131099938;
    public static int sso_login_dxy = 2131099940;
    public static int sso_login_qq = 2131099942;
    public static int sso_login_split_line = 2131099943;
    public static int sso_login_third = 2131099939;
    public static int sso_login_weibo = 2131099941;
    public static int sso_lost_password = 2131099944;
    public static int sso_lost_password_btn = 2131099947;
    public static int sso_lost_password_username = 2131099946;
    public static int sso_message = 2131099948;
    public static int sso_password = 2131099937;
    public static int sso_register = 2131099945;
    public static int sso_reset_password = 2131099966;
    public static int sso_reset_password_btn = 2131099968;
    public static int sso_reset_password_twice = 2131099967;
    public static int sso_username = 2131099936;
    /**
     * EmailAutoCompleteAdapter.getView looks this id up in each row inflated from
     * R$layout.sso_autocomplete_item and casts the result to TextView. That layout must therefore
     * hold a TextView with this id. If the view is missing, findViewById returns null and setText
     * throws. If the view is a different type, the cast throws.
     */
    public static int tv = 2131099930;
}
