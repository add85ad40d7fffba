package app.support2

import com.jalronex.domain.enums.transaction.TransactionStatus
import sets.MutableSetLike
import app.support.SetView
import descriptors.ClassScope
import descriptors.PackageScope
import packages.PackageFragment
import names.LookupName
import lookup.LookupLocation
import lookup.LookupTracker

/**
 * forCustomer only changes the EMAIL_CONFIRMATION message.
 */
fun TransactionStatus.messageRes(forCustomer: Boolean): Int = when (this) {
    TransactionStatus.IN_PROGRESS -> 2131887176
    TransactionStatus.DONE -> 2131888192
    TransactionStatus.ERROR -> 2131886935
    TransactionStatus.CANCELED -> 2131888191
    TransactionStatus.DECLINED -> 2131888211
    TransactionStatus.EMAIL_CONFIRMATION -> if (forCustomer)
        2131888221 else 2131888220

    TransactionStatus.PENDING,
    TransactionStatus.AML_FROZEN -> 2131888245

    TransactionStatus.AML_AWAITING_USER_DATA,
    TransactionStatus.AML_AWAITING_USER_LIVENESS_CHECK,
    TransactionStatus.AML_AWAITING_SELF_HOSTED_WALLET_SIGNED -> 2131887486
}

/**
 * Null elements count as 0, and the sum wraps on overflow, as the standard Set hash code does.
 */
fun sumHashCodes(set: Set<*>): Int {
    var hashCode = 0
    for (element in set) {
        hashCode += element?.hashCode() ?: 0
    }
    return hashCode
}

fun LookupTracker.recordClassLookup(
    from: LookupLocation,
    scopeOwner: ClassScope,
    name: LookupName
) {
    if (this === LookupTracker.NO_OP) {
        return
    }
    // Only dereferences the location; nothing is recorded
    from.javaClass
}

fun LookupTracker.recordPackageLookup(
    from: LookupLocation,
    scopeOwner: PackageScope,
    name: LookupName
) {
    // Both values are computed before the NO_OP check, so scopeOwner must be a PackageFragment
    // even for NO_OP, or the cast throws.
    val packageFqName = (scopeOwner as PackageFragment).fqName.unsafe.value
    val nameAsString = name.asString()
    if (this === LookupTracker.NO_OP) {
        return
    }
    // Only dereferences the location; nothing is recorded
    from.javaClass
}

fun <E> MutableSetLike<E>.removeAllFrom(elements: Collection<*>): Boolean {
    var elementsFiltered = elements
    // A SetView is replaced by its key set, so the size check and contains below work on a real
    // Set.
    if (elements is SetView)
        elementsFiltered = elements.keySet()
    return when {
        // When the argument set is larger, iterate this set and probe the argument instead. Either
        // path returns true if anything was removed.
        elementsFiltered is Set<*> && elementsFiltered.size > this.size -> {
            val iterator = iterator()
            var removed = false
            while (iterator.hasNext()) {
                if (elementsFiltered.contains(iterator.next())) {
                    iterator.remove()
                    removed = true
                }
            }
            removed
        }
        else -> {
            var removed = false
            for (element in elementsFiltered) {
                if (remove(element)) removed = true
            }
            removed
        }
    }
}
