package savedcard.ui

/** What a row of the saved-card section stands for: a payment method, or one saved card. */
sealed interface PaymentMethodKey
