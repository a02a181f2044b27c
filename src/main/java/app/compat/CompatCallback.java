/*
 * Final CallbackContract implementation with no members, marked as visible for testing.
 */
package app.compat;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class CompatCallback implements CallbackContract {}
