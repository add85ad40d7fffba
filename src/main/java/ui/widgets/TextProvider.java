/*
 * Supplies a TextResolver through a single getter that takes no arguments.
 */
package ui.widgets;

import app.keyboard.TextResolver;

public interface TextProvider {
	TextResolver getText();
}
