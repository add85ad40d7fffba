/*
 * Marker type placing wallet events under BaseEvent; it declares nothing itself.
 */
package app.melrizo;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {

}
