package com.garvatro.components.interfaces.model

/** The card types (funding) a payment method may accept. */
enum class CardTypeName(val value: String) {
    Charge("CHARGE"),
    Credit("CREDIT"),
    Debit("DEBIT"),
    DeferredDebit("DEFERRED DEBIT"),
    Prepaid("PREPAID");

    companion object {
        /** The type that the BIN lookup names [value] (case and spaces or underscores aside), or null. */
        @JvmStatic
        fun fromString(value: String?): CardTypeName? {
            val normalised = value?.trim()?.uppercase()?.replace('_', ' ') ?: return null
            return entries.firstOrNull { it.value == normalised }
        }
    }
}
