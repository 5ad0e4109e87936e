package cn.sylatec.sso;

public final class R$drawable {
    public R$drawable() {
    }

    /**
     * Static but not final, so callers read the value at run time.
     */
    public static int ic_launcher = 2130837676;
}
