/*
 * Hosts a ViewPager whose single page is a CalviRixFragment. The pager is built once storage and
 * phone-state permissions are granted, or when a matching EventBus label event arrives. initData2
 * checks the permissions and calls submitDevice if they are held. Otherwise it requests them; on
 * denial it passes the denied list to DialogPresenter, whose confirm sets a flag that makes
 * onResume rerun initData2. submitDevice copies five values from the host BaseActivity and sends
 * them through BusinessUtil at most once per three days, with the timestamp kept in ConfigPrefs,
 * then builds the tabs.
 */
package app.task.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyrilia.module_task.R;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.belnelin.common_dear.base.BaseActivity;

import app.common.adapter.FragmentListAdapter;
import app.common.callback.DialogCallback2;
import app.common.dialog.BaseFragment;
import app.events.LabelEvent;
import app.calvirix.ui.CalviRixFragment;
import app.ui.DialogPresenter;
import app.util.ConfigPrefs;
import app.util.DateUtils;
import app.util.ToastUtils;
import task.binding.ViewPagerBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment<ViewPagerBinding> {
    /**
     * This field and the four after it are filled from the host activity on each submitDevice
     * call.
     */
    public String deviceId;
    public int deviceType;
    public float deviceLongitude;
    public float deviceLatitude;
    public float deviceAccuracy;
    /**
     * Set by the denial dialog's confirm, then consumed once by onResume.
     */
    public boolean needsPermissionRecheck;
    public DialogPresenter deviceHelper;
    /**
     * Page list for the pager; initTabs only fills it while it is empty.
     */
    public List<Fragment> fragments2;
    /**
     * Created once and reused, so refreshChild reaches the page actually shown.
     */
    public CalviRixFragment childFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_select;
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initView() {
        // Created here; the denial path null-checks it because initView may not have run.
        deviceHelper = new DialogPresenter(activity);
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void refreshData() {
        // Resets and reapplies the status bar styling on every refresh.
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.reset();
        immersionBar.flymeOSStatusBarFontColor(R.color.black);
        immersionBar.init();
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initData2() {
        //存储权限,读写手机状态
        if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")) {
            submitDevice();
        } else {
            XXPermissions checker = XXPermissions.with(activity);
            checker.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
            checker.request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // Only this dialog's confirm leads to a retry; cancelling leaves the tabs
                    // unbuilt.
                    if (deviceHelper != null) {
                        deviceHelper.showDialogWithCallback(permissions, new DialogCallback2() {
                            @Override
                            public void callYes(Object object) {
                                needsPermissionRecheck = true;
                            }

                            @Override
                            public void callNo(Object object) {
                            }
                        });
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    // A partial grant does nothing, so the tabs stay unbuilt until a later full
                    // grant or label event.
                    if (allGranted) {
                        ToastUtils.showShortToast("获取权限成功");
                        submitDevice();
                    }
                }
            });
        }
    }

    /// 提交设备信息
    public final void submitDevice() {
        // Defaults to 0, so the first call always submits, because the current time minus 0
        // exceeds three days.
        long deviceSubmitTime = ConfigPrefs.getInstance().getLong("com.belnelin.ttqwsp_tab_task_device_submit", 0);
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        deviceId = ((BaseActivity) activity).batteryText;
        deviceType = ((BaseActivity) activity).batteryLevel;
        deviceLongitude = ((BaseActivity) activity).accelX;
        deviceLatitude = ((BaseActivity) activity).accelY;
        deviceAccuracy = ((BaseActivity) activity).accelZ;

        // Example: last submit two days ago, so this is skipped but initTabs still runs. The
        // timestamp is written right after setDevice is called.
        if (System.currentTimeMillis() - deviceSubmitTime >= DateUtils.getThreeDaysInMillis()) {
            BusinessUtil.getInstance().setDevice(activity, deviceId, deviceType, deviceLongitude, deviceLatitude, deviceAccuracy, disposables, null);
            ConfigPrefs.getInstance().putLong2("com.belnelin.ttqwsp_tab_task_device_submit", System.currentTimeMillis());
        }
        initTabs();
    }

    public final void initTabs() {
        if (fragments2 == null) {
            fragments2 = new ArrayList<>();
        }
        // The empty check makes repeat calls from submitDevice and the label event add no second
        // page.
        if (fragments2.size() == 0) {
            if (childFragment == null) {
                childFragment = new CalviRixFragment();
            }
            fragments2.add(childFragment);
            FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments2);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(0);
            // Keeps every page alive offscreen; here that is one page.
            binding.viewPager.setOffscreenPageLimit(fragments2.size());
        }
    }

    public void refreshChild() {
        // Skips refreshing until the child's view exists.
        if (childFragment != null && childFragment.viewCreated) {
            childFragment.refreshData2();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so later resumes do not re-request unless the dialog confirm sets it
        // again.
        if (needsPermissionRecheck) {
            needsPermissionRecheck = false;
            initData2();
        }
    }

    @Override
    public void initListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShanyanSuccessEvent(LabelEvent event) {
        // Comparing from the constant side keeps a null event text from throwing.
        if ("游戏列表页面闪验".equals(event.text)) {
            initTabs();
        }
    }
}
