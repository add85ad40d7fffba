/*
 * Holds small helpers: a set hash that sums element hash codes, two lookup hooks that return early
 * for LookupTracker.NO_OP, and a bulk removal for MutableSetLike that chooses its loop by relative
 * size.
 */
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
 * Nulls add 0 and the sum wraps on overflow; {1, 2, null} gives 3.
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
    val packageFqName = (scopeOwner as PackageFragment).fqName.unsafe.value
    val nameAsString = name.asString()
    if (this === LookupTracker.NO_OP) {
        return
    }
    // Only dereferences the location; nothing is recorded
    from.javaClass
}

/**
 * A SetView is replaced by its keySet. When the argument is a Set larger than this one, this set
 * is scanned with contains checks, so 3 elements against 10 cost 3 lookups. Otherwise each
 * argument element is removed in turn. Returns true if anything was removed.
 */
fun <E> MutableSetLike<E>.removeAllFrom(elements: Collection<*>): Boolean {
    var elementsFiltered = elements
    if (elements is SetView)
        elementsFiltered = elements.keySet()
    return when {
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
