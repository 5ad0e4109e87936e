// Stand-in for the umeng feedback SDK's ResourceFinder: finds the app's string and layout ids by name.
package feedback.res;

import android.content.Context;

public class ResourceFinder {

    private final Context context;

    private ResourceFinder(Context context) {
        this.context = context;
    }

    public static ResourceFinder getInstance(Context context) {
        return new ResourceFinder(context);
    }

    public static ResourceFinder from(Context context) {
        return new ResourceFinder(context);
    }

    /** The string resource id for name, or 0 when the app has none. */
    public int getStringId(String name) {
        return find(name, "string");
    }

    /** The layout resource id for name, or 0 when the app has none. */
    public int layout(String name) {
        return find(name, "layout");
    }

    private int find(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
