/*
 * Empty marker: any type implementing it counts as a UiEvent.
 */
package app.buycrypto2;

import effects.UiEvent;

public interface DialogAction extends UiEvent {
}
