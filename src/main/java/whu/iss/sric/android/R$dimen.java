/*
 * Holds int identifiers for three dimension resources behind a private constructor.
 */
package whu.iss.sric.android;

public final class R$dimen {
    public static final int alert_action_btn_margin = 0x7f060052;
    public static final int alert_action_btn_with = 0x7f060053;
    public static final int time_circle_progress_with = 0x7f060243;

    private R$dimen() {
    }
}
