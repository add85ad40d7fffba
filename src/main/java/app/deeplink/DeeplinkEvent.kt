package app.deeplink

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * An event of the deeplink screen: an incoming intent or a link resolved to one of its targets.
 */
interface DeeplinkEvent : BaseEvent
