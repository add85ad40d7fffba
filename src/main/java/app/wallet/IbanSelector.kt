package app.wallet

import app.ui.sorting.SortComparator
import app.exchange3.MultiKeyComparator
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

val ibanComparator = SortComparator(3, MultiKeyComparator(11))

// Prefers the IBAN marked as default, otherwise the most recently created one
fun List<FiatWithdrawIbanData>.selectPreferredIban(): FiatWithdrawIbanData? {
    // Returns null for an empty list; with equal createdAt values, the earlier element wins.
    return firstOrNull { it.default } ?: maxByOrNull { it.createdAt }
}
