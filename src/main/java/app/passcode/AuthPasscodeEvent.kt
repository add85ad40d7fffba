/*
 * Common parent type for every event this screen sends.
 */
package app.passcode

import com.jalronex.application.ui.base.events.BaseEvent

sealed interface AuthPasscodeEvent : BaseEvent
