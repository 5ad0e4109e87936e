// Stand-in for an obfuscated httpmime StringBody: a multipart text part, via httpmime's StringBody, in UTF-8.
package a.a.b.a.a.a;

import java.nio.charset.StandardCharsets;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.StringBody;

public class d extends StringBody {

    public d(String text) {
        super(text, ContentType.create("text/plain", StandardCharsets.UTF_8));
    }
}
