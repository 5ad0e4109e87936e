/*
 * Maps menu names to int resource ids in non-final static fields.
 */
package cn.sylatec.sso.v2;

public final class R$menu
{
    public static int menu_email_register = 2131558406;
    public static int menu_phone_register = 2131558407;
}
