package app.checkout

/**
 * The checkout backend's Retrofit service; ApiFactory id 0 creates it from the checkout Retrofit.
 */
interface CheckoutApi
