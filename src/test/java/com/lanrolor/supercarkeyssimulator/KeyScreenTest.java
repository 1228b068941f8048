/*
 * Robolectric tests that open MENL_Key6Activity with an Intent whose "name" extra is a thumbnail
 * file name, then drive it through touches and clicks. They check the slide-in that reveals the
 * start button, the key image that loads, the short and long presses of the start button, the
 * accelerator, the fob buttons, back and the release of the player, a car without sound files, and
 * sizing per screen. The tests read the activity's view and player fields directly, so those
 * fields must stay reachable from this package. Before each test, the media fakes are reset so
 * that any asset can be played and compared.
 */
package com.lanrolor.supercarkeyssimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeyScreenTest {

    @Before
    public void acceptEveryAsset() {
        // Every data source gets media info with a 400 ms duration and no preparation delay, so
        // the shadow player can prepare and start any asset.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Keys a descriptor-based data source by its start offset alone, so a descriptor opened
        // again for the same asset gives an equal data source to the one the activity used.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    /**
     * Returns the controller before any lifecycle step, so a test can stop after create or step
     * through the lifecycle itself.
     */
    private static ActivityController<MENL_Key6Activity> build(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MENL_Key6Activity.class).putExtra("name", name);
        return Robolectric.buildActivity(MENL_Key6Activity.class, intent);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned screen is fully
     * shown.
     */
    private static MENL_Key6Activity open(String name) {
        return build(name).setup().get();
    }

    private static void touch(View view, int action) {
        // Builds an event at (0, 0) with times 0; dispatching it runs the view's touch handling as
        // a real press or release would.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Passes only if the player was given exactly this asset and is in the STARTED state;
     * try-with-resources closes the descriptor opened for the comparison.
     */
    private static void assertPlaying(String asset, MediaPlayer player) throws Exception {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                    shadowOf(player).getDataSource());
        }
        assertEquals(State.STARTED, shadowOf(player).getState());
    }

    private static void assertBackground(int drawable, View view) {
        // getCreatedFromResId shows which drawable resource the current background was loaded
        // from, so a later swap is detected even though both backgrounds are drawables.
        assertEquals(drawable, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void keySlidesUpThenStartFadesIn() {
        // Only create has run here, so the start button is checked before the key's animation can
        // reveal it.
        ActivityController<MENL_Key6Activity> controller = build("car06.jpg").create();
        MENL_Key6Activity activity = controller.get();
        assertEquals(View.GONE, activity.start_btn.getVisibility());

        controller.start().resume().visible();
        // Advances the main looper's clock by one second so posted animation work runs; the reveal
        // must finish within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.start_btn.getVisibility());
        assertEquals(View.GONE, activity.accelerator_btn.getVisibility());
    }

    @Test
    public void keyScreenShowsThatCarsKey() throws Exception {
        MENL_Key6Activity activity = open("car03.jpg");
        // The key image arrives later, so the loop waits in real time and idles the looper to run
        // posted work, giving up after 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && activity.key_imv.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap key = ((BitmapDrawable) activity.key_imv.getDrawable()).getBitmap();
        // The middle pixel must match an exact opaque ARGB value, which ties the shown bitmap to
        // this car's key image.
        assertEquals(0xFFFBC02D, key.getPixel(key.getWidth() / 2, key.getHeight() / 2));
        assertEquals(0, key.getPixel(0, 0)); // the key's transparent corner, which no thumbnail has
    }

    @Test
    public void startShortPressStopsAndLongHoldRevealsAccelerator() throws Exception {
        MENL_Key6Activity activity = open("car06.jpg");
        // A short press shows the start background and plays the car's start sound; releasing it
        // quickly swaps to the stop background, ends the player and leaves the accelerator hidden.
        touch(activity.start_btn, MotionEvent.ACTION_DOWN);
        assertBackground(R.drawable.start, activity.start_btn);
        assertPlaying("sfx/start-car06.mp3", activity.mediaPlayer);
        touch(activity.start_btn, MotionEvent.ACTION_UP);
        assertBackground(R.drawable.stop, activity.start_btn);
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
        assertEquals(View.GONE, activity.accelerator_btn.getVisibility());

        touch(activity.start_btn, MotionEvent.ACTION_DOWN);
        // A real 1.25 s hold, so the long-hold threshold must lie below that; after such a hold,
        // releasing keeps the start sound playing and reveals the accelerator.
        Thread.sleep(1250);
        touch(activity.start_btn, MotionEvent.ACTION_UP);
        assertBackground(R.drawable.start, activity.start_btn);
        assertPlaying("sfx/start-car06.mp3", activity.mediaPlayer);
        assertEquals(View.VISIBLE, activity.accelerator_btn.getVisibility());
    }

    @Test
    public void acceleratorPlaysGasWhileHeld() throws Exception {
        MENL_Key6Activity activity = open("car06.jpg");
        // The gas sound plays only while the accelerator is held; lifting the finger ends the
        // player.
        touch(activity.accelerator_btn, MotionEvent.ACTION_DOWN);
        assertPlaying("sfx/gas-car06.mp3", activity.mediaPlayer);
        touch(activity.accelerator_btn, MotionEvent.ACTION_UP);
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void fobButtonsPlayTheirSounds() throws Exception {
        MENL_Key6Activity activity = open("car06.jpg");
        activity.lock_btn.performClick();
        // The first player is kept because the next click replaces activity.mediaPlayer; the check
        // below shows the old player is ended, not left running.
        MediaPlayer lock = activity.mediaPlayer;
        assertPlaying("sfx/lock.mp3", lock);
        activity.panic_btn.performClick();
        assertEquals(State.END, shadowOf(lock).getState());
        assertPlaying("sfx/panic.mp3", activity.mediaPlayer);
    }

    @Test
    public void backClosesAtOnceWithoutAdsAndLeavingReleasesThePlayer() {
        ActivityController<MENL_Key6Activity> controller = build("car06.jpg").setup();
        MENL_Key6Activity activity = controller.get();
        // No ad is served, so the ad placeholder stays hidden when the screen opens.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());
        // The unlock sound is started first so that leaving has a live player to release; after
        // destroy that player must be in the END state.
        activity.unlock_btn.performClick();
        activity.back_btn.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void carWithoutSoundFilesOnlyLogs() {
        // car99 has no sound assets, so the press and release must not throw, and the button must
        // still switch to the stop background.
        MENL_Key6Activity activity = open("car99.jpg");
        touch(activity.start_btn, MotionEvent.ACTION_DOWN);
        touch(activity.start_btn, MotionEvent.ACTION_UP);
        assertBackground(R.drawable.stop, activity.start_btn);
    }

    /**
     * Values are pixels: 360dp is 1080 px wide at xxhdpi and 720 px at xhdpi, and back's width is
     * one twelfth of that in both cases (90 and 60). On the taller 960dp screen, both buttons
     * become taller than they are wide.
     */
    @Test
    public void backAndStartAreSizedFromTheScreen() {
        // screen, then back's width and height and start's width and height in pixels
        Object[][] screens = {
                {"w360dp-h640dp-xxhdpi", 90, 90, 224, 224}, {"w360dp-h960dp-xhdpi", 60, 87, 149, 217},
                {"w360dp-h640dp-xhdpi", 60, 60, 149, 149}};
        for (Object[] screen : screens) {
            // The qualifiers apply to activities built afterwards, so each pass opens a new screen
            // under that configuration.
            RuntimeEnvironment.setQualifiers((String) screen[0]);
            MENL_Key6Activity activity = open("car06.jpg");
            assertEquals(screen[1], activity.back_btn.getLayoutParams().width);
            assertEquals(screen[2], activity.back_btn.getLayoutParams().height);
            assertEquals(screen[3], activity.start_btn.getLayoutParams().width);
            assertEquals(screen[4], activity.start_btn.getLayoutParams().height);
        }
    }
}
