/*
 * Holds int identifiers for two style resources behind a private constructor.
 */
package whu.iss.sric.android;

public final class R$style {
    public static final int AppCompatTheme_Light_NoActionBar_FullScreen = 0x7f110008;
    public static final int dialog = 0x7f1103fc;

    private R$style() {
    }
}
