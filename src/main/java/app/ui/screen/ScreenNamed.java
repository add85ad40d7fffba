/*
 * Contract for objects that report a screen name through one getter.
 */
package app.ui.screen;

public interface ScreenNamed {
    String getScreenName();
}
