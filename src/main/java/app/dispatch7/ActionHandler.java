/*
 * Callback contract with one handle method that takes a LogMessage.
 */
package app.dispatch7;

public interface ActionHandler {
    void handle(LogMessage action);
}
