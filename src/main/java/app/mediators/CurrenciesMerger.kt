package app.mediators

import com.jalronex.domain.entities.data.currency.Currency
import kotlin.coroutines.Continuation

/**
 * Joins two currency lists into one: the first list's currencies, then the second's (a caller
 * keying them by system code keeps the later one).
 */
class CurrenciesMerger(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (List<Currency>, List<Currency>) -> List<Currency> {
    override suspend fun invoke(first: List<Currency>, second: List<Currency>): List<Currency> = first + second
}
