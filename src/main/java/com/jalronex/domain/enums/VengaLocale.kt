/*
 * Pairs each of three locales with its two-letter locale string.
 */
package com.jalronex.domain.enums

enum class VengaLocale(val locale: String) {
    English("en"),
    Spanish("es"),
    Catalonic("ca")
}
