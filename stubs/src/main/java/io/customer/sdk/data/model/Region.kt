// Stand-in for the customer-messaging SDK's data-centre region (io.customer.sdk.data.model.Region),
// which no registry here serves: only what the app calls.
package io.customer.sdk.data.model

/** The data centre the SDK talks to; [code] names it in the SDK's settings. */
sealed class Region(val code: String) {
    object US : Region("us")
    object EU : Region("eu")
}
