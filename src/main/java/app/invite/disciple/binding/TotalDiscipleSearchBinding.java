/*
 * Holds the one typed view of the search row, a KeywordSearchView. With no variables there is no
 * setter, and callers reach the search bar through searchView.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.widget.KeywordSearchView;

/**
 * Binding of item_total_disciple_search: the search bar. The layout has no variables.
 */
public abstract class TotalDiscipleSearchBinding extends ViewDataBinding {
    public final KeywordSearchView searchView;

    public TotalDiscipleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KeywordSearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }
}
