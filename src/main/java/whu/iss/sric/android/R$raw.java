/*
 * Holds int identifiers for raw resources behind a private constructor; bg, choose, win, lose,
 * item1, item2 and alarm share names with entries GameWelActivity loads.
 */
package whu.iss.sric.android;

public final class R$raw {
    public static final int alarm = 0x7f0f0000;
    public static final int back2new = 0x7f0f0001;
    public static final int bg = 0x7f0f0002;
    public static final int choose = 0x7f0f0003;
    public static final int disappear1 = 0x7f0f0004;
    public static final int item1 = 0x7f0f0006;
    public static final int item2 = 0x7f0f0007;
    public static final int lose = 0x7f0f0008;
    public static final int win = 0x7f0f0009;

    private R$raw() {
    }
}
