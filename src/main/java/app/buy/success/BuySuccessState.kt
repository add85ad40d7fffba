/*
 * Buy success screen state; amounts stays null until a loaded exchange supplies both currency
 * codes.
 */
package app.buy.success

import app.zenrirex.Frequency
import com.jalronex.domain.enums.VengaLocale
import app.state.BaseState

data class BuySuccessState(
    val amounts: Amounts? = null,
    val vengaLocale: VengaLocale,
    val zenriRexFrequency: Frequency? = null,
) : BaseState()
