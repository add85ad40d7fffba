/*
 * Marker interface that extends BaseEvent and declares nothing of its own.
 */
package app.payment3;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface PaymentEvent extends BaseEvent {}
