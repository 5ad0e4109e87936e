/*
 * Maps drawable names to int resource ids, one static int field per drawable.
 */
package cn.sylatec.sso.v2;

public final class R$drawable
{
    /**
     * The values are not one contiguous block: ic_launcher sits well below the run of sso_
     * drawables. An id must come from its own field and never be computed from another by adding
     * an offset.
     */
    public static int ic_launcher = 2130837676;
    public static int sso_btn_selector = 2130837727;
    public static int sso_del_icon = 2130837728;
    public static int sso_dxy_icon = 2130837729;
    public static int sso_input_bg = 2130837730;
    public static int sso_loading_bg = 2130837731;
    public static int sso_login_btn = 2130837732;
    public static int sso_login_btn_ban = 2130837733;
    public static int sso_login_pw = 2130837734;
    public static int sso_login_user = 2130837735;
    public static int sso_progress_medium_holo = 2130837736;
    public static int sso_qq_icon = 2130837737;
    public static int sso_sina_icon = 2130837738;
    public static int sso_spinner_48_inner_holo = 2130837739;
    public static int sso_spinner_48_outer_holo = 2130837740;
}
