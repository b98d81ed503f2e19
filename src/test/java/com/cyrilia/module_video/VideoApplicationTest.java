package com.cyrilia.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.belnelin.common_dear.BaseApplication;
import com.draralio.sdk.ui.YLUIInit;
import com.draralio.sdk.ui.configs.CommentConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ConfigPrefs;

/**
 * The app's start runs the video module's initialiser by class name: the video SDK gets the app,
 * the stored OAID and the Android ID, and the comment list style.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoApplicationTest {

    @Test
    public void appStartInitialisesVideoSdk() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        YLUIInit sdk = YLUIInit.getInstance();
        assertTrue(sdk.built);
        assertSame(app, sdk.application);
        assertEquals(CommentConfig.CommentType.SHOW_COMMENT_LIST, YLUIConfig.getInstance().settings.get("littleComment"));
    }

    @Test
    public void sidIsTheAndroidIdAndOaidTheStoredOne() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_oaid", "oaid-9");
        new VideoApplication().onInit(app);
        assertEquals("a1b2c3", YLUIInit.getInstance().sid);
        assertEquals("oaid-9", YLUIInit.getInstance().oaid);
    }
}
