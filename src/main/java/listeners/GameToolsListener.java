/*
 * Declares no methods; GameView keeps one as its tools listener and casts it to GameWelActivity.
 */
package listeners;

public interface GameToolsListener {
}
