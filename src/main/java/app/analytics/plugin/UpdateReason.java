/*
 * The two reasons that can accompany a settings update.
 */
package app.analytics.plugin;

public enum UpdateReason {
    Initial,
    Refresh;
}
