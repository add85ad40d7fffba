/*
 * Marker interface with no members of its own, typing payment screen states as UiEvent.
 */
package app.payment2;

import effects.UiEvent;

public interface PaymentScreenState extends UiEvent {}
