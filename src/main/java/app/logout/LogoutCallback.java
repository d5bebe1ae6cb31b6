/*
 * Marker interface with no methods; the logout listeners cast it to the mine-screen callback
 * before use.
 */
package app.logout;

public interface LogoutCallback {
}
