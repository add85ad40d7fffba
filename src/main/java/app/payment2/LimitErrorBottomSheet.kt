/*
 * Bottom-sheet payload holding the event a limit-error retry sends.
 */
package app.payment2

data class LimitErrorBottomSheet(val tryAgain: PaymentUiEvent) : PaymentResult
