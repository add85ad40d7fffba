package app.fiat.withdraw

import app.events.ResultMode

/**
 * Represents an error during the fiat withdrawal process.
 * This effect encapsulates various types of errors that can occur during the withdrawal operation.
 *
 * @property resultMode The specific error type that occurred during the withdrawal process.
 */
data class ShowError(val resultMode: ResultMode) : WithdrawEffect
