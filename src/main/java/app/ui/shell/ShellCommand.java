/*
 * Marker interface that makes shell commands UiEvents without adding members.
 */
package app.ui.shell;

import effects.UiEvent;

public interface ShellCommand extends UiEvent {
}
