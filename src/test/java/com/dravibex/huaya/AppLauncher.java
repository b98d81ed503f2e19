/*
 * Boots the app under Robolectric and dumps what its first screen shows. launch starts the HTTP
 * server on port 8790 and reuses one already bound there, takes the launcher component from the
 * package manager's launch intent, builds that activity and drains the main looper. It then prints
 * the view tree through print and renders the topmost window into a PNG. print recurses through
 * visible views only and calls safeName to turn ids into resource entry names. Native graphics
 * mode is what lets root.draw produce real pixels.
 */
package com.dravibex.huaya;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as a device would: the application from the manifest, then the
 * manifest's launcher activity, with the server stand-in on port 8790; prints the screen's views
 * (and those of a showing dialog) with their texts and writes a screenshot of the topmost to
 * target/screen.png. Its name keeps it out of surefire's default test patterns:
 * run it with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // A BindException means something already listens on 8790, so the launch goes on against
        // that server instead of failing.
        try {
            server.AppServer.start(8790);
        } catch (java.net.BindException e) {
            System.out.println("Port 8790 is taken: using the server that already runs there.");
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        // The same intent is passed to buildActivity, so the activity sees the action and
        // categories of a real launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> activityClass;
        try {
            // The launcher is only known by name here; asSubclass throws ClassCastException if the
            // named class is not an Activity.
            activityClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity " + launcher + " is not in the build yet; stopping after the application start.");
            return;
        }
        // setup runs create, start, postCreate, resume and visible; idling the looper afterwards
        // runs what those steps posted, so the printed tree includes it.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Each showing dialog replaces root, so the screenshot shows the last showing dialog in
        // shown order, or the activity window if none shows.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                View dialogRoot = dialog.getWindow().getDecorView();
                print(dialogRoot, "  ");
                root = dialogRoot;
            }
        }
        // createBitmap rejects a width or height of 0, so a root that was never laid out (0x0)
        // gives a 1x1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // safeName needs resources, so views without any or without an id print no "#" part.
        String id = view.getId() != View.NO_ID && view.getResources() != null ? " #" + safeName(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids with no
     * resource entry; those print as hex, so id 255 shows as "ff".
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
