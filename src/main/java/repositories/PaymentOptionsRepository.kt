package repositories

/**
 * The payment options (card fee, payment methods) that the payment screens' interactors are
 * handed; app.rates2.PasswordSourceWrapper implements it over the card-payment source.
 */
interface PaymentOptionsRepository
