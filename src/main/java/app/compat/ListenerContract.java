/*
 * Declares an interface with no methods, so implementing it requires nothing and adds nothing.
 */
package app.compat;

public interface ListenerContract {
}
