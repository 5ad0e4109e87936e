// Stand-in for the umeng SDK's obfuscated logger u.aly.cq: d(tag, message) writes a debug log line.
package u.aly;

import android.util.Log;

public class cq {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
