/*
 * Maps layout names to int resource ids that are handed to a LayoutInflater or to an adapter
 * constructor.
 */
package cn.sylatec.sso.v2;

public final class R$layout
{
    public static int doctor_add_username = 2130903074;
    public static int main = 2130903111;
    public static int menu_simple_item = 2130903113;
    /**
     * The email widgets use this id twice. EmailAutoCompleteTextView passes it to the ArrayAdapter
     * constructor, and EmailAutoCompleteAdapter.getView inflates it for every new row and then
     * looks up R$id.tv inside it.
     */
    public static int sso_autocomplete_item = 2130903130;
    public static int sso_dxy_login = 2130903131;
    public static int sso_loading_layout = 2130903132;
    public static int sso_login = 2130903133;
    public static int sso_lost_password = 2130903134;
    public static int sso_nofity = 2130903135;
    public static int sso_register_email = 2130903136;
    public static int sso_register_phone_step1 = 2130903137;
    public static int sso_register_phone_step2 = 2130903138;
    public static int sso_register_phone_step3 = 2130903139;
    public static int sso_reset_password = 2130903140;
    public static int sso_verify_sms_code = 2130903141;
}
