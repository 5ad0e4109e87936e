// Stand-in for the umeng SDK's obfuscated resource finder u.a.c: a(name) is the id of the app's animation of that name.
package u.a;

import android.content.Context;

public class c {

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** The anim resource id for name, or 0 when the app has none. */
    public int a(String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
