/*
 * Runs a tile-matching board. startGame deals 48 tiles inside the empty border, shuffles them
 * until some pair can link, starts looping music and starts a once-a-second countdown. A tap
 * either selects a tile or, when link finds a path of at most two turns to a matching tile, shows
 * that path. 500 ms later messageHandler removes the pair and adds 10 points. It then wins on an
 * empty board or reshuffles a board with no move left. setMode ends the game when the board is won
 * or time runs out, reporting through GameWelActivity's handler.
 */
package whu.iss.sric.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import components.SoundPlayer;
import funs.gamez.llk.girls.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import listeners.GameStateListener;
import listeners.GameTimerListener;
import listeners.GameToolsListener;
import whu.iss.sric.android.GameWelActivity;

/**
 * The board: pairs of tiles in a grid whose outer ring of cells stays empty, so that links may
 * run round the edge. States: 0 idle, 1 won, 2 lost, 3 paused, 4 playing, 5 quit.
 */
public class GameView extends View {
    /**
     * Shared by every instance and used without a null check, so it must be set and loaded before
     * taps or game ends; this class plays slots 0, 1, 4 and 5.
     */
    public static SoundPlayer soundPlayer;
    /** Columns and rows, the empty border included. */
    static final int X_COUNT = 8, Y_COUNT = 10;

    public int tipNum, refreshNum;
    /** The path shown; message what 1 clears its two ends. */
    public Point[] hintPoints;
    /** The path of a pair that can be linked now. */
    public final List<Point> hintPointList = new ArrayList<>();
    public MediaPlayer gameMusic;
    /**
     * Starts true so no countdown runs before startGame; every mode except 4 sets it, which ends
     * the timer loop.
     */
    public volatile boolean stopped = true;
    public GameToolsListener toolsListener;
    private GameTimerListener timerListener;
    private GameStateListener stateListener;

    /** 0 for an empty cell, else the face, 1 for f01 up to 18 for f18. */
    int[][] map = new int[X_COUNT][Y_COUNT];
    Point selected;
    /**
     * totalTime is the round length in seconds, and startHarderGame shortens it; leftTime counts
     * down from it.
     */
    int totalTime = 100, leftTime;
    private int score, state;
    /**
     * Volatile because the timer thread reads it on each pass to learn whether a newer TimerThread
     * has replaced it.
     */
    private volatile TimerThread timer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Runs on the main looper, so the pair is cleared on the UI thread after the delay set in
     * onTouchEvent. A null hintPoints means a refresh or restart already dropped the path, so the
     * message does nothing.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1 || hintPoints == null) return;
            Point a = hintPoints[0], b = hintPoints[hintPoints.length - 1];
            map[a.x][a.y] = 0;
            map[b.x][b.y] = 0;
            score += 10;
            hintPoints = null;
            selected = null;
            invalidate();
            // An empty board wins. Otherwise findHint refills hintPointList, and if no pair can
            // link, the remaining tiles are reshuffled.
            if (tiles().isEmpty()) setMode(1);
            else if (!findHint()) refreshMap();
        }
    };

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerListener(GameTimerListener listener) {
        timerListener = listener;
    }

    public void setOnStateListener(GameStateListener listener) {
        stateListener = listener;
    }

    public void setOnToolsChangedListener(GameToolsListener listener) {
        toolsListener = listener;
    }

    public int getTipNum() {
        return tipNum;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

    public int getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    /** 1 and 2 end the game, 3 and 5 stop the timer, 4 only sets the state. */
    public void setMode(int mode) {
        state = mode;
        // Every state except playing stops the timer loop.
        if (mode != 4) stopped = true;
        // Win and loss stop the music and play slot 4 or 5. They send what = mode - 1 to the
        // host's handler, so a win sends 0 and a loss sends 1.
        if (mode == 1 || mode == 2) {
            if (gameMusic != null) gameMusic.stop();
            soundPlayer.play(mode == 1 ? 4 : 5);
            ((GameWelActivity) stateListener).handler.sendEmptyMessage(mode - 1);
        } else if (mode == 5 && gameMusic != null) {
            // Quit releases the player and nulls it, so later calls skip it.
            gameMusic.release();
            gameMusic = null;
        }
    }

    public void startGame() {
        map = new int[X_COUNT][Y_COUNT];
        // n counts the 48 inner cells, so n / 2 forms 24 pairs. n / 2 % 18 + 1 wraps the faces:
        // pairs 0 to 17 get faces 1 to 18, and pairs 18 to 23 get faces 1 to 6 again.
        int n = 0;
        for (int x = 1; x < X_COUNT - 1; x++) {
            for (int y = 1; y < Y_COUNT - 1; y++, n++) map[x][y] = n / 2 % 18 + 1;
        }
        tipNum = 3;
        refreshNum = 3;
        score = 0;
        leftTime = totalTime;
        // Shuffles the new deal until a move exists, which also fills hintPointList.
        refreshMap();
        GameWelActivity tools = (GameWelActivity) toolsListener;
        tools.tipNumText.setText(String.valueOf(tipNum));
        tools.refreshNumText.setText(String.valueOf(refreshNum));
        GameWelActivity timerHost = (GameWelActivity) timerListener;
        timerHost.timeText.setText(String.valueOf(leftTime));
        timerHost.timeProgress.setProgress(100);
        setMode(4);
        // setMode(4) leaves stopped alone, so it is cleared here before the timer thread starts.
        stopped = false;
        // Releases the previous round's player before creating the next one, so only one plays.
        if (gameMusic != null) gameMusic.release();
        gameMusic = MediaPlayer.create(getContext(), R.raw.back2new);
        gameMusic.setLooping(true);
        gameMusic.start();
        // The constructor makes this thread the current timer, so any older one leaves its loop at
        // its next check.
        new TimerThread().start();
    }

    /** Ten seconds less than the last round, never under twenty. */
    public void startHarderGame() {
        // Starting from 100 this gives 90, 80 and so on down to 20, where it stays.
        totalTime = Math.max(20, totalTime - 10);
        startGame();
    }

    /** Shuffles the tiles among their cells until a pair can be linked. */
    public void refreshMap() {
        List<Point> tiles = tiles();
        List<Integer> faces = new ArrayList<>();
        for (Point p : tiles) faces.add(map[p.x][p.y]);
        // Shuffles faces only over the occupied cells, so empty cells stay empty. It repeats until
        // findHint succeeds, and an empty board stops after one pass.
        do {
            Collections.shuffle(faces);
            for (int i = 0; i < tiles.size(); i++) map[tiles.get(i).x][tiles.get(i).y] = faces.get(i);
        } while (!findHint() && !tiles.isEmpty());
        // Dropping the shown path also makes a pending clear message do nothing.
        selected = null;
        hintPoints = null;
        invalidate();
    }

    private List<Point> tiles() {
        List<Point> tiles = new ArrayList<>();
        for (int x = 0; x < X_COUNT; x++) {
            for (int y = 0; y < Y_COUNT; y++) if (map[x][y] != 0) tiles.add(new Point(x, y));
        }
        return tiles;
    }

    private boolean findHint() {
        hintPointList.clear();
        List<Point> tiles = tiles();
        for (int i = 0; i < tiles.size(); i++) {
            for (int j = i + 1; j < tiles.size(); j++) {
                List<Point> path = link(tiles.get(i), tiles.get(j));
                // Keeps the first linkable pair, in tiles() order; addAll returns true because a
                // found path is never empty.
                if (path != null) return hintPointList.addAll(path);
            }
        }
        return false;
    }

    /** The path of at most two turns through empty cells joining two tiles of one face, or null. */
    List<Point> link(Point a, Point b) {
        // The same cell, or two different faces, gives null.
        if (a.equals(b) || map[a.x][a.y] != map[b.x][b.y]) return null;
        // Zero turns: a shared row or column with nothing between the two cells.
        if (clear(a, b)) return Arrays.asList(a, b);
        // One turn: either empty corner of the rectangle spanned by a and b.
        for (Point c : new Point[]{new Point(a.x, b.y), new Point(b.x, a.y)}) {
            if (map[c.x][c.y] == 0 && clear(a, c) && clear(c, b)) return Arrays.asList(a, c, b);
        }
        // Two turns: walks from a in each direction through empty cells, border included, and from
        // each step c tries the corners lined up with b. For (2,6) to (4,8) with both corners
        // blocked, it steps to (3,6) and turns at (3,8).
        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            for (Point c = new Point(a.x + d[0], a.y + d[1]);
                 c.x >= 0 && c.x < X_COUNT && c.y >= 0 && c.y < Y_COUNT && map[c.x][c.y] == 0;
                 c = new Point(c.x + d[0], c.y + d[1])) {
                for (Point e : new Point[]{new Point(c.x, b.y), new Point(b.x, c.y)}) {
                    if (map[e.x][e.y] == 0 && clear(c, e) && clear(e, b)) return Arrays.asList(a, c, e, b);
                }
            }
        }
        return null;
    }

    private boolean clear(Point a, Point b) {
        // Only the cells strictly between a and b are checked, so the ends may hold tiles; a equal
        // to b counts as clear.
        if (a.x != b.x && a.y != b.y) return false;
        int dx = Integer.signum(b.x - a.x), dy = Integer.signum(b.y - a.y);
        for (int x = a.x + dx, y = a.y + dy; x != b.x || y != b.y; x += dx, y += dy) {
            if (map[x][y] != 0) return false;
        }
        return true;
    }

    int cellSize() {
        // Uses square cells sized to the tighter axis; a view of 400 by 600 gives min(50, 60) =
        // 50.
        return Math.min(getWidth() / X_COUNT, getHeight() / Y_COUNT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only presses count, and only while playing with no pair waiting to be removed.
        if (event.getAction() != MotionEvent.ACTION_DOWN || state != 4 || hintPoints != null) return true;
        int x = (int) event.getX() / cellSize(), y = (int) event.getY() / cellSize();
        if (x >= X_COUNT || y >= Y_COUNT || map[x][y] == 0) return true;
        Point p = new Point(x, y);
        // A tile that matches the selection and can be linked to it shows the path. Any other
        // tile, the selected one included, becomes the new selection.
        List<Point> path = selected == null ? null : link(selected, p);
        if (path == null) {
            selected = p;
            soundPlayer.play(0);
        } else {
            hintPoints = path.toArray(new Point[0]);
            soundPlayer.play(1);
            // The linked pair stays drawn with its path for 500 ms before messageHandler removes
            // it.
            messageHandler.sendEmptyMessageDelayed(1, 500);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellSize();
        for (Point p : tiles()) {
            // Takes face n's id as f01's id plus n - 1, so f01 to f18 need consecutive resource
            // ids.
            Drawable face = getContext().getDrawable(R.drawable.f01 + map[p.x][p.y] - 1);
            face.setBounds(p.x * cell, p.y * cell, (p.x + 1) * cell, (p.y + 1) * cell);
            face.draw(canvas);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        if (selected != null) {
            paint.setColor(Color.RED);
            canvas.drawRect(selected.x * cell, selected.y * cell, (selected.x + 1) * cell, (selected.y + 1) * cell, paint);
        }
        if (hintPoints != null) {
            paint.setColor(Color.BLUE);
            // Draws a line between each pair of consecutive points through the cell centres: one
            // to three segments for zero to two turns.
            for (int i = 1; i < hintPoints.length; i++) {
                Point a = hintPoints[i - 1], b = hintPoints[i];
                canvas.drawLine((a.x + .5f) * cell, (a.y + .5f) * cell, (b.x + .5f) * cell, (b.y + .5f) * cell, paint);
            }
        }
    }

    /** Counts down once a second on the UI thread until stopped or replaced by a newer one. */
    public class TimerThread extends Thread {
        public TimerThread() {
            // Becomes the current timer before start, so any older thread stops.
            timer = this;
        }

        @Override
        public void run() {
            // Sleeps before each tick, so the first tick comes a second after start.
            while (!stopped && timer == this) {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                // Posts the tick because it changes views; tick checks again because the state may
                // change between posting and running.
                post(this::tick);
            }
        }

        private void tick() {
            if (stopped || timer != this) return;
            leftTime--;
            GameWelActivity activity = (GameWelActivity) timerListener;
            activity.timeText.setText(String.valueOf(leftTime));
            // Gives the percentage left by integer division: 45 of 90 seconds gives 50.
            activity.timeProgress.setProgress(leftTime * 100 / totalTime);
            if (leftTime <= 0) setMode(2);
        }
    }
}
