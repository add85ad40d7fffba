package app.payment2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker type for payment UI events. It declares no members.
 */
public interface PaymentUiEvent extends BaseEvent {}
