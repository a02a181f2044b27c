/*
 * Robolectric tests drive the launcher screen, which must be a GameWelActivity. They cover
 * welcome, play, taps, tips, refreshes, countdown, the win and loss dialogs, pause, resume and
 * destroy. Along the way they check board contents, sounds, labels and music state. Helpers read
 * and reset the SoundPool's played record, advance the main looper so delayed messages run, and
 * tap cell centres. Several tests empty the board and place chosen tiles so that only one outcome
 * is possible.
 */
package whu.iss.sric.view;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.dialog.OutsideTouchListener;
import com.google.android.gms.ads.AdView;
import funs.gamez.llk.girls.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import whu.iss.sric.android.GameWelActivity;

@RunWith(RobolectricTestRunner.class)
public class GameWelActivityTest {
    private ActivityController<? extends GameWelActivity> controller;
    private GameWelActivity activity;
    private GameView view;

    @Before
    public void launch() throws Exception {
        // Every media source reports a 2000 ms length and no preparation delay, so
        // MediaPlayer.create works under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Finds the screen through the launch intent, and asSubclass rejects it unless it is a
        // GameWelActivity.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(screen.asSubclass(GameWelActivity.class), intent).setup();
        activity = controller.get();
        view = activity.gameView;
    }

    @After
    public void stopTimer() {
        // Ends the timer thread's loop so it does not run on after the test.
        view.stopped = true;
    }

    private void idle(long ms) {
        // Advances the main looper's clock and runs everything that falls due, such as the 500 ms
        // clear message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean played(int resId) {
        ShadowSoundPool pool = shadowOf(GameView.soundPlayer.soundPool);
        boolean played = pool.wasResourcePlayed(resId);
        // Clears the record so each check sees only the sounds played since the previous check.
        pool.clearPlayed();
        return played;
    }

    private void playOnEmptyBoard() {
        activity.playBtn.performClick();
        idle(100);
        // An all-zero board lets a test place exactly the tiles it needs.
        view.map = new int[GameView.X_COUNT][GameView.Y_COUNT];
    }

    private void tap(int x, int y) {
        int cell = view.cellSize();
        // Touches the centre of cell (x, y), converted to pixels with cellSize.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (x + .5f) * cell, (y + .5f) * cell, 0));
    }

    private static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    private int[] board() {
        // Flattens the board column by column so whole boards compare as one array.
        return Arrays.stream(view.map).flatMapToInt(Arrays::stream).toArray();
    }

    private List<Point> link(int ax, int ay, int bx, int by) {
        return view.link(new Point(ax, ay), new Point(bx, by));
    }

    @Test
    public void startOpensTheWelcomeScreen() {
        assertNotNull(activity.playBtn.getAnimation());
        assertEquals(View.GONE, activity.gameLayout.getVisibility());
        assertTrue(activity.bgMusic.isPlaying() && activity.bgMusic.isLooping());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        // Slots and resources pair up by index, so slot 0 is choose, slot 1 is disappear1, and
        // slots 4 to 8 are win, lose, item1, item2 and alarm.
        int[] slots = {0, 1, 4, 5, 6, 7, 8};
        int[] sounds = {R.raw.choose, R.raw.disappear1, R.raw.win, R.raw.lose, R.raw.item1, R.raw.item2, R.raw.alarm};
        for (int i = 0; i < slots.length; i++) {
            GameView.soundPlayer.play(slots[i]);
            assertTrue(played(sounds[i]));
        }
    }

    @Test
    public void playDealsPairsInsideAnEmptyBorder() {
        activity.playBtn.performClick();
        assertEquals(View.GONE, activity.playBtn.getVisibility());
        assertEquals(View.VISIBLE, activity.gameLayout.getVisibility());
        assertFalse(activity.bgMusic.isPlaying());
        assertTrue(view.gameMusic.isPlaying() && view.gameMusic.isLooping());
        assertEquals(4, view.getState());
        for (int x = 0; x < GameView.X_COUNT; x++) {
            // Border cells have x 0 or 7, or y 0 or 9, which is exactly where x % 7 or y % 9 is 0;
            // those cells, and only those, are empty.
            for (int y = 0; y < GameView.Y_COUNT; y++) assertEquals(x % 7 == 0 || y % 9 == 0, view.map[x][y] == 0);
        }
        int[] faces = Arrays.stream(board()).sorted().toArray();
        // The 80 sorted values hold 32 border zeros, an even count, so each face pairs with its
        // neighbour, and the largest face is 18.
        for (int i = 0; i < faces.length; i += 2) assertEquals(faces[i], faces[i + 1]);
        assertEquals(18, faces[faces.length - 1]);
        assertFalse(view.hintPointList.isEmpty());
        assertEquals("3 3 100", text(activity.tipNumText) + " " + text(activity.refreshNumText) + " " + text(activity.timeText));
    }

    @Test
    public void tapsLinkAPairOrMoveTheSelectionAndAStuckBoardReshuffles() {
        playOnEmptyBoard();
        // Faces 1 and 2 sit crosswise in a 2x2 block: every corner and every border detour runs
        // into the other face, so neither pair can link.
        view.map[1][1] = view.map[2][2] = 1;
        view.map[2][1] = view.map[1][2] = 2;
        view.map[5][5] = view.map[5][6] = 3;
        tap(5, 5);
        assertTrue(played(R.raw.choose));
        // A different face cannot link, so the selection moves to (1,1).
        tap(1, 1);
        assertEquals(new Point(1, 1), view.selected);
        tap(5, 5);
        // Adjacent equal faces link with zero turns, so the path is just the two cells.
        tap(5, 6);
        assertTrue(played(R.raw.disappear1));
        assertEquals(link(5, 5, 5, 6), asList(view.hintPoints));
        // After 500 ms the pair is cleared and scores 10. The crosswise block left behind has no
        // move, so it is reshuffled until it has one.
        idle(500);
        assertEquals(0, view.map[5][5] + view.map[5][6]);
        assertEquals(10, view.getScore());
        assertNotEquals(view.map[1][1], view.map[2][2]);
        assertFalse(view.hintPointList.isEmpty());
    }

    @Test
    public void linkRuleAllowsAtMostTwoTurnsThroughEmptyCells() {
        // Each row gives x, y and face; face-9 tiles sit on corners to force longer routes.
        int[][] tiles = {{1, 1, 1}, {4, 1, 1}, {1, 3, 2}, {3, 5, 2}, {2, 6, 4}, {4, 8, 4}, {2, 8, 9}, {4, 6, 9},
                {5, 2, 3}, {6, 3, 3}, {6, 2, 9}, {5, 3, 9}};
        for (int[] t : tiles) view.map[t[0]][t[1]] = t[2];
        // (2,1) and (3,1) are empty, so the straight path has two points.
        assertEquals(2, link(1, 1, 4, 1).size());
        // The corner (1,5) is open, giving a one-turn path of three points.
        assertEquals(3, link(1, 3, 3, 5).size());
        assertEquals(asList(new Point(2, 6), new Point(3, 6), new Point(3, 8), new Point(4, 8)), link(2, 6, 4, 8));
        // Blocking both corners leaves only the detour through border row 0.
        view.map[2][1] = view.map[1][2] = 9;
        assertEquals(asList(new Point(1, 1), new Point(1, 0), new Point(4, 0), new Point(4, 1)), link(1, 1, 4, 1));
        // Faces 3 and 9 form a 2x2 block, so every route from either 3 hits a tile.
        assertNull(link(5, 2, 6, 3));
        // Faces 1 and 2 differ.
        assertNull(link(1, 1, 1, 3));
        assertNull(link(1, 1, 1, 1));
    }

    @Test
    public void tipClearsTheHintedPairUntilNoneLeft() {
        activity.playBtn.performClick();
        // Copied before the tip button runs, because findHint clears and refills the live list.
        List<Point> hint = List.copyOf(view.hintPointList);
        activity.tipBtn.performClick();
        assertTrue(played(R.raw.item2));
        assertEquals("2", text(activity.tipNumText));
        assertEquals(hint, asList(view.hintPoints));
        idle(500);
        assertEquals(0, view.map[hint.get(0).x][hint.get(0).y]);
        // With no tips left the button only sounds the alarm and shows no path.
        view.tipNum = 0;
        activity.tipBtn.performClick();
        assertTrue(played(R.raw.alarm));
        assertNull(view.hintPoints);
    }

    @Test
    public void refreshShufflesTheTilesInTheirCellsUntilNoneLeft() {
        activity.playBtn.performClick();
        int[] before = board();
        activity.refreshBtn.performClick();
        assertTrue(played(R.raw.item1));
        assertEquals("2", text(activity.refreshNumText));
        int[] after = board();
        assertFalse(Arrays.equals(before, after));
        // Empty cells stay empty, and the same faces remain, in different cells.
        for (int i = 0; i < before.length; i++) assertEquals(before[i] == 0, after[i] == 0);
        assertArrayEquals(Arrays.stream(before).sorted().toArray(), Arrays.stream(after).sorted().toArray());
        // With no refreshes left the button only sounds the alarm and leaves the board unchanged.
        view.refreshNum = 0;
        activity.refreshBtn.performClick();
        assertTrue(played(R.raw.alarm));
        assertArrayEquals(after, board());
    }

    @Test
    public void countdownLosesAndNextStartsAShorterRound() throws Exception {
        activity.playBtn.performClick();
        view.leftTime = 2;
        // The timer sleeps in real time, so the test sleeps too and then runs the posted ticks,
        // giving up after about five seconds.
        for (int i = 0; i < 50 && view.getState() == 4; i++) {
            Thread.sleep(100);
            idle(0);
            // Whenever one second is left, the label must already show 1.
            assertTrue(view.leftTime != 1 || text(activity.timeText).equals("1"));
        }
        assertEquals(2, view.getState());
        assertTrue(played(R.raw.lose));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fail), text(dialog.findViewById(R.id.text_message)));
        assertEquals(activity.getString(R.string.score_msg, 0), text(dialog.findViewById(R.id.text_time)));
        dialog.findViewById(R.id.next_imgbtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, view.getState());
        // Next shortens the round from 100 to 90 seconds.
        assertEquals(90, view.leftTime);
    }

    @Test
    public void lastPairWinsAndTheDialogWaitsForReplayOrQuit() {
        playOnEmptyBoard();
        view.map[1][1] = view.map[2][1] = 1;
        tap(1, 1);
        tap(2, 1);
        idle(500);
        assertEquals(1, view.getState());
        assertTrue(played(R.raw.win));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.win), text(dialog.findViewById(R.id.text_message)));
        assertEquals(activity.getString(R.string.score_msg, 10), text(dialog.findViewById(R.id.text_time)));
        // The dialog is not cancelable, so the back press leaves it open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.replay_imgbtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, view.getState());
        assertEquals(100, view.leftTime);
        // Forcing a second win opens a new dialog, and its menu button finishes the activity.
        view.setMode(1);
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_imgbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsAndResumeRestartsTheGame() {
        // Pausing on the welcome screen stops the welcome music.
        controller.pause();
        assertFalse(activity.bgMusic.isPlaying());
        controller.resume();
        activity.playBtn.performClick();
        controller.pause();
        assertEquals(3, view.getState());
        assertTrue(view.stopped);
        assertFalse(view.gameMusic.isPlaying());
        controller.resume();
        assertEquals(4, view.getState());
        assertFalse(view.stopped);
        assertTrue(view.gameMusic.isPlaying());
        // Destroy sets state 5, which releases the game music, and the welcome player ends in
        // state END.
        controller.pause().stop().destroy();
        assertEquals(5, view.getState());
        assertNull(view.gameMusic);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.bgMusic).getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringDrawsTheProgressShareOfTheCircle() {
        View ring = activity.timeProgress;
        // Layout at 100 by 100 triggers onSizeChanged, which sizes the oval.
        ring.layout(0, 0, 100, 100);
        activity.timeProgress.setProgress(25);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // At 25 percent the arc reaches the right side at mid-height, while the left point still
        // shows the background colour.
        assertEquals(0xff43a047, bitmap.getPixel(97, 50));
        assertEquals(0xffcfd8dc, bitmap.getPixel(3, 50));
        activity.timeProgress.setProgress(100);
        ring.draw(new Canvas(bitmap));
        // At 100 percent the full circle covers the left point too.
        assertEquals(0xff43a047, bitmap.getPixel(3, 50));
    }

    @Test
    public void outsideTouchIsPassedToTheDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new TextView(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        idle(0);
        View decor = dialog.getWindow().getDecorView(), content = decor.findViewById(android.R.id.content);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect());
        float x = content.getLeft() + content.getWidth() / 2f, y = content.getTop() + content.getHeight() / 2f;
        // A release inside the content is not consumed and keeps the dialog open; one above the
        // window, at y = -50, dismisses it.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)));
        assertTrue(dialog.isShowing());
        listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, -50, 0));
        assertFalse(dialog.isShowing());
    }
}
