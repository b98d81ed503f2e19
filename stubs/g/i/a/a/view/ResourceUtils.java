// Stand-in for the carrier one-tap login SDK's resource lookup by name (g.i.a.a.view, bundled SDK code not in the tree).
package g.i.a.a.view;

import android.content.Context;

public class ResourceUtils {
    /** The drawable's id in the app's package, or 0 when there is none of that name. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
