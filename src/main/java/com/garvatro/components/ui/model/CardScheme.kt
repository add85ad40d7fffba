package com.garvatro.components.ui.model

/**
 * The card schemes the card form recognises, with the card number lengths and CVV lengths each
 * allows. UNKNOWN is what a number that matches no scheme gets: every length any scheme allows.
 */
enum class CardScheme(
    val lengths: List<Int>,
    val cvvLength: Set<Int>,
    val cvvRequired: Boolean = true,
) {
    VISA(listOf(13, 16, 19), setOf(3)),
    MASTERCARD(listOf(16), setOf(3)),
    AMERICAN_EXPRESS(listOf(15), setOf(4)),
    DINERS_CLUB(listOf(14, 15, 16, 17, 18, 19), setOf(3)),
    DISCOVER(listOf(16, 17, 18, 19), setOf(3)),
    JCB(listOf(16, 17, 18, 19), setOf(3)),
    MAESTRO(listOf(12, 13, 14, 15, 16, 17, 18, 19), setOf(0, 3), cvvRequired = false),
    UNION_PAY(listOf(16, 17, 18, 19), setOf(3)),
    CARTES_BANCAIRES(listOf(16, 19), setOf(3)),
    MADA(listOf(16), setOf(3)),
    JAYWAN(listOf(16), setOf(3)),
    UNKNOWN(listOf(12, 13, 14, 15, 16, 17, 18, 19), setOf(3, 4));

    companion object {
        /** Local schemes that a card carries beside a global one; the payer may choose either. */
        @JvmField
        val dualScheme: Set<CardScheme> = setOf(CARTES_BANCAIRES, MADA, JAYWAN)
    }
}
