/*
 * Holds int identifiers for string resources behind a private constructor. The fields are handles,
 * not text, and code turns them into strings with a lookup such as getResources().getString(id).
 */
package whu.iss.sric.android;

public final class R$string {
	public static final int ad_application_id = 0x7f10001b;
	public static final int ad_unit_main_id = 0x7f10001c;
	public static final int alert_dialog_cancel = 0x7f10001d;
	public static final int alert_dialog_ok = 0x7f10001e;
	public static final int app_name = 0x7f100020;
	public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f100029;
	public static final int default_web_client_id = 0x7f10003c;
	/**
	 * fail and win share names with the strings GameWelActivity passes to its result dialog for a
	 * loss or a win.
	 */
	public static final int fail = 0x7f100041;
	public static final int gcm_defaultSenderId = 0x7f100042;
	public static final int google_api_key = 0x7f100043;
	public static final int google_app_id = 0x7f100044;
	public static final int google_crash_reporting_api_key = 0x7f100045;
	public static final int google_storage_bucket = 0x7f100046;
	public static final int package_id = 0x7f1000a2;
	public static final int project_id = 0x7f1000a8;
	public static final int quit = 0x7f1000a9;
	public static final int score_msg = 0x7f1000b1;
	public static final int sure_quit = 0x7f1000b4;
	public static final int time = 0x7f1000b5;
	public static final int versionName = 0x7f1000b6;
	public static final int win = 0x7f1000b7;
	
	private R$string() {}
}
