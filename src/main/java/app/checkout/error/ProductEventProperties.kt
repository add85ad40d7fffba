/*
 * Bundles product event fields, each optional and null unless given, so callers set only what
 * applies.
 */
package app.checkout.error

data class ProductEventProperties(
    val componentName: String? = null,
    val paymentMethodName: String? = null,
    val actionType: String? = null,
    val renderer: String? = null,
    val paymentId: String? = null,
    val result: String? = null,
    val name: String? = null,
)
