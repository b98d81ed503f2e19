package com.cyrilia.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnelin.common_dear.BaseApplication;
import com.draralio.sdk.ui.YLUIInit;
import com.draralio.sdk.ui.configs.CommentConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start runs the video module's initialiser by class name: the video SDK gets the app and
 * the comment list style.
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
}
