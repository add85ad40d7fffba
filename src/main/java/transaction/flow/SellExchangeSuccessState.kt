package transaction.flow

import com.jalronex.domain.enums.VengaLocale

import app.state.BaseState

/**
 * Holds optional amounts and the locale for a successful sell exchange.
 */
data class SellExchangeSuccessState(
    val amounts: Amounts?,
    val vengaLocale: VengaLocale
) : BaseState()
