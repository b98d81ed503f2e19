/*
 * Checks the application class that the manifest names: on start it stores two boolean defaults in
 * ConfigPrefs, and it installs a default uncaught-exception handler that writes a crash-*.log file
 * into StorageUtils' log directory.
 */
package com.dravibex.huaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.ConfigPrefs;
import lib.base.core.util.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndStoresItsDefaults() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_ad_frist", false));
        assertTrue(ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_market", false));
    }

    @Test
    public void anUncaughtCrashReachesTheCallbackWhichWritesTheLog() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        File dir = new File(StorageUtils.getLogDir(app));
        // The handler is called directly on the test thread, so the runner is not killed; the
        // single-file check needs the log directory to hold no other crash log.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] logs = dir.listFiles((d, name) -> name.startsWith("crash-") && name.endsWith(".log"));
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The log is the failure message, so a failed check prints its whole text.
        assertTrue(log, log.contains("java.lang.IllegalStateException/"));
        assertTrue(log, log.contains("boom"));
    }
}
