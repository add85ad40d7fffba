package app.repository

/**
 * The Checkout components' network client that the payment error handlers (kinds 10 to 12 of
 * ServiceProvider) carry as their repository.
 */
class ApiClient
