/*
 * Screen events share the BaseEvent type and declare nothing further.
 */
package app.ui.screens3;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {}
