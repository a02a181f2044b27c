/*
 * Final subclass of app.base.ShimBase that adds no members of its own.
 */
package app.compat;

public final class CompatShim extends app.base.ShimBase {}
