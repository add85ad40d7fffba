/*
 * Suspend function object that scrolls the walletManager scroll state to its maxValue when
 * shouldRefresh is true, and otherwise does nothing.
 */
package app.staking.ui

import androidx.compose.foundation.ScrollState as WeightScope
import kotlinx.coroutines.CoroutineScope

class RefreshAmountLambda(
    private val shouldRefresh: Boolean,
    private val walletManager: WeightScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldRefresh) {
            walletManager.scrollTo(walletManager.maxValue)
        }
    }
}
