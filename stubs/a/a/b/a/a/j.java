// Stand-in for an obfuscated httpmime MultipartEntity: hands on to httpmime's MultipartEntity.
package a.a.b.a.a;

import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

@SuppressWarnings("deprecation")
public class j extends MultipartEntity {

    /**
     * @param mode the ordinal of an HttpMultipartMode
     * @param boundary the part boundary, or null for a generated one
     */
    public j(int mode, String boundary, Charset charset) {
        super(HttpMultipartMode.values()[mode], boundary, charset);
    }

    /** Adds the part name with body. */
    public void a(String name, ContentBody body) {
        addPart(name, body);
    }
}
