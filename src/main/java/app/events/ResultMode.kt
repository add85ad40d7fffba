package app.events

import java.io.Serializable

/**
 * What a result screen shows: passed to it in the "mode" argument or extra and read back with
 * getSerializable, so every mode is Serializable.
 */
interface ResultMode : Serializable {
    /** The withdrawal's error for a ClearErrorEvent failure (WithdrawViewModel). */
    data object TX_ON_HOLD : ResultMode

    /** The request failed because the device is offline (FiatWithdrawActivity). */
    data object Offline : ResultMode

    /** The plain result screen (the wallet card's result effect). */
    data object Default : ResultMode
}
