/*
 * Maps dimension names to int resource ids held in non-final static fields.
 */
package cn.sylatec.sso.v2;

public final class R$dimen
{
    public static int sso_input_height = 2131034119;
    public static int sso_padding_left_right = 2131034117;
    public static int sso_padding_top = 2131034118;
    public static int sso_textsize_tip = 2131034120;
}
