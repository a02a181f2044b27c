/*
 * Builds a result dialog that shows a message and a formatted score. It cannot be cancelled, and
 * it closes only through one of its three buttons. Each button dismisses it and then acts on the
 * given GameView or activity. Replay restarts the board, next starts a shorter round, and any
 * other button finishes the host activity.
 */
package components;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import funs.gamez.llk.girls.R;
import whu.iss.sric.view.GameView;

/**
 * Shows how a game ended and waits for replay, next (a harder round) or quit.
 */
public class GameResultDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final GameView gameView;

    public GameResultDialog(Activity activity, GameView gameView, String message, int score) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.gameView = gameView;
        setContentView(R.layout.dialog_view);
        // Back presses and outside touches cannot close it, so the player has to choose replay,
        // next or menu.
        setCancelable(false);
        ((TextView) findViewById(R.id.text_message)).setText(message);
        ((TextView) findViewById(R.id.text_time)).setText(activity.getString(R.string.score_msg, score));
        findViewById(R.id.replay_imgbtn).setOnClickListener(this);
        findViewById(R.id.next_imgbtn).setOnClickListener(this);
        findViewById(R.id.menu_imgbtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any id other than replay or next, the menu button included, finishes the activity.
        int id = v.getId();
        if (id == R.id.replay_imgbtn) {
            gameView.startGame();
        } else if (id == R.id.next_imgbtn) {
            gameView.startHarderGame();
        } else {
            activity.finish();
        }
    }
}
