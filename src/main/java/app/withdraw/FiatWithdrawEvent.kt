package app.withdraw

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the fiat withdraw form: its wallet, its IBAN, its limits.
 */
interface FiatWithdrawEvent : BaseEvent
