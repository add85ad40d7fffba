package app.checkout

/**
 * The payment session's Retrofit service; ApiFactory id 1 creates it from the checkout Retrofit.
 */
interface SessionApi
