// Stand-in for the umeng SDK's obfuscated traffic record u.aly.bR: upload bytes a, download bytes b, each with an "is set" flag.
package u.aly;

public class bR {

    /** Bytes sent. */
    public int a;

    /** Bytes received. */
    public int b;

    private boolean aSet;

    private boolean bSet;

    public void a(boolean set) {
        aSet = set;
    }

    public void b(boolean set) {
        bSet = set;
    }
}
