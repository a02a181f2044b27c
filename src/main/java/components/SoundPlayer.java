/*
 * Wraps a SoundPool that plays at most four streams at once. init must run before load or play.
 * Each slot keeps the sample id the pool returned for it.
 */
package components;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short sounds, each loaded under a slot number.
 */
public class SoundPlayer {
    public SoundPool soundPool;
    private final SparseIntArray sounds = new SparseIntArray();

    public void init(Context context) {
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    public void load(Context context, int resId, int slot) {
        sounds.put(slot, soundPool.load(context, resId, 1));
    }

    public void play(int slot) {
        // Plays at full volume in both channels, once, at normal rate. A slot never loaded reads
        // as sample id 0.
        soundPool.play(sounds.get(slot), 1, 1, 0, 0, 1);
    }
}
