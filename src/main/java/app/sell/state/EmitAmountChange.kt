/*
 * Pushes the typed input text as an exact amount effect.
 */
package app.sell.state

suspend fun SellCryptoViewModel.emitAmountChange(event: AmountFromInputEvent) {
  effectFlow.emit(ExactAmount(event.text))
}
