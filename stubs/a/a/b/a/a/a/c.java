// Stand-in for an obfuscated httpmime FileBody: a multipart part holding a file, via httpmime's FileBody.
package a.a.b.a.a.a;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

public class c extends FileBody {

    public c(File file) {
        super(file);
    }
}
