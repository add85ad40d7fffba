/*
 * Empty abstract base of the action types passed to dispatch and process.
 */
package app.action;

public abstract class SessionState2 {
}
