/*
 * Base for data-bound fragments that fixes the order of lifecycle hooks and keeps shared device
 * readings. onCreateView inflates getLayoutId, binds it and calls bindView. onViewCreated
 * registers with EventBus and a battery receiver and records the screen size. It then calls
 * refreshData, initToolbar, initArguments, initView, the two logging hooks, initListener and
 * initData2 in that order. refreshData also reruns whenever the fragment is unhidden or marked
 * visible. Teardown is split: onDestroyView disposes subscriptions, unbinds and unregisters the
 * receiver, while onDestroy unregisters from EventBus, removes all sticky events and releases the
 * accelerometer listener.
 */
package app.common.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.dialog.CompactDialog;
import app.events.PingEvent;
import app.util.Logger;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类
 *
 * @param <T> ViewDataBinding
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Replaced with a fresh container in onDestroyView, so a fragment whose view is recreated can
     * add subscriptions again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 视图是否已创建
     */
    public boolean viewCreated;
    /**
     * dataBinding
     */
    public T binding;

    public List<Fragment> fragments = new ArrayList<>();

    public int screenWidth;
    public int screenHeight;

    public Activity activity;

    /**
     * Created lazily by showLoading and reset to null on dismiss, so the next showLoading after a
     * dismissal builds a new dialog.
     */
    public CompactDialog loadingDialog;

    private void onLoadingDismissed(DialogInterface dialog) {
        this.loadingDialog = null;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CompactDialog(activity, true);
        }
        // activity is set in onAttach, so calling this before attach throws NullPointerException.
        // Showing is skipped while the activity is finishing or the dialog is already visible.
        if (activity.isFinishing() || loadingDialog.isShowing()) {
            // nothing
        } else {
            loadingDialog.show();
        }
        // The listener is set on every call, even when show was skipped; on dismiss it nulls the
        // field through onLoadingDismissed.
        loadingDialog.setOnDismissListener(dialog -> onLoadingDismissed(dialog));

    }

    public void hideLoading() {
        // Any exception thrown by isShowing or dismiss is printed and ignored.
        try {
            if (this.loadingDialog != null && this.loadingDialog.isShowing())
                this.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, since the context is cast to one.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        binding = DataBindingUtil.bind(view);
        bindView(view, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated but is undone only here, so it spans view
        // recreations. The isRegistered check there prevents registering twice.
        EventBus.getDefault().unregister(this);
        // This clears sticky events on the whole default bus, not only events this fragment
        // received.
        EventBus.getDefault().removeAllStickyEvents();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = new CompositeDisposable();
        }
        // Set back to true in onViewCreated before the init hooks run.
        viewCreated = false;
        if (binding != null) {
            binding.unbind();
        }
        // Pairs with the registerReceiver call in onViewCreated, so each view creation and
        // destruction registers and unregisters once.
        if (batteryReceiver != null) {
            activity.unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown triggers a reload; hiding does nothing here.
        if (!hidden) {
            refreshData();
        }
    }

    public void onUserVisible() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every hint set to true runs refreshData and then onUserVisible. This can happen before
        // onCreateView, while viewCreated is still false and binding is null.
        if (isVisibleToUser) {
            refreshData();
            onUserVisible();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Battery-changed is a sticky broadcast, so registering delivers the current state right
        // away and fills batteryLevel soon after the view is created.
        activity.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
        this.screenHeight = ScreenUtils.getScreenHeight(activity);
        viewCreated = true;

        // refreshData runs before initArguments, initView and initListener, so it cannot rely on
        // anything those set up.
        refreshData();
        initToolbar();
        initArguments();
        initView();
        initChuanShanJia();
        initYouLiangHui();
        initListener();
        initData2();

    }

    /**
     * These hooks only log a debug line. They run between initView and initListener, and
     * subclasses may override them.
     */
    public void initChuanShanJia() {
        Logger.debug("穿山甲初始化", "穿山甲初始化");
    }

    public void initYouLiangHui() {
        Logger.debug("优量汇初始化", "优量汇初始化");
    }

    /**
     * Null entries are skipped. hideViews uses GONE, which also removes the view from layout,
     * unlike INVISIBLE.
     */
    public void showViews(View... views) {
        for (View view : views) {
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null)
                view.setVisibility(View.GONE);
        }
    }

    public abstract int getLayoutId();

    public abstract void refreshData();

    public abstract void initToolbar();

    public abstract void initArguments();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData2();

    public abstract void bindView(View view, ViewGroup container, Bundle savedInstanceState);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNull(PingEvent event) {

    }

    // 注册一个SensorEventListener
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public float accelX, accelY, accelZ;

    /**
     * Only the first call registers, because of the null check. onDestroy nulls sensorManager, so
     * a later call would register again. accelX, accelY and accelZ stay 0 until the first event
     * arrives.
     */
    public void registerSensor() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }
    public int batteryLevel;
    public int batteryStatus;
    public String batteryStatusText;
    // 注册一个BroadcastReceiver
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The raw EXTRA_LEVEL value: a percentage only when the scale is 100, and 0 if the
                // extra is missing.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // 处理电池状态变化事件
                switch (batteryStatus){
                    // Unknown and anything else give an empty text.
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        batteryStatusText="充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        batteryStatusText="放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        batteryStatusText="未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryStatusText="电池满";
                        break;
                    default:
                        batteryStatusText="";
                        break;
                }
            }
        }
    };

    // 实现SensorEventListener接口
    public SensorEventListener sensorListener = new SensorEventListener() {
        // For an accelerometer, values 0, 1 and 2 are acceleration along x, y and z in m/s²,
        // gravity included.
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 获取加速度计的值
            accelX = event.values[0];
            accelY = event.values[1];
            accelZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


}
