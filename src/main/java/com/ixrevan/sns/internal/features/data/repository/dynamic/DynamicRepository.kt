package com.ixrevan.sns.internal.features.data.repository.dynamic

/**
 * The texts and settings the backend sends for the applicant's flow.
 */
interface DynamicRepository {

    suspend fun getStrings(): StringResolver

    suspend fun getConfig(): Config?

    /** The flow's texts by key; a missing key gives null. */
    fun interface StringResolver {
        fun getString(key: String): CharSequence?

        fun resolve(key: String): String? = getString(key)?.toString()
    }

    /** The flow's settings per document type. */
    class Config(private val documents: Map<String, DocumentConfig>) {
        fun documentConfig(type: com.ixrevan.sns.internal.features.data.model.common.DocumentType): DocumentConfig? = documents[type.value]
    }

    /** A document type's settings: the payment methods it may be verified with. */
    data class DocumentConfig(val paymentMethods: List<PaymentMethod>? = null)

    /** A payment method as the backend names it, with how many photos it needs. */
    data class PaymentMethod(val type: String, val countImages: String? = null)
}
