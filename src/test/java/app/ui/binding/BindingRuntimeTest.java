/*
 * Inflates item_view_nothing through DataBindingUtil into a content parent. It then checks the
 * binding's class, its view fields, the root's tag, looking the binding up from the root, and the
 * pending-bindings flag. Config sets a plain Application as the test application.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import com.belnelin.common_dear.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A layout that the program binds, inflated and bound through DataBindingUtil, the app's mappers and
 * the data-binding stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRuntimeTest {
    private ComponentActivity activity;
    private LinearLayout parent;

    @Before
    public void setUp() {
        // A ComponentActivity with a LinearLayout as its content gives the inflation a real,
        // attached parent.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        parent = new LinearLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void dataBindingUtilBindsTheNothingLayout() {
        // attachToParent true adds the inflated layout to parent.
        NoLoginBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_view_nothing, parent, true);
        // The declared type is NoLoginBindingBase, while the instance is NothingBindingImpl.
        assertTrue(binding instanceof NothingBindingImpl);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertEquals(R.id.tv_nothing, binding.tvNoLogin.getId());
        // The root's "layout/..._0" tag is cleared; the root keeps its binding instead.
        assertNull(binding.rootLayout.getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // bind on a root that is already bound returns the existing binding.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        assertTrue(binding.hasPendingBindings());
        // Pending bindings run as a main looper task, so the flag clears only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
