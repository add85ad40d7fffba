package app.dispatch6

import com.jalronex.application.ui.base.events.BaseEvent

/** The wallet picker list's events, handled by its WalletPickerViewModel. */
interface WalletPickerEvent : BaseEvent
