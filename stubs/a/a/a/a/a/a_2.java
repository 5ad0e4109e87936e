// Stand-in for an obfuscated commons-codec Base64 class: a(bytes) encodes with java.util.Base64.
package a.a.a.a.a;

import java.util.Base64;

public class a_2 {

    /**
     * Base64 with the URL-safe alphabet ('-' and '_' for '+' and '/') and no '=' padding, because
     * the result is used as a file name and as a URL path segment.
     */
    public static byte[] a(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encode(data);
    }
}
