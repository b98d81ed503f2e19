// Stand-in for androidx.viewbinding.ViewBinding (androidx viewbinding runtime, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout; the root is the outermost view of that layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
