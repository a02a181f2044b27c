/*
 * Holds int identifiers for seven custom attributes behind a private constructor; R$styleable's
 * CircularProgressView array lists these same values in this order.
 */
package whu.iss.sric.android;

public final class R$attr {
    public static final int backColor = 0x7f03003f;
    public static final int backWidth = 0x7f030040;
    public static final int progColor = 0x7f0302ed;
    public static final int progFirstColor = 0x7f0302ee;
    public static final int progStartColor = 0x7f0302ef;
    public static final int progWidth = 0x7f0302f0;
    public static final int progress = 0x7f0302f1;

    private R$attr() {
    }
}
