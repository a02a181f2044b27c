/*
 * Declares no methods; GameView keeps one as its state listener and casts it to GameWelActivity.
 */
package listeners;

public interface GameStateListener {
}
