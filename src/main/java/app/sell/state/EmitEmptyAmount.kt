/*
 * Emits an ExactAmount effect with empty text, as emitClearedAmount does.
 */
package app.sell.state

suspend fun SellCryptoViewModel.emitEmptyAmount() {
  effectFlow.emit(ExactAmount(""))
}
