/*
 * Extension helpers that forward new-card submit and tokenize actions to the submit handler, plus
 * a card validity check.
 */
package storedcard

import com.garvatro.components.card.CardComponent

internal suspend fun StoredCardController.submitNewCardAction() {
    submitHandler.submitNewCard()
}

internal suspend fun StoredCardController.tokenizeNewCardAction() {
    submitHandler.tokenizeNewCard()
}

internal suspend fun validateCardAction(card: Lazy<CardComponent>): Boolean =
    card.value.isValid()
