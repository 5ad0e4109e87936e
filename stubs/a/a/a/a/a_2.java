// Stand-in for an obfuscated commons-codec Charsets class: a is UTF-8.
package a.a.a.a;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {

    public static final Charset a = StandardCharsets.UTF_8;
}
