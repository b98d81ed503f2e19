/*
 * Drives the app's start and login flows end to end against the in-process server, reading results
 * both from started intents and from the server's stored data through ServerState. setUp and
 * tearDown give each test a fresh server and clear ConfigPrefs.instance and the Retrofit user, so
 * preferences and login don't carry over between tests; startServer restarts the server with
 * edited data. startAfterPrivacy and nextPage are the shared helpers: the first marks privacy
 * accepted and grants permissions before building the splash, the second waits for the next page
 * intent. The long new-user test walks login, profile, tabs, withdraw and the game tab in one run,
 * since each step needs state left by the one before.
 */
package com.dravibex.huaya.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.common_dear.bean.UserEntity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.cyrilia.module_task.ralsatia.TaskDialogActivity;
import com.dravibex.huaya.MainActivity;
import com.dravibex.huaya.R;
import com.dravibex.huaya.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.module_project.cash.CashActivity;
import com.landario.module_project.main.TabsActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import app.task.promo.PrivilegeDialog;
import app.util.ConfigPrefs;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The start path against the server stand-in: splash (privacy, permissions, tabs flag, ad), the
 * WeChat login and the routing of later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Granting these three up front lets startAfterPrivacy pass the permission step; the
     * first-start test instead grants what the splash actually requests.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private AppServer server;
    private SplashActivity splash;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Drops the cached singleton so getInstance does not hand back one built for an earlier
        // test's application.
        ConfigPrefs.instance = null;
        startServer(null);
    }

    @After
    public void tearDown() {
        server.stop();
        RetrofitUtil.setUser(null);
        ConfigPrefs.instance = null;
    }

    /** Starts the stand-in on a free port; edit changes its data first. */
    private void startServer(java.util.function.Consumer<JsonObject> edit) throws Exception {
        // The old server is stopped first so a restart with edited data leaves only one running.
        if (server != null) server.stop();
        server = edit != null ? TestServer.start(edit) : TestServer.start();
    }

    /** Runs a start that has passed privacy and permissions up to the page it routes to. */
    private Intent startAfterPrivacy() throws InterruptedException {
        // With the privacy flag already true, the splash skips its privacy dialog.
        ConfigPrefs.getInstance().putBoolean2("sp_key_splash_user_si", true);
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once the ad step ends, the main looper clock moves 4 seconds so the splash's delayed
        // work runs before the started intent is read.
        TestServer.await(() -> splash.adFinished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // peek leaves the intent queued, so the get below returns the same one.
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        this.splash = splash;
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughPrivacyPermissionsAndAdToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_yes).performClick();
        assertTrue(ConfigPrefs.getInstance().getBoolean("sp_key_splash_user_si", false));

        // Runs what the privacy accept posted, which includes the permission request read next.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this reports every
        // permission granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        TestServer.await(() -> splash.adFinished);
        // The default server data gives 0 here; with tabsHideFlag set to 1 the stored value
        // becomes 1, as hideFlagOneOpensThePlainPage checks.
        assertEquals(0, ConfigPrefs.getInstance().getInt("is_cpl", -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("com.dravibex.huaya.key_view"));
    }

    @Test
    public void refusingPrivacyClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves the privacy flag unset, so the dialog shows again on the next start.
        assertTrue(!ConfigPrefs.getInstance().getBoolean("sp_key_splash_user_si", false));
    }

    @Test
    public void deniedPermissionsCloseTheApp() {
        ConfigPrefs.getInstance().putBoolean2("sp_key_splash_user_si", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // PERMISSION_DENIED is -1; without the fill the zeros would read as granted.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(splash.isFinishing());
    }

    /** The page the app starts next (a permission request has no component and is passed over). */
    private Intent nextPage() throws InterruptedException {
        // Read from the application, so starts from any activity are seen; an intent with no
        // component is consumed and the wait repeats until a page intent arrives.
        TestServer.awaitWithClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent() != null ? next : nextPage();
    }

    /**
     * A new user from the WeChat login on: profile with the phone bound through the carrier, the
     * invite popup on the main page, 提现 from "my", and the game tab that the withdraw page unlocks
     * with its guide and task pop-up.
     */
    @Test
    public void aNewUserLogsInBindsAPhoneWithdrawsAndUnlocksTheGameTab() throws Exception {
        // A package named com.tencent.mm in the package manager makes WeChat count as installed
        // for the login page.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        TestServer.grantStorage();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // The telephony manager answers for the default data subscription with mobile data on,
        // which the carrier phone binding in the profile step uses.
        shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
        shadowOf(tm).setDataEnabled(true);
        Intent start = new Intent(app, LoginActivity.class).putExtra("com.dravibex.huaya.key_view", "SplashActivity");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, start).setup();

        login.get().findViewById(R.id.view_majibao).performClick();
        login.get().findViewById(R.id.ll_login).performClick();
        // The login's answer arrives as an intent for WXEntryActivity, which the test then builds
        // itself to deliver it.
        Intent weChatAnswer = nextPage();
        assertEquals(WXEntryActivity.class.getName(), weChatAnswer.getComponent().getClassName());
        // Pausing the login page before WXEntryActivity is created and resuming it after mirrors
        // leaving for WeChat and coming back, so the login's resume handling runs.
        login.pause();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer).create();
        shadowOf(Looper.getMainLooper()).idle();
        login.resume();

        Intent profile = nextPage();
        assertEquals(SexActivity.class.getName(), profile.getComponent().getClassName());
        // The login stores the user as JSON under sp_user_info; its userId must match the server
        // user found by the app's auth code.
        UserEntity saved = new Gson().fromJson(ConfigPrefs.getInstance().getString("sp_user_info"), UserEntity.class);
        assertTrue(saved.isNew);
        assertEquals(saved.userId, ServerState.userByWxCode(server, WXAPIFactory.authCode(app)).get("userId").getAsInt());
        SexActivity sex = Robolectric.buildActivity(SexActivity.class, profile).setup().get();
        RecyclerView age = sex.findViewById(R.id.rv_age);
        RecyclerView job = sex.findViewById(R.id.rv_work);
        // The job options arrive from the server asynchronously, so taps wait until the list has
        // rows.
        TestServer.await(() -> job.getAdapter().getItemCount() > 0);
        sex.findViewById(R.id.re_right).performClick();
        // Lays the page out so the RecyclerViews have child views for getChildAt.
        TestServer.layout(sex);
        age.getChildAt(1).performClick();
        job.getChildAt(2).performClick();
        sex.findViewById(R.id.img_go).performClick();

        Intent main = nextPage();
        assertEquals(TabsActivity.class.getName(), main.getComponent().getClassName());
        // The server's stored phone equals OneKeyLoginManager.DEFAULT_NUMBER, showing the carrier
        // binding ran during the profile step.
        assertEquals(OneKeyLoginManager.DEFAULT_NUMBER, ServerState.user(server, saved.userId).get("phone").getAsString());
        ShadowChoreographer.setPaused(true);
        ActivityController<TabsActivity> tabsController = Robolectric.buildActivity(TabsActivity.class, main).setup();
        TabsActivity tabs = tabsController.get();
        TestServer.awaitWithClock(() -> tabs.inviteDialog != null && tabs.inviteDialog.isShowing());
        tabs.inviteDialog.mBinding.kefuLayout.performClick();
        // The help link opens a browser with ACTION_VIEW; nextHelpUrl points that address at the
        // local server and the page is fetched to check its text.
        assertTrue(get(nextHelpUrl()).contains("帮助"));
        tabs.inviteDialog.mBinding.inviteCodeInput.setText("1001");
        tabs.inviteDialog.mBinding.buttonLayout.performClick();
        // The invite code 1001 is sent to the server and stored as the user's recomUserId.
        TestServer.awaitWithClock(() -> ServerState.user(server, saved.userId).get("recomUserId").getAsInt() == 1001);
        TestServer.awaitWithClock(() -> tabs.withdrawDialog != null);
        tabs.withdrawDialog.mBinding.imgClose.performClick();

        // 5000 gold before the withdraw and 2000 after it means the withdraw took 3000.
        ServerState.setGold(server, saved.userId, 5000);
        // Three tabs before the unlock; the withdraw's answer adds the game tab, making four.
        assertEquals(3, tabs.fragments.size());
        tabs.binding.myTab.performClick();
        TestServer.awaitWithClock(() -> tabs.myFragment.viewCreated);
        tabs.myFragment.binding.withdrawButton.performClick();
        Intent withdraw = nextPage();
        assertEquals(CashActivity.class.getName(), withdraw.getComponent().getClassName());
        // The tabs page is stopped because the withdraw page opens on top of it.
        tabsController.pause().stop();
        ActivityController<CashActivity> cashController = Robolectric.buildActivity(CashActivity.class, withdraw).setup();
        CashActivity cash = cashController.get();
        TestServer.awaitWithClock(() -> cash.binding.model.cashListLiveData.getValue() != null);
        cash.binding.withdrawButton.performClick();
        TestServer.awaitWithClock(() -> ServerState.gold(server, saved.userId) == 2000);
        assertEquals(1, ServerState.user(server, saved.userId).getAsJsonArray("cashRecords").size());

        // the withdraw page's hide-module answer unlocks the game tab and offers its privilege
        assertEquals(4, tabs.fragments.size());
        // Takes the first showing PrivilegeDialog; get throws NoSuchElementException if none is
        // showing.
        PrivilegeDialog privilege = (PrivilegeDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof PrivilegeDialog && d.isShowing()).findFirst().get();
        privilege.mBinding.viewGo.performClick();
        assertTrue(cash.isFinishing());
        // the game tab's lantern check answers while the withdraw page closes
        TestServer.awaitWithClock(() -> !tabs.isDialogShowing);
        cashController.pause().stop().destroy();
        // Bringing the tabs page back must land on the game fragment that the privilege tap
        // selected.
        tabsController.restart().resume();
        assertSame(tabs.gameFragment, tabs.currentFragment);
        TestServer.awaitWithClock(() -> tabs.wrapper != null);
        // The layout view comes from the task module inside the game tab; tapping it starts
        // TaskDialogActivity.
        tabs.getWindow().getDecorView().findViewById(com.cyrilia.module_task.R.id.layout).performClick();
        Intent taskPopup = nextPage();
        assertEquals(TaskDialogActivity.class.getName(), taskPopup.getComponent().getClassName());
        TaskDialogActivity tasks = Robolectric.buildActivity(TaskDialogActivity.class, taskPopup).setup().get();
        TestServer.awaitWithClock(() -> tasks.dialog != null && tasks.dialog.isShowing());
    }

    /** The address that the customer service link opened in the browser. */
    private String nextHelpUrl() {
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link is built from the base_url string, so swapping that prefix for the local port
        // lets get fetch the page from the test server.
        return view.getDataString().replace(app.getString(com.landario.common_conmon.R.string.base_url), "http://127.0.0.1:" + server.port() + "/");
    }

    @Test
    public void aLoggedInUserStartsStraightIntoTheTabs() throws Exception {
        TestServer.logIn();
        ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity", true);
        Intent next = startAfterPrivacy();
        // A logged-in user with the profile flag set goes straight to the tabs, and the splash
        // finishes.
        assertEquals("com.landario.module_project.main.TabsActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hideFlagOneOpensThePlainPage() throws Exception {
        // The server's config answers with tabsHideFlag 1, which routes to MainActivity and is
        // stored as is_cpl 1.
        startServer(db -> db.getAsJsonObject("config").addProperty("tabsHideFlag", 1));
        TestServer.logIn();
        ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity", true);
        Intent next = startAfterPrivacy();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ConfigPrefs.getInstance().getInt("is_cpl", 0));
    }

    @Test
    public void anUnreachableServerCountsAsHidden() throws Exception {
        // With the server stopped the start routes as if hidden; the restart below gives tearDown
        // a running server to stop.
        server.stop();
        TestServer.logIn();
        ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity", true);
        Intent next = startAfterPrivacy();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        startServer(null);
    }

    @Test
    public void theFirstStartAfterLoginOpensTheProfilePageOnce() throws Exception {
        TestServer.logIn();
        Intent next = startAfterPrivacy();
        // With no profile flag the first start opens SexActivity and sets the flag, so later
        // starts skip it.
        assertEquals(SexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ConfigPrefs.getInstance().getBoolean("sp_key_sex_activity", false));
    }

    @Test
    public void theProfileIsStoredByTheServerThenTheTabsOpen() throws Exception {
        // The first stored user gets a phone number before the server starts.
        startServer(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("phone", "13800000000"));
        TestServer.logIn();
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        TestServer.await(() -> ((androidx.recyclerview.widget.RecyclerView) sex.findViewById(R.id.rv_work)).getAdapter().getItemCount() > 0);
        sex.findViewById(R.id.img_go).performClick();
        // Tapping go before choosing sex, age and job keeps the page open.
        assertTrue(!sex.isFinishing());
        sex.findViewById(R.id.re_right).performClick();
        androidx.recyclerview.widget.RecyclerView age = sex.findViewById(R.id.rv_age);
        androidx.recyclerview.widget.RecyclerView job = sex.findViewById(R.id.rv_work);
        // Both lists are measured and laid out so their rows exist as child views.
        layOut(age);
        layOut(job);
        age.getChildAt(1).performClick();
        job.getChildAt(2).performClick();
        sex.findViewById(R.id.img_go).performClick();
        TestServer.await(sex::isFinishing);
        assertEquals("com.landario.module_project.main.TabsActivity", shadowOf(sex).getNextStartedActivity().getComponent().getClassName());
        JsonObject me = ServerState.user(server, 1001);
        // Tapping age position 1 stores 2 and job position 2 stores 3, one above the tapped
        // position; re_right stores sex 0.
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals(2, me.get("age").getAsInt());
        assertEquals(3, me.get("job").getAsInt());
        assertTrue(ConfigPrefs.getInstance().getBoolean("sp_key_sex_activity", false));
    }

    @Test
    public void pullingTheProfilePageDownReloadsItsOptionsAndEndsTheRefresh() throws Exception {
        TestServer.logIn();
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        RecyclerView job = sex.findViewById(R.id.rv_work);
        TestServer.await(() -> job.getAdapter().getItemCount() > 0);
        // Refreshing is set as a pull would, and onRefresh is called directly; the wait checks
        // that the reload ends it.
        sex.refreshLayout.setRefreshing(true);
        sex.onRefresh();
        TestServer.await(() -> !sex.refreshLayout.isRefreshing());
        assertTrue(job.getAdapter().getItemCount() > 0);
    }

    private static void layOut(android.view.View view) {
        // Exactly 1080 wide and at most 2000 high; layout then uses the measured height, so rows
        // past 2000 pixels are not laid out.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String get(String url) throws Exception {
        // InputStream.readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

}
