/*
 * Holds int identifiers for drawable resources, one constant per image, behind a private
 * constructor. Each field is a compile-time constant, so code that reads one gets the value copied
 * in when it is compiled and must be recompiled if the value changes.
 */
package whu.iss.sric.android;

public final class R$drawable {
    public static final int bg_game = 0x7f070059;
    public static final int buttons_bg1 = 0x7f070062;
    public static final int buttons_next = 0x7f070063;
    public static final int buttons_play = 0x7f070064;
    public static final int buttons_quit = 0x7f070065;
    public static final int buttons_replay = 0x7f070066;
    /**
     * f01 to f18 rise in steps of one, from 0x7f07007f to 0x7f070090, so while that order holds
     * the nth entry equals f01 + n - 1.
     */
    public static final int f01 = 0x7f07007f;
    public static final int f02 = 0x7f070080;
    public static final int f03 = 0x7f070081;
    public static final int f04 = 0x7f070082;
    public static final int f05 = 0x7f070083;
    public static final int f06 = 0x7f070084;
    public static final int f07 = 0x7f070085;
    public static final int f08 = 0x7f070086;
    public static final int f09 = 0x7f070087;
    public static final int f10 = 0x7f070088;
    public static final int f11 = 0x7f070089;
    public static final int f12 = 0x7f07008a;
    public static final int f13 = 0x7f07008b;
    public static final int f14 = 0x7f07008c;
    public static final int f15 = 0x7f07008d;
    public static final int f16 = 0x7f07008e;
    public static final int f17 = 0x7f07008f;
    public static final int f18 = 0x7f070090;
    public static final int light_bulb = 0x7f07009c;
    public static final int logo_fg = 0x7f07009d;
    public static final int refresh = 0x7f0700c7;
    public static final int shape = 0x7f0700c8;

    private R$drawable() {
    }
}
