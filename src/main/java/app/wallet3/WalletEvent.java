/*
 * Marker interface that ties wallet events to BaseEvent and declares no members.
 */
package app.wallet3;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {
}
