/*
 * Checks how DataBindingUtil resolves bindings through the app's mapper chain in three cases:
 * binding an already inflated row by its root tag, inflating a layout that no mapper knows, and
 * setting an activity's content to the login layout and running its bindings. setUp builds a plain
 * ComponentActivity whose content is an empty LinearLayout, which the tests use as parent so
 * inflation gets layout params without attaching. The plain Application in @Config keeps the app's
 * own start out of these tests.
 */
package com.dravibex.huaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.login.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.LoginActivityBinding;
import app.invite.disciple.binding.TotalDiscipleBottomBindingImpl;

/**
 * The app's mapper chain (com.dravibex.huaya.DataBinderMapperImpl and the module mappers it lists)
 * as DataBindingUtil uses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {
    private ComponentActivity activity;
    private LinearLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        parent = new LinearLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void bindResolvesARowByItsRootTag() {
        // The disciple list's providers inflate rows plainly and bind them afterwards.
        View row = LayoutInflater.from(activity).inflate(
                com.landario.module_invite.R.layout.item_total_disciple_bottom, parent, false);
        // DataBindingUtil.bind looks the layout up by this root tag, so the row needs it for bind
        // to find the generated class.
        assertEquals("layout/item_total_disciple_bottom_0", row.getTag());
        ViewDataBinding binding = DataBindingUtil.bind(row);
        assertTrue(binding instanceof TotalDiscipleBottomBindingImpl);
        // bind stores the binding on the root view, so getBinding hands back the same instance and
        // not a new one.
        assertSame(binding, DataBindingUtil.getBinding(row));
    }

    @Test
    public void aLayoutWithoutBindingGivesNoBinding() {
        // compact_dialog is a view-binding layout: no mapper knows it, as for the older screens
        // that pass their plain layouts to DataBindingUtil.setContentView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.belnelin.common_dear.R.layout.compact_dialog, parent, false);
        // For a layout no mapper knows, inflate returns null and does not throw.
        assertNull(binding);
    }

    @Test
    public void setContentViewFindsTheProjectModulesLoginBinding() {
        ViewDataBinding binding = DataBindingUtil.setContentView(activity,
                com.landario.module_project.R.layout.activity_login);
        assertTrue(binding instanceof LoginActivityBinding);
        LoginActivityBinding login = (LoginActivityBinding) binding;
        LoginViewModel model = new LoginViewModel();
        // Login type 1 is expected to hide the password block and set the type text;
        // executePendingBindings applies the view model now, since bindings otherwise wait for the
        // next frame.
        model.type.setValue(1);
        login.setViewModel(model);
        login.executePendingBindings();
        assertEquals(View.GONE, login.llPasswordLogin.getVisibility());
        assertEquals("微信登录", login.loginTypeText_view.getText().toString());
    }
}
