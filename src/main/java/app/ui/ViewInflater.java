/*
 * Singleton that inflates the shared error and empty-state layouts through DataBindingUtil and
 * returns their generated bindings. Each view is inflated with no parent and left unattached, so
 * the caller decides where the binding's root goes. Two methods also fill in the placeholder text
 * before returning.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.belnelin.common_dear.R;

import app.ui.binding.ErrorItemBinding;
import app.ui.binding.NoLoginBindingBase;
import app.ui.binding.NothingBindingBase;

/**
 * 布局填充器类（根据布局的xml文件创建控件视图）
 */
public class ViewInflater {
    public static ViewInflater sInstance;

    /**
     * Created lazily with double-checked locking; the instance holds no state.
     */
    public static ViewInflater getInstance() {
        if (sInstance == null) {
            synchronized (ViewInflater.class) {
                if (sInstance == null) {
                    sInstance = new ViewInflater();
                }
            }
        }
        return sInstance;
    }

    public ErrorItemBinding inflateErrorView(Activity activity) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_view_error, null, false);
    }

    public NoLoginBindingBase inflateNothingView(Activity context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_nothing, null, false);
    }


    public NothingBindingBase inflatePaymentNothing(Activity activity, String deviceId) {
        NothingBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.payment_item_view_nothing, null, false);
        binding.tvNothing.setText(deviceId);
        return binding;
    }

    /**
     * Uses the same layout as inflateNothingView, then puts the given text into tvNoLogin.
     */
    public NoLoginBindingBase inflateNothingWithText(Activity context, String deviceName) {
        NoLoginBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_nothing, null, false);
        binding.tvNoLogin.setText(deviceName);
        return binding;
    }
}
