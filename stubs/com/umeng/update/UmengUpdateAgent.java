// Stand-in for the umeng update SDK's UmengUpdateAgent: no update check is made, update is a no-op.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
