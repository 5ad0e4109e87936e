/*
 * Maps color names to int resource ids; the fields are not final, so a switch cannot use them as
 * case labels.
 */
package cn.sylatec.sso.v2;

public final class R$color
{
    public static int sso_bg = 2131230720;
    public static int sso_textcolor_dark = 2131230722;
    /**
     * The numbers do not follow the alphabetical field order: dark is one above light. Always take
     * a color id from its field, not from a neighbour's value.
     */
    public static int sso_textcolor_light = 2131230721;
    public static int sso_textcolor_red = 2131230723;
    public static int sso_textcolor_tip_light = 2131230724;
}
