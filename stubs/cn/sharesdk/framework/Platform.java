// Stand-in for ShareSDK's Platform: shares text by handing it to the platform's own app with an ACTION_SEND intent.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class Platform {

    /** The action code passed to the listener for a share. */
    private static final int ACTION_SHARE = 1;

    /** What to share. Only the text is handed on; the app receiving it picks the target. */
    public static class ShareParams {
        public String text;
        public String imagePath;
        public int shareType;
    }

    private final Context context;

    private final String packageName;

    private PlatformActionListener listener;

    protected Platform(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the platform's app with the text. The listener hears onError when that app is not
     * installed (nothing takes the intent), else onComplete once the app is started.
     */
    public void share(ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, params.text);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE,
                        new ActivityNotFoundException("no app takes the share for " + packageName));
            }
            return;
        }
        context.startActivity(intent);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
