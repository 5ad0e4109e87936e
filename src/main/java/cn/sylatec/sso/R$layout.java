package cn.sylatec.sso;

public final class R$layout {
    public R$layout() {
    }

    /**
     * Static but not final, so callers read the value at run time.
     */
    public static int main = 2130903111;
}
