/*
 * Abstract data-binding holder for a screen with a TitleView, a SlidingTabLayout and a ViewPager.
 * The constructor passes the binding component, the root and the local field count to
 * ViewDataBinding and keeps the three views. It declares no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnelin.common_dear.widget.TitleView;

public abstract class TabbedTitleBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ViewPager viewPager;

    public TabbedTitleBinding(Object bindingComponent, View root, int localFieldCount, SlidingTabLayout tabLayout, TitleView titleView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
