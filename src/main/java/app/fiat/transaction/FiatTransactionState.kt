/*
 * Immutable screen state for one fiat transaction's details: two optional amount blocks, toolbar
 * and title texts, share and on-hold flags, detail rows and locale.
 */
package app.fiat.transaction

import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.enums.VengaLocale

data class FiatTransactionState(
    val amountData: AmountData?,
    val amount2Data: AmountData?,
    val toolbarTitleProvider: TextResolver,
    val titleProvider: TextResolver,
    val isOnHoldButtonsVisible: Boolean = false,
    val isShareVisible: Boolean,
    val items: List<Text>,
    val vengaLocale: VengaLocale,
) : BaseState()
