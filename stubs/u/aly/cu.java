// Stand-in for the umeng SDK's obfuscated string helper u.aly.cu: c(s) tells whether s is null or empty.
package u.aly;

public class cu {

    public static boolean c(String s) {
        return s == null || s.length() == 0;
    }
}
