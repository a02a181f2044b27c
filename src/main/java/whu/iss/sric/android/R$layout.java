/*
 * Holds int identifiers for three layout resources behind a private constructor.
 */
package whu.iss.sric.android;

public final class R$layout {
    public static final int dialog_view = 0x7f0b002e;
    public static final int layout_game = 0x7f0b002f;
    public static final int layout_game_wel_aty = 0x7f0b0030;

    private R$layout() {
    }
}
