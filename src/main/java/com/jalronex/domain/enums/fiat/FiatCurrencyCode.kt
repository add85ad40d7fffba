/*
 * Fiat currencies paired with their system code strings.
 */
package com.jalronex.domain.enums.fiat

enum class FiatCurrencyCode(
    val systemCode: String
) {
    EUR("EUR"),
    USD("USD");

    companion object {

        /**
         * Exact, case-sensitive match: "EUR" gives EUR, while null, "eur" or an unlisted code
         * gives null.
         */
        fun map(code: String?): FiatCurrencyCode? {
            return entries.find { it.systemCode == code }
        }

    }
}
