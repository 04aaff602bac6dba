/*
 * Resolves the launcher activity from the merged manifest instead of naming it, and starts it on a
 * fixed 360x640dp xhdpi screen. It then checks that the first activity the launcher starts is the
 * login screen. That screen is started with the same intent, pending main-looper work is run, and
 * its decor view is rendered with native graphics into a PNG under target/screenshots.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veltera.im.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Starts the program: the manifest's launcher runs, sends a new user on to the login screen, which is drawn to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void launcherOpensLoginAndDrawsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertFalse(launchers.isEmpty());
        // queryIntentActivities gives the launcher's class only as a string, so the class is
        // loaded by name. If several activities match, the first is taken.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        Activity first = Robolectric.buildActivity(launcher, main).setup().get();
        // getNextStartedActivity returns the intent the launcher passed to startActivity. With no
        // user set up beforehand, the launcher is expected to pick the login screen.
        Intent next = Shadows.shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs posted work such as layout passes so the decor view has a nonzero size before the
        // bitmap is sized from it. createBitmap throws on a width or height of zero.
        ShadowLooper.idleMainLooper();
        View root = login.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + LoginActivity.class.getSimpleName() + ".png");
        // Creates target/screenshots when it is missing; an existing directory is left as it is.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
