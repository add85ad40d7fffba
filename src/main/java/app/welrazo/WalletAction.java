/*
 * Empty marker: implementing types are UiEvent instances with no extra members.
 */
package app.welrazo;

import effects.UiEvent;

public interface WalletAction extends UiEvent {
}
