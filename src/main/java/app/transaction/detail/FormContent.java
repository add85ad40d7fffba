/*
 * A memberless UI event subtype for form content; it only widens UiEvent.
 */
package app.transaction.detail;

import effects.UiEvent;

public interface FormContent extends UiEvent {}
