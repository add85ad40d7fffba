package app.ui.termsconditions;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Event representing terms and conditions checkboxes.
 */
public interface TermsEvent extends BaseEvent {}
