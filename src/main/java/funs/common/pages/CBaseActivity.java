package funs.common.pages;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class CBaseActivity extends Activity {
}
