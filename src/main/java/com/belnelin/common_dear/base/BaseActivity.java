/*
 * Abstract base for data-bound activities. onCreate inflates getLayoutId into binding, registers
 * with EventBus, ActivityStack, ARouter injection and the battery broadcast, and then calls the
 * subclass init hooks in a fixed order. It also shows one fragment at a time in a container, keeps
 * battery and accelerometer readings in public fields, and manages a single loading dialog.
 * onDestroy undoes those registrations and disposes the shared CompositeDisposable.
 */
package com.belnelin.common_dear.base;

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

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import app.ui.dialog.CompactDialog;
import app.events.PingEvent;
import app.util.ActivityStack;
import app.util.Logger;
import app.util.ScreenUtils;
import app.guide.builder.GuideController;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * binding is null until onCreate sets it, so it can be used from the init hooks onward.
     */
    public T binding;

    public Activity activity;

    public int screenWidth;

    public String simpleName;

    public int screenHeight = 0;

    /**
     * Subclasses add RxJava subscriptions here. onDestroy disposes this container and sets it to
     * null, so adding to it after destroy throws a NullPointerException.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public GuideController wrapper;

    public CompactDialog loadingDialog;

    /**
     * The subclass must fill this list before switchFragment runs, because the "to" argument
     * indexes into it.
     */
    public List<Fragment> fragments;
    public Fragment currentFragment = null;

    /**
     * Re-entry guard for switchFragment; it is reset at the end even when the transaction throws
     * and the exception is caught.
     */
    public boolean switching = false;

    public int currentIndex = -1;

    public float accelX;
    public float accelY;
    public float accelZ;

    public Sensor accelSensor;
    public SensorManager sensorManager;

    public String batteryText;
    public int batteryLevel;
    public int batteryStatus;

    /**
     * Battery level comes from the "level" extra, with 0 if the extra is absent, and status
     * defaults to unknown. batteryText gets a fixed label for each of the four status constants
     * and is empty for any other status.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                batteryLevel = intent.getIntExtra("level", 0);
                batteryStatus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (batteryStatus) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        batteryText = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        batteryText = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        batteryText = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryText = "电池满";
                        break;
                    default:
                        batteryText = "";
                        break;
                }
            }
        }
    };

    /**
     * Copies the x, y and z acceleration into accelX, accelY and accelZ; events arrive only after
     * registerSensor has run.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] its = event.values;
            accelX = its[0];
            accelY = its[1];
            accelZ = its[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * 设置数据
     */
    public abstract void initData();

    /**
     * 获取 layout
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 变量
     */
    public abstract void initVariables();

    /**
     * 请求
     */
    public abstract void initRequest();

    /**
     * 监听
     */
    public abstract void initListener();

    /**
     * 自定义
     */
    public abstract void initCustom();

    /**
     * 视图
     */
    public abstract void initView();

    /**
     * 事件总线
     *
     * @param eventEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNull(PingEvent eventEntity) {
    }

    /**
     * Hides the current fragment, then adds the target tagged "tag"+index if it was never added,
     * or shows it if it was. For example, switching to 0 and then to 1 adds tag0, then hides 0 and
     * adds tag1; switching back to 0 hides 1 and shows 0. currentIndex and currentFragment are
     * updated before the commit, even if the commit then throws.
     */
    public void switchFragment(int to, @IdRes int containId) {
        if (switching) {
            return;
        }
        currentIndex = to;
        switching = true;
        Fragment f = fragments.get(to);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = f;
        try {
            // Runs queued transactions first so that isAdded sees earlier adds; otherwise a fast
            // repeat switch could add the same fragment twice.
            getSupportFragmentManager().executePendingTransactions();
            if (!f.isAdded()) {
                Logger.debug("frag", "fragment_new" + to);
                transaction.add(containId, f, "tag" + to);
            } else {
                Logger.debug("frag", "fragment_show" + to);
                transaction.show(f);
            }
            // Allowing state loss lets a switch made after onSaveInstanceState commit instead of
            // throwing.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switching = false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus's exception on a second registration.
        // Registration also needs at least one @Subscribe method, which getNull provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        activity = this;
        ActivityStack.getInstance().push(this);
        simpleName = this.getClass().getName();
        // Keeps only the text after the last dot, so "a.b.MainActivity" becomes "MainActivity".
        simpleName = simpleName.substring(simpleName.lastIndexOf(".") + 1);
        ARouter.getInstance().inject(this);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        // The battery broadcast is sticky, so registering delivers the current state at once and
        // fills the battery fields.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The hooks run in this order: initVariables, initData, initCustom, initSdkOne,
        // initSdkTwo, initListener, initRequest, initView. Requests therefore start before
        // initView.
        initVariables();
        initData();
        initCustom();
        initSdkOne();
        initSdkTwo();
        initListener();
        initRequest();
        initView();
    }

    /**
     * Overridable hook; by default it only logs a fixed message.
     */
    public void initSdkOne() {
        Logger.debug("穿山甲初始化", "穿山甲初始化");
    }

    public void initSdkTwo() {
        Logger.debug("优量汇初始化", "优量汇初始化");
    }

    /**
     * Creates the manager and registers the listener once. Later calls do nothing until onDestroy
     * unregisters the listener and clears sensorManager.
     */
    public void registerSensor() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(SENSOR_SERVICE);//创建SensorManager对象
            accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速度传感器
            sensorManager.registerListener(sensorListener, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the push made in onCreate.
        ActivityStack.getInstance().remove(this, false);
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the dialog on first use and shows it only if the activity is not finishing and the
     * dialog is not already showing. The dismiss listener nulls the field, so the next call builds
     * a new dialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CompactDialog(activity, true);
        }
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setOnDismissListener(di -> clearDialog(di));
    }

    /**
     * Exceptions from dismiss are caught and printed instead of crashing the activity.
     */
    public void dismissDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearDialog(DialogInterface di) {
        loadingDialog = null;
    }

}
