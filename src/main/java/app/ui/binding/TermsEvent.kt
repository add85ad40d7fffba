package app.ui.binding

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the agreement sheet; TermsViewModel accepts no other kind.
 */
interface TermsEvent : BaseEvent
