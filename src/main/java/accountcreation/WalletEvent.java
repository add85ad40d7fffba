/*
 * Marks wallet events as base events and declares no members of its own.
 */
package accountcreation;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {
}
