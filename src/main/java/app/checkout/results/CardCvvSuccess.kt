/*
 * The success case of CardCvvTokenizeResult, holding the token string and its expiresOn value as
 * given.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.CardCvvTokenizeResult

data class CardCvvSuccess(
    val token: String,
    val expiresOn: String
) : CardCvvTokenizeResult {
    override fun toString(): String = "Success(token=$token, expiresOn=$expiresOn)"
}
