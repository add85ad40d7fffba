/*
 * Acts as a function object whose behaviour is fixed by mode at construction. Mode 0 casts the
 * input to TermsToAcceptState and returns a copy with both lists replaced by the two constructor
 * lists. Any other mode walks both lists, calling d0_2.j with the input for each pair, and returns
 * Unit.
 */
package agreements

import V1.j_2
import v1.d0_2
import v1.e0_2

class TermsUpdateLambda(
    private val mode: Int,
    private val primaryUpdates: List<*>?,
    private val secondaryUpdates: List<*>?,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                val state = value as TermsToAcceptState
                state.copy(
                    updatedList = primaryUpdates as List<TermsItem>,
                    newList = secondaryUpdates as List<TermsItem>,
                )
            }

            else -> {
                val placementScope = value as d0_2
                // A null list is skipped rather than failing.
                val baseOffsets = primaryUpdates as List<Pair<e0_2, j_2>>?
                baseOffsets?.forEach { (placeable, offset) ->
                    d0_2.j(placementScope, placeable, offset.a)
                }

                // Entries without an offset provider are placed at offset 0.
                val offsetProviders = secondaryUpdates as List<Pair<e0_2, (() -> j_2)?>>?
                offsetProviders?.forEach { (placeable, offsetProvider) ->
                    d0_2.j(placementScope, placeable, offsetProvider?.let { it().a } ?: 0L)
                }
                Unit
            }
        }
    }
}
