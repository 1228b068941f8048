/*
 * Robolectric tests for Thumb_Adapter, run both inside the launcher and on its own with a made-up
 * list of names. They check that the launcher's grid holds 17 cards and that each card's image
 * loads. They also check that tapping a card, or calling nextActivity, starts the key screen
 * chosen by the card's position, passing the card's file name as the "name" extra, and that each
 * card is sized to the screen.
 */
package com.lanrolor.supercarkeyssimulator.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanrolor.supercarkeyssimulator.MENL_Key1Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key2Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key6Activity;
import com.lanrolor.supercarkeyssimulator.MENL_MainActivity;
import com.lanrolor.supercarkeyssimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ThumbAdapterTest {

    private static void assertOpens(Class<?> keyScreen, String name, Activity activity) {
        // Reads the Intent that the shadow activity recorded for the most recent start, without
        // launching the screen, and checks its target class and the "name" extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(keyScreen.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("name"));
    }

    private static ImageView cardImage(GridView grid, int position) {
        // The grid only holds views for visible cards, so it scrolls to the position and idles
        // until layout runs; the child index is then the position minus the first visible
        // position.
        grid.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.image_view);
    }

    @Test
    public void launcherShowsEveryThumbnailAndOpensTheTappedCar() throws Exception {
        Activity activity = Robolectric.buildActivity(MENL_MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(17, grid.getAdapter().getCount());

        for (int position = 0; position < 17; position++) {
            ImageView image = cardImage(grid, position);
            // Images load later, so each card waits in real time for up to 200 × 50 ms = 10 s.
            for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
        }

        // The second card (position 1) must open MENL_Key2Activity with "car02.jpg".
        cardImage(grid, 1).performClick();
        assertOpens(MENL_Key2Activity.class, "car02.jpg", activity);
    }

    @Test
    public void positionPicksItsKeyScreenAndAnyOtherOpensTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> thumbs = new ArrayList<>();
        // Builds 18 names, one more than the 17 key screens, as "car01.jpg" through "car18.jpg".
        for (int i = 1; i <= 18; i++) {
            thumbs.add(String.format("car%02d.jpg", i));
        }
        Thumb_Adapter adapter = new Thumb_Adapter(activity, thumbs, thumbs);
        adapter.nextActivity(5);
        assertOpens(MENL_Key6Activity.class, "car06.jpg", activity);
        // Position 17 is past the last key screen, so MENL_Key1Activity opens, yet the name still
        // follows the position: "car18.jpg".
        adapter.nextActivity(17);
        assertOpens(MENL_Key1Activity.class, "car18.jpg", activity);
    }

    @Test
    public void cardIsSizedFromTheScreen() {
        // screen, then the card's width and height in pixels
        Object[][] screens = {
                {"w360dp-h640dp-xxhdpi", 446, 446}, {"w360dp-h960dp-xhdpi", 297, 432}, {"w360dp-h640dp-xhdpi", 297, 297}};
        ArrayList<String> thumbs = new ArrayList<>();
        thumbs.add("car01.jpg");
        for (Object[] screen : screens) {
            RuntimeEnvironment.setQualifiers((String) screen[0]);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // getView with no view to reuse and no parent inflates a new card, whose root_lyt
            // carries the computed size. The widths scale with the screen's pixel width: 446 × 720
            // / 1080 ≈ 297.
            View card = new Thumb_Adapter(activity, thumbs, thumbs).getView(0, null, null).findViewById(R.id.root_lyt);
            assertEquals(screen[1], card.getLayoutParams().width);
            assertEquals(screen[2], card.getLayoutParams().height);
        }
    }
}
