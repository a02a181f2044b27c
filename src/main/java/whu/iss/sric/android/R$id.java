/*
 * Holds int identifiers for views behind a private constructor; as compile-time constants they are
 * copied into any code that reads them.
 */
package whu.iss.sric.android;

public final class R$id {
    /**
     * Names such as adView, play_btn, tip_btn, refresh_btn and game_view match the ids
     * GameWelActivity looks up through the R class it imports.
     */
    public static final int adView = 0x7f080043;
    public static final int game_layout = 0x7f0800b2;
    public static final int game_view = 0x7f0800b3;
    public static final int menu_imgbtn = 0x7f0800f1;
    public static final int next_imgbtn = 0x7f08011c;
    public static final int play_btn = 0x7f080133;
    public static final int refresh_btn = 0x7f08013b;
    public static final int replay_imgbtn = 0x7f08013c;
    public static final int text_message = 0x7f080197;
    public static final int text_refresh_num = 0x7f080198;
    public static final int text_time = 0x7f080199;
    public static final int text_tip_num = 0x7f08019a;
    public static final int timeCircleProgress = 0x7f0801a2;
    public static final int timeTv = 0x7f0801a3;
    public static final int tip_btn = 0x7f0801a4;
    public static final int view_dialog = 0x7f0801b9;

    private R$id() {
    }
}
