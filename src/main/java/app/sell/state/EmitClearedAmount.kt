/*
 * Emits an ExactAmount effect with empty text, the same as emitEmptyAmount.
 */
package app.sell.state

suspend fun SellCryptoViewModel.emitClearedAmount() {
  effectFlow.emit(ExactAmount(""))
}
