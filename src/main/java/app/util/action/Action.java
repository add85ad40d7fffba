/*
 * A single-method callback with no arguments or result, run only for its side effects.
 */
package app.util.action;

public interface Action {
    void run();
}
