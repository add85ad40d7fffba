/*
 * Stand-in for an exchange provider's payment page and its callback to the backend (the provider's
 * site, and the backend's client-callback of MercuryoCallbackApi), no such provider being had here.
 * With the operator's setting BackendState.providerPages on, an order through processes/exchange|swap
 * waits for the user on the provider's page (the order's reply carries its url); the page links to
 * the addresses the app's web view client reads (success, fail), and the success's
 * callback (the receiving address, the merchant transaction id and the page's signature) carries the
 * order out.
 */
package backend

import java.security.MessageDigest

object ProviderRoutes {

    /** An order waiting on the provider's page, under its merchant transaction id (the order's uuid). */
    class PendingOrder(
        val account: Account,
        val quote: Quote,
        val orderId: String,
        val method: String?,
        val address: String,
        val signature: String,
    )

    fun register(server: BackendServer) = with(server) {
        route("GET", "provider/pay") { call -> page(call) }
        route("POST", "client-callback") { call -> callback(call) }
    }

    /** Keeps the order for the page (its quote is taken) and answers with the page's url. */
    fun waitForPage(call: Call, account: Account, quote: Quote, orderId: String, method: String?): Reply {
        val state = call.state
        val address = if (state.market.isFiat(quote.target)) "IBAN-${account.profileUuid.take(8)}"
        else state.walletFor(account, quote.target, quote.targetNetwork).address
        quote.usedBy = orderId
        state.providerOrders[orderId] = PendingOrder(account, quote, orderId, method, address, sign(orderId, address))
        val url = "http://${call.header("Host")}/provider/pay?merchant_transaction_id=$orderId"
        return ok(obj("uuid" to orderId, "url" to url, "createdFiatWalletUuid" to null))
    }

    /** The provider's page for an order: what is paid and received, Pay (success) and Cancel (fail). */
    private fun page(call: Call): Reply {
        val id = call.requireQuery("merchant_transaction_id")
        val order = call.state.providerOrders[id] ?: fail(404, "NOT_FOUND", "No order $id waits for payment")
        val base = "http://${call.header("Host")}/provider"
        val quote = order.quote
        val html = """
            <html><body>
            <h1>Pay ${quote.debit.toPlainString()} ${quote.source}, receive ${quote.credit.toPlainString()} ${quote.target}</h1>
            <a id="pay" href="$base/success?address=${order.address}&merchant_transaction_id=$id&signature=${order.signature}">Pay</a>
            <a id="cancel" href="$base/fail?status=back&merchant_transaction_id=$id">Cancel</a>
            </body></html>
        """.trimIndent()
        return Reply(200, text = html, headers = mapOf("Content-Type" to "text/html; charset=utf-8"))
    }

    /** The page's success, as the app passes it on: a signature that matches carries the order out. */
    private fun callback(call: Call): Reply {
        val id = call.string("merchantTransactionId")
        val order = call.state.providerOrders[id] ?: fail(404, "NOT_FOUND", "No order $id waits for payment")
        if (call.string("address") != order.address || call.string("signature") != order.signature) {
            fail(400, "INVALID_SIGNATURE", "The callback's signature does not match order $id")
        }
        call.state.providerOrders.remove(id)
        MarketRoutes.carryOut(call.state, order.account, order.quote, order.orderId, order.method)
        return ok()
    }

    private fun sign(orderId: String, address: String) = MessageDigest.getInstance("SHA-256")
        .digest("$orderId:$address".toByteArray()).joinToString("") { "%02x".format(it) }.take(32)
}
