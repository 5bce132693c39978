/*
 * Drives the Panel activity under Robolectric and checks its sounds by reading its MediaPlayer
 * fields, comparing each player's source resource id and shadow state. Before every test, all raw
 * resources are registered as playable media, and then the activity is built and set up. Pads are
 * pressed with synthetic touch events, and the other controls are clicked. holdAndRelease checks
 * one pad's press and release cycle twice, and padsPlay runs it over all seven pads. The
 * controller is kept so that tests can drive pause and resume, and the ad checks rely on the stub
 * ad classes.
 */
package com.calnomex.musicianstudio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * The seven pads in order: index i pairs with the field pad(i+1)Player and with the i-th sound
     * given to padsPlay, so this order must match every sound list.
     */
    static final int[] PADS = {R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10,
            R.id.imageView11, R.id.imageView12, R.id.imageView13};
    ActivityController<Panel> controller;
    Panel panel;

    /** The host's part: Robolectric's MediaPlayer plays only the sources it is told of. */
    static void registerSounds() throws IllegalAccessException {
        // Every field of R.raw is registered, so a new sound file needs no change here;
        // f.getInt(null) reads the static id.
        for (Field f : R.raw.class.getFields()) {
            // Each source is named by an android.resource URI of the package and the numeric id,
            // and given MediaInfo(1000, 0), that is, a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + BuildConfig.class.getPackage().getName() + "/" + f.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Sounds are registered before the activity is built, because the players already exist
        // once setup returns: the change test reads them before any touch.
        registerSounds();
        controller = Robolectric.buildActivity(Panel.class).setup();
        panel = controller.get();
    }

    /**
     * The field is read by name without setAccessible, so a private or renamed field fails here.
     */
    MediaPlayer player(String field) throws Exception {
        return (MediaPlayer) Panel.class.getDeclaredField(field).get(panel);
    }

    void touch(int id, int action) {
        panel.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Press plays the sound, looping; release stops it, and the next press starts afresh. */
    void holdAndRelease(int id, String field, int sound) throws Exception {
        // The second press proves that release leaves a fresh player for the same sound behind,
        // ready to start again.
        for (int press = 0; press < 2; press++) {
            touch(id, MotionEvent.ACTION_DOWN);
            // The field is read again after each press, because a release replaces the player it
            // holds.
            MediaPlayer held = player(field);
            assertEquals(sound, shadowOf(held).getSourceResId());
            assertTrue(held.isPlaying());
            assertTrue(held.isLooping());
            touch(id, MotionEvent.ACTION_UP);
            // The released player has ended, while the field now holds a new one that is already
            // prepared.
            assertEquals(State.END, shadowOf(held).getState());
            assertEquals(sound, shadowOf(player(field)).getSourceResId());
            assertEquals(State.PREPARED, shadowOf(player(field)).getState());
        }
    }

    void padsPlay(int... sounds) throws Exception {
        // The count is fixed at seven, so sounds must have at least seven entries.
        for (int i = 0; i < 7; i++) {
            holdAndRelease(PADS[i], "pad" + (i + 1) + "Player", sounds[i]);
        }
    }

    @Test
    public void padsPlayTheFirstSetWhileHeld() throws Exception {
        padsPlay(R.raw.o1, R.raw.o2, R.raw.o3, R.raw.o4, R.raw.o5, R.raw.o6, R.raw.o7);
    }

    @Test
    public void changeStepsThroughTheSetsAndWraps() throws Exception {
        Button change = panel.findViewById(R.id.button1);
        assertEquals("عود", change.getText().toString());
        // The first set's players are kept, to check that a change releases all of them.
        MediaPlayer[] old = new MediaPlayer[7];
        for (int i = 0; i < 7; i++) {
            old[i] = player("pad" + (i + 1) + "Player");
        }
        change.performClick();
        assertEquals("النمس", change.getText().toString());
        for (MediaPlayer p : old) {
            assertEquals(State.END, shadowOf(p).getState());
        }
        padsPlay(R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5, R.raw.b6, R.raw.b7);
        // Seven more clicks walk names[2] to names[8], and the ninth click in all wraps to index
        // 0: the set cycles through nine entries, back to the first label and sounds.
        for (int i = 2; i < 9; i++) {
            change.performClick();
            assertEquals(panel.names[i], change.getText().toString());
        }
        change.performClick();
        assertEquals("عود", change.getText().toString());
        padsPlay(R.raw.o1, R.raw.o2, R.raw.o3, R.raw.o4, R.raw.o5, R.raw.o6, R.raw.o7);
    }

    @Test
    public void extraSoundPlaysWhileHeld() throws Exception {
        holdAndRelease(R.id.imageView5, "lololeshPlayer", R.raw.lololesh);
    }

    @Test
    public void drumTogglesTheLoop() {
        // The first click starts e1 looping; the second releases it and clears the field, so the
        // local drum is kept to check its END state.
        panel.findViewById(R.id.imageView1).performClick();
        MediaPlayer drum = panel.drumPlayer;
        assertEquals(R.raw.e1, shadowOf(drum).getSourceResId());
        assertTrue(drum.isPlaying());
        assertTrue(drum.isLooping());
        panel.findViewById(R.id.imageView1).performClick();
        assertNull(panel.drumPlayer);
        assertEquals(State.END, shadowOf(drum).getState());
    }

    @Test
    public void nextAndPreviousStepWithinTheTracks() {
        View next = panel.findViewById(R.id.imageView2);
        View prev = panel.findViewById(R.id.imageView3);
        // The drum starts on e1 at track 0, and next releases that player and plays e2.
        panel.findViewById(R.id.imageView1).performClick();
        MediaPlayer first = panel.drumPlayer;
        next.performClick();
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.e2, shadowOf(panel.drumPlayer).getSourceResId());
        assertTrue(panel.drumPlayer.isPlaying());
        // Twelve clicks from track 1 reach 13, where next is still visible; one more click leaves
        // the number at 13 but hides next and plays e15.
        for (int i = 2; i <= 13; i++) {
            next.performClick();
        }
        assertEquals(13, panel.track_number);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(13, panel.track_number);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(R.raw.e15, shadowOf(panel.drumPlayer).getSourceResId());
        MediaPlayer last = panel.drumPlayer;
        prev.performClick();
        assertEquals(State.END, shadowOf(last).getState());
        assertEquals(12, panel.track_number);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(R.raw.e14, shadowOf(panel.drumPlayer).getSourceResId());
        // Twelve clicks go from 12 down to 0; a further prev keeps 0, hides prev and plays e1.
        for (int i = 11; i >= 0; i--) {
            prev.performClick();
        }
        assertEquals(0, panel.track_number);
        prev.performClick();
        assertEquals(0, panel.track_number);
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(R.raw.e1, shadowOf(panel.drumPlayer).getSourceResId());
    }

    @Test
    public void pauseAndResumeHoldTheDrumAndBanner() {
        // The drum is started first, so that pause has a playing player to hold.
        panel.findViewById(R.id.imageView1).performClick();
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(panel.drumPlayer).getState());
        assertTrue(panel.adView.isPaused());
        controller.resume();
        assertTrue(panel.drumPlayer.isPlaying());
        assertFalse(panel.adView.isPaused());
    }

    @Test
    public void bannerLoadsAnAdRequest() {
        // With the stub AdView, a non-null request only shows that loadAd was called during setup.
        assertNotNull(panel.adView.getRequest());
    }

    @Test
    public void loadedInterstitialIsShown() {
        // isShown is set only by showInterstitialAd, and the stub reports onLoadAd at once, so the
        // ad is shown before setup returns, with no waiting.
        assertTrue(panel.interstitial.isShown());
    }
}
