// Stand-in for the carrier one-tap login SDK's agreement pop-up (g.i.a.a.view, bundled SDK code not in the tree).
package g.i.a.a.view;

import android.app.Dialog;
import android.content.Context;

public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
