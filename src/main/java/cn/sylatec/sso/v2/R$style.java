/*
 * Maps the one style name declared here to its int resource id.
 */
package cn.sylatec.sso.v2;

public final class R$style
{
    public static int mediumCustomProgressBar = 2131296256;
}
