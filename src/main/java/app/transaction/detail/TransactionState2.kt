/*
 * Immutable state for the transaction detail screen, extending BaseState. As a data class it is
 * changed by copying with new field values. Both amounts may be null, and items holds untyped
 * entries.
 */
package app.transaction.detail

import com.jalronex.domain.enums.VengaLocale
import app.keyboard.TextResolver
import app.state.BaseState

data class TransactionState2(
    val toolbarTitleProvider: TextResolver,
    val titleProvider: TextResolver,
    val amount1Data: AmountData?,
    val amount2Data: AmountData?,
    val isCancelButtonVisible: Boolean,
    val isOnHoldButtonsVisible: Boolean,
    val isVerifyWalletVisible: Boolean,
    val isShareVisible: Boolean,
    val items: List<Any?>,
    val vengaLocale: VengaLocale
) : BaseState()
