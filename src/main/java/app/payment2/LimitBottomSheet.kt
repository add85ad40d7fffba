/*
 * Bottom-sheet payload naming the exceeded limit period and its amount.
 */
package app.payment2

data class LimitBottomSheet(val type: PaymentRequest, val amount: String) : PaymentResult
