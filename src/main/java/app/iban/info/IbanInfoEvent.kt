package app.iban.info

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the IBAN info sheet, handled by IbanInfoViewModel.
 */
interface IbanInfoEvent : BaseEvent
