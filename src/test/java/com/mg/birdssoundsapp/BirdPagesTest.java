/*
 * Robolectric tests for the app's ten activities, treated as a ring where flings move to the next
 * or previous page. Each test builds a page through create, start and resume, then clicks its
 * button or sends touch events to it. It then checks the intent the page started, whether the page
 * is finishing, and the shadowed MediaPlayer. The setup hooks put every new player's shadow into
 * the shared sound field, so a check made after a click sees the newest page's player. leave()
 * saves that player before open() builds the next page from the started intent, which chains the
 * pages together.
 */
package com.mg.birdssoundsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's jobs under Robolectric, its host here: start, play, fling right and left round the
 * ring, leave a page, and the two mistakes the pages check for.
 */
@RunWith(RobolectricTestRunner.class)
public class BirdPagesTest {
    // the ring in order, each page with its own sound
    private static final Class<?>[] PAGES = {MainActivity.class, second.class, third.class,
            fourth.class, five.class, sixth.class, seven.class, eight.class, nine.class, ten.class};
    /**
     * Sounds are paired with PAGES by index, so the page at index 3 must play sound4.
     */
    private static final int[] SOUNDS = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4,
            R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8, R.raw.sound9, R.raw.sound10};

    // the player that the newest page created
    private ShadowMediaPlayer sound;

    @Before
    public void setUpAudioDevice() {
        // The host's part: the MediaPlayer shadow stands in for the audio device and loads only
        // media that is registered with it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Runs on each player creation, so sound always holds the latest player; a test that needs
        // an earlier one must copy it first.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
    }

    @Test
    public void startOpensMainActivityBelowTheActionBarWithItsWordedButton() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        AppCompatActivity page = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(page.getString(R.string.canary), buttonOf(page).getText().toString());
        assertTrue(page.getSupportActionBar().isShowing());
        int[] content = new int[2];
        page.findViewById(android.R.id.content).getLocationInWindow(content);
        // The top of the content view must sit at or below the action bar's height, so the bar
        // does not cover the content.
        assertTrue(content[1] >= page.getSupportActionBar().getHeight());
    }

    @Test
    public void eachPagesButtonPlaysItsOwnSound() {
        for (int i = 0; i < PAGES.length; i++) {
            Activity page = open(PAGES[i], null);
            buttonOf(page).performClick();
            // The player must come from this page's own resource, not just from any sound.
            assertEquals(SOUNDS[i], sound.getSourceResId());
            assertTrue(PAGES[i].getSimpleName(), sound.isReallyPlaying());
        }
    }

    @Test
    public void flingRightGoesRoundTheRingToTheNextPage() {
        Activity page = open(MainActivity.class, null);
        for (int step = 1; step <= PAGES.length; step++) {
            buttonOf(page).performClick();
            // x goes from 40 to 280 while y stays at 150: a 240 px swipe to the right.
            fling(page, 40, 150, 280, 150);
            // step % PAGES.length turns step 10 into index 0, so page ten flings back to
            // MainActivity and the ring closes.
            page = leave(page, PAGES[step % PAGES.length]);
        }
    }

    @Test
    public void flingLeftGoesRoundTheRingToThePreviousPage() {
        Activity page = open(MainActivity.class, null);
        for (int step = 1; step <= PAGES.length; step++) {
            buttonOf(page).performClick();
            fling(page, 280, 150, 40, 150);
            // Counts down the ring: step 1 gives index 9 (ten), and step 10 gives index 0
            // (MainActivity).
            page = leave(page, PAGES[(PAGES.length - step) % PAGES.length]);
        }
    }

    @Test
    public void leavingAPageStopsAndReleasesItsSound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        buttonOf(controller.get()).performClick();
        controller.destroy();
        // A player only reaches END after release, so destroy must both stop and release it.
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
    }

    @Test
    public void flingWithNoChangeOfXStaysOnThePage() {
        Activity page = open(MainActivity.class, null);
        // x stays at 20 while y moves by 280, so there is no horizontal change and no page should
        // start.
        fling(page, 20, 120, 20, 400);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void pageWhoseSoundCannotLoadStillOpensAndCloses() {
        // A registered exception makes loading this URI throw, and the page must then leave
        // canarytrills null and still be destroyed without failing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "android.resource://com.mg.birdssoundsapp/" + R.raw.sound1), new IOException("unreadable"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(controller.get().canarytrills);
        controller.destroy();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> page, Intent intent) {
        // The unchecked cast lets one helper build any page class in PAGES.
        return Robolectric.buildActivity((Class<Activity>) page, intent).setup().get();
    }

    // the page's one button, inside the root of its layout
    private static Button buttonOf(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        // Assumes the button is the first child of the layout root, so changing the layout order
        // breaks these tests.
        return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    // a quick swipe on the page's empty part, as real touch events a few milliseconds apart
    private static void fling(Activity page, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        // All three events share one down time and are 10 ms apart, with a MOVE at the midpoint,
        // so the whole gesture lasts 20 ms.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    // checks that the page started the expected one, finished and stopped its sound; opens the next
    private Activity leave(Activity page, Class<?> expected) {
        // Copied here because open() creates the next player, and that overwrites sound.
        ShadowMediaPlayer pageSound = sound;
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertFalse(pageSound.isReallyPlaying());
        return open(expected, started);
    }
}
