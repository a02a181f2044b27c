/*
 * Holds int resource identifiers for five animations; the private constructor blocks instances.
 */
package whu.iss.sric.android;

public final class R$anim {
	public static final int cycle = 0x7f010018;
	public static final int scale_anim = 0x7f010021;
	public static final int scale_anim_out = 0x7f010022;
	public static final int shake = 0x7f010023;
	public static final int trans_in = 0x7f010024;
	
	private R$anim() {}
}
