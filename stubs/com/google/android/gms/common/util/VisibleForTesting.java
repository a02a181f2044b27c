/*
 * Stand-in for the play services' marker annotation (not served by the registries here).
 */
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
