/*
 * Form events are BaseEvents with no extra members, and SubmitEvent is one of them.
 */
package app.transaction.detail;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface FormEvent extends BaseEvent {}
