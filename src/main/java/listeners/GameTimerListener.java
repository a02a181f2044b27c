/*
 * Declares no methods; GameView keeps one as its timer listener and casts it to GameWelActivity.
 */
package listeners;

public interface GameTimerListener {
}
