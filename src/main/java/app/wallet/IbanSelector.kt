package app.wallet

import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

// Orders the IBANs with the default one first, then from the newest.
val ibanComparator = compareBy<FiatWithdrawIbanData> { !it.default }.thenByDescending { it.createdAt }

// Prefers the IBAN marked as default, otherwise the most recently created one
fun List<FiatWithdrawIbanData>.selectPreferredIban(): FiatWithdrawIbanData? {
    // Returns null for an empty list; with equal createdAt values, the earlier element wins.
    return firstOrNull { it.default } ?: maxByOrNull { it.createdAt }
}

/** The IBAN order and choice under the names their callers read them by. */
object IbanSelector {
    val IBAN_COMPARATOR: Comparator<FiatWithdrawIbanData> = ibanComparator

    fun selectPreferredIban(withdrawIbans: List<FiatWithdrawIbanData>): FiatWithdrawIbanData? =
        withdrawIbans.selectPreferredIban()
}
