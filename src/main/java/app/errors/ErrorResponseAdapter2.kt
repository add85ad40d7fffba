package app.errors

import com.squareup.moshi.JsonAdapter

/**
 * The Moshi adapter that reads a Checkout error body: the payment error handlers (kinds 10 to 12
 * of ServiceProvider) hand it to TaggedHolder's kind 1.
 */
typealias ErrorResponseAdapter2 = JsonAdapter<*>
