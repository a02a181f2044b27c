/*
 * Runs the game screen. onCreate wires the views, hides the game layout behind an animated play
 * button and registers this activity as the game view's timer, state and tools listener. It also
 * loads sounds into a SoundPlayer kept in GameView's static field, starts looping background music
 * and loads a banner ad. Pressing play reveals the layout and starts the game, while the tip and
 * refresh buttons spend counters held on the game view. The lifecycle methods move the view
 * between modes 3, 4 and 5, and the handler shows the result dialog.
 */
package whu.iss.sric.android;

import android.app.Dialog;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import components.GameResultDialog;
import components.SoundPlayer;

import listeners.GameStateListener;
import listeners.GameTimerListener;
import listeners.GameToolsListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import funs.common.pages.CBaseActivity;
import funs.gamez.llk.girls.R;
import funs.gamez.ui.CircularProgressView;

import whu.iss.sric.view.GameView;

public class GameWelActivity extends CBaseActivity implements View.OnClickListener, GameTimerListener, GameStateListener, GameToolsListener {
    public GameView gameView;
    public ImageButton refreshBtn, tipBtn, playBtn;
    public TextView timeText, refreshNumText, tipNumText;
    public View gameLayout;
    /**
     * Started and looped in onCreate, paused by play, stopped in onPause and released in
     * onDestroy.
     */
    public MediaPlayer bgMusic;
    public CircularProgressView timeProgress;

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity. A what
     * of 0 shows a win dialog with the view's score, 1 shows a fail dialog with score 0, and any
     * other value returns without a dialog.
     */
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Dialog dialog;
            switch (msg.what) {
                case 0:
                    dialog = new GameResultDialog(GameWelActivity.this, gameView, getResources().getString(R.string.win), gameView.getScore());
                    break;
                case 1:
                    dialog = new GameResultDialog(GameWelActivity.this, gameView, getResources().getString(R.string.fail), 0);
                    break;
                default:
                    return;
            }
            dialog.show();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_btn) {
            Animation scaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_anim_out);
            Animation trans = AnimationUtils.loadAnimation(this, R.anim.trans_in);

            playBtn.startAnimation(scaleOut);
            playBtn.setVisibility(View.GONE);

            gameLayout.setVisibility(View.VISIBLE);
            refreshBtn.startAnimation(trans);
            tipBtn.startAnimation(trans);
            gameView.startAnimation(trans);
            bgMusic.pause();
            gameView.startGame();

        } else if (id == R.id.tip_btn) {
            // Tip and refresh act only while the state is 4, the state onPause moves to mode 3; at
            // any other time a tap does nothing.
            if (gameView.getState() == 4) {
                Animation shaker = AnimationUtils.loadAnimation(this, R.anim.shake);
                tipBtn.startAnimation(shaker);
                if (gameView.tipNum == 0) {
                    // no tips left: sound 8 is the alarm
                    GameView.soundPlayer.play(8);
                } else {
                    // Slot 7 was loaded from item2 in onCreate. The count is decremented before
                    // the label is set, so the label shows the new value: 3 becomes 2.
                    GameView.soundPlayer.play(7);
                    gameView.tipNum--;
                    // The cast relies on the tools listener being this activity, as onCreate
                    // registers it; any other listener type would throw ClassCastException.
                    GameWelActivity listener = (GameWelActivity) gameView.toolsListener;
                    listener.tipNumText.setText(String.valueOf(listener.gameView.getTipNum()));
                    // Copies the current hint list into the array the view draws, then invalidates
                    // so the hints are painted.
                    gameView.hintPoints = gameView.hintPointList.toArray(new Point[0]);
                    gameView.invalidate();
                    Handler viewHandler = gameView.messageHandler;
                    // Queued what=0 messages are dropped before a what=1 message is posted 500 ms
                    // later, so no earlier what=0 message is still waiting when it arrives.
                    viewHandler.removeMessages(0);
                    Message message = new Message();
                    message.what = 1;
                    viewHandler.sendMessageDelayed(message, 500);
                }

            }

        } else if (id == R.id.refresh_btn) {
            if (gameView.getState() == 4) {
                Animation shaker = AnimationUtils.loadAnimation(this, R.anim.shake);
                refreshBtn.startAnimation(shaker);
                if (gameView.refreshNum == 0) {
                    // no refreshes left: sound 8 is the alarm
                    GameView.soundPlayer.play(8);
                } else {
                    // Slot 6 holds item1; the refresh count is decremented and shown before
                    // refreshMap runs.
                    GameView.soundPlayer.play(6);
                    gameView.refreshNum--;
                    GameWelActivity listener = (GameWelActivity) gameView.toolsListener;
                    listener.refreshNumText.setText(String.valueOf(listener.gameView.getRefreshNum()));
                    gameView.refreshMap();
                }

            }

        }
    }

    /**
     * 游戏视图布局初始化
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_game_wel_aty);
        playBtn = findViewById(R.id.play_btn);

        gameLayout = findViewById(R.id.game_layout);
        // The game layout stays hidden until play is pressed; the buttons, counters and game view
        // are all looked up inside it.
        gameLayout.setVisibility(View.GONE);

        refreshBtn = gameLayout.findViewById(R.id.refresh_btn);
        tipBtn = gameLayout.findViewById(R.id.tip_btn);
        gameView = gameLayout.findViewById(R.id.game_view);

        refreshNumText = gameLayout.findViewById(R.id.text_refresh_num);
        tipNumText = gameLayout.findViewById(R.id.text_tip_num);
        timeProgress =  gameLayout.findViewById(R.id.timeCircleProgress);
        // The time ring starts full at 100.
        timeProgress.setProgress(100);
        timeText = gameLayout.findViewById(R.id.timeTv);

        playBtn.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        tipBtn.setOnClickListener(this);
        // onClick's casts of toolsListener depend on the registration made in these calls.
        gameView.setOnTimerListener(this);
        gameView.setOnStateListener(this);
        gameView.setOnToolsChangedListener(this);

        // The player is stored in GameView's static field, which onClick and onDestroy reach it
        // through, and init runs before any load. Sounds fill slots 0, 1 and 4 to 8, which play()
        // selects by number.
        SoundPlayer soundPlayer = new SoundPlayer();
        GameView.soundPlayer = soundPlayer;
        soundPlayer.init(this);

        soundPlayer.load(this, R.raw.choose, 0);
        soundPlayer.load(this, R.raw.disappear1, 1);
        soundPlayer.load(this, R.raw.win, 4);
        soundPlayer.load(this, R.raw.lose, 5);
        soundPlayer.load(this, R.raw.item1, 6);
        soundPlayer.load(this, R.raw.item2, 7);
        soundPlayer.load(this, R.raw.alarm, 8);

        Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        playBtn.startAnimation(scale);

        // MediaPlayer.create returns a prepared player, so start can follow at once; looping keeps
        // it going until play pauses it.
        bgMusic = MediaPlayer.create(this, R.raw.bg);
        bgMusic.setLooping(true);
        bgMusic.start();

        // Ads are initialized, the current request configuration is rebuilt unchanged and set
        // back, then the banner requests an ad.
        MobileAds.initialize(this.getApplicationContext());
        final RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // setup view
        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.getAdUnitId();
    }

    @Override
    public final void onPause() {
        // Background music is stopped rather than paused, and onResume does not restart it; game
        // music is only paused, so onResume can start it again.
        if (bgMusic != null && bgMusic.isPlaying()) bgMusic.stop();
        MediaPlayer gameMusic = gameView.gameMusic;
        if (gameMusic != null && gameMusic.isPlaying()) gameMusic.pause();
        // A game in state 4 is put into mode 3, the value onResume tests getState against before
        // resuming.
        if (4 == gameView.getState()) gameView.setMode(3);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only a game in state 3. Mode 4 is restored and stopped is cleared before a fresh
        // TimerThread starts; that thread is an inner class of GameView, hence gameView.new. The
        // view then repaints.
        if (3 == gameView.getState()) {
            gameView.setMode(4);
            gameView.stopped = false;
            gameView.gameMusic.start();
            gameView.new TimerThread().start();
            gameView.invalidate();
        }
    }

    @Override
    public final void onDestroy() {
        // Mode 5 is set and the players released before the activity is torn down.
        gameView.setMode(5);
        // bgMusic is released only if it exists; the shared player's sound pool is released
        // through GameView's static field.
        if (bgMusic != null) bgMusic.release();
        GameView.soundPlayer.soundPool.release();
        super.onDestroy();
    }
}
