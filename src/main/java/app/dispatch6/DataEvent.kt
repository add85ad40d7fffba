/*
 * Event that gives the picker its mode, which the view model needs before it can load wallets. Two
 * events are equal, hash alike and print alike when their modes match.
 */
package app.dispatch6

import com.jalronex.domain.enums.wallet.WalletPickerMode

class DataEvent(val mode: WalletPickerMode) : WalletPickerEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataEvent) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "DataEvent(mode=$mode)"
    }
}
