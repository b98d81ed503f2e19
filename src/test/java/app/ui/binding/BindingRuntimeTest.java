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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belnelin.common_dear.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.StatusCodes;

/**
 * The program's bindings on the data-binding stand-in: view binding of widget_title, a layout bound
 * through DataBindingUtil and the app's mappers, a variable and a LiveData reaching the views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRuntimeTest {
    private ComponentActivity activity;
    private LinearLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        parent = new LinearLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void titleBarBindingFindsTheTitleViews() {
        TitleBarBinding binding = TitleBarBinding.inflate(LayoutInflater.from(activity), parent, true);
        assertSame(parent, binding.getRoot().getParent());
        assertSame(binding.rootView, binding.container);
        assertEquals(R.id.tv_title, binding.title.getId());
        assertEquals(R.id.tv_sub_title, binding.subTitle.getId());
        assertEquals(R.id.iv_back, binding.backIcon.getId());
        assertEquals(R.id.iv_right, binding.rightIcon.getId());
        assertEquals(R.id.tv_right, binding.rightText.getId());
        assertEquals(R.id.v_back, binding.backButtonArea.getId());
        assertEquals(R.id.v_cha, binding.cancelArea.getId());
        assertEquals(R.id.ic_line, binding.icLine.getId());
    }

    @Test
    public void dataBindingUtilBindsTheNothingLayout() {
        NoLoginBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_view_nothing, parent, true);
        assertTrue(binding instanceof NothingBindingImpl);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertEquals(R.id.tv_nothing, binding.tvNoLogin.getId());
        // The root's "layout/..._0" tag is cleared; the root keeps its binding instead.
        assertNull(binding.rootLayout.getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void variableReachesTheRootInExecuteBindings() {
        LinearLayout root = new LinearLayout(activity);
        root.setTag("layout/item_view_no_login_0");
        ImageView image = new ImageView(activity);
        image.setId(R.id.iv_no_login);
        TextView text = new TextView(activity);
        text.setId(R.id.tv_no_login);
        root.addView(image);
        root.addView(text);
        parent.addView(root);

        NoLoginBindingImpl binding = new NoLoginBindingImpl(null, root);
        assertSame(root, binding.rootLayout);
        assertSame(text, binding.tvNoLogin);
        final int[] clicks = {0};
        assertFalse(binding.setVariable(StatusCodes.STATE_B + 1, null));
        assertTrue(binding.setVariable(StatusCodes.STATE_B, (View.OnClickListener) v -> clicks[0]++));
        assertFalse(root.hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertTrue(root.performClick());
        assertEquals(1, clicks[0]);
    }

    @Test
    public void liveDataChangesAreRebound() {
        LinearLayout root = new LinearLayout(activity);
        root.setTag("layout/text_0");
        TextView text = new TextView(activity);
        text.setTag("binding_1");
        root.addView(text);
        parent.addView(root);

        TextBinding binding = new TextBinding(root);
        assertSame(text, binding.text);
        binding.setLifecycleOwner(activity);
        MutableLiveData<String> value = new MutableLiveData<>("one");
        binding.setVariable(1, value);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one", text.getText().toString());

        value.setValue("two");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", text.getText().toString());

        binding.unbind();
        value.setValue("three");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", text.getText().toString());
    }

    /** Shaped like a generated binding: slot 1 (tag binding_1) shows a LiveData<String>. */
    static class TextBinding extends ViewDataBinding {
        final TextView text;
        LiveData<String> value;
        long dirtyFlags;

        TextBinding(View root) {
            this(root, mapBindings(null, root, 2, null, null));
        }

        private TextBinding(View root, Object[] bindings) {
            super(null, root, 1);
            text = (TextView) bindings[1];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean setVariable(int variableId, Object variable) {
            value = (LiveData<String>) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            requestRebind();
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            if (localFieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0;
            }
            updateLiveDataRegistration(0, value);
            TextViewBindingAdapter.setText(text, value != null ? value.getValue() : null);
        }
    }
}
