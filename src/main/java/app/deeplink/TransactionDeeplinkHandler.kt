/*
 * Reads walletUuid and transactionUuid from the view model's current URI and emits
 * StartBuyCryptoSuccess with them. Either missing parameter throws IllegalStateException to the
 * caller, uncaught here.
 */
package app.deeplink

class TransactionDeeplinkHandler(
    private val viewModel: DeeplinkViewModel,
) {
    suspend fun handle() {
        val uri = viewModel.uri

        val walletUuid = uri.getQueryParameter("walletUuid")
            ?: throw IllegalStateException("No walletUuid")
        val transactionUuid = uri.getQueryParameter("transactionUuid")
            ?: throw IllegalStateException("No transactionUuid")

        viewModel.emit(
            StartBuyCryptoSuccess(
                walletUuid = walletUuid,
                transactionUuid = transactionUuid,
            ),
        )
    }
}
