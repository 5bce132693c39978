/*
 * Launches the app the way its launcher does: it resolves the package's launch intent, loads the
 * named class and builds that activity with the intent. Tests check the splash window and image,
 * that the image opens a web page, and that once the splash's timer thread ends it starts Panel
 * and finishes. After each test the splash's threads are joined, so none outlives its test.
 */
package com.calnomex.musicianstudio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does; startsAtLauncherAndMovesOnToPanel is the README's start. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * getLaunchIntentForPackage gives null when no launcher activity is declared, and getComponent
     * then throws; asSubclass throws if the class is not an Activity.
     */
    Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        Class<?> start = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(start.asSubclass(Activity.class), intent).setup().get();
    }

    /** Waits for the splash's own timer thread, so that none runs on into another test. */
    @After
    public void waitForSplashThread() throws InterruptedException {
        // Only threads whose class is declared inside SplashScreen match, so a plain Thread built
        // from a Runnable is never joined; only live threads are listed, so a thread that has
        // already ended is skipped.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getEnclosingClass() == SplashScreen.class) {
                t.join();
            }
        }
    }

    @Test
    public void opensWithItsImageAndNoTitle() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreen);
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ImageView page = splash.findViewById(R.id.imageView2);
        assertNotNull(page.getDrawable());
    }

    @Test
    public void imageOpensThePage() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.imageView2).performClick();
        // getNextStartedActivity removes the intent it returns, so each intent is seen once.
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.facebook.com/example.page"), view.getData());
    }

    @Test
    public void startsAtLauncherAndMovesOnToPanel() throws Exception {
        // Panel is built at the end of this test, so its sounds must be known to the player
        // shadow.
        PanelTest.registerSounds();
        Activity splash = launch();
        // Nothing is started until the timer thread ends, so joining it first is what makes the
        // next check see Panel.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitForSplashThread();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Panel.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Panel is built from the intent the splash sent, as the system would start it.
        Panel panel = Robolectric.buildActivity(Panel.class, next).setup().get();
        assertEquals("عود", ((Button) panel.findViewById(R.id.button1)).getText().toString());
    }
}
