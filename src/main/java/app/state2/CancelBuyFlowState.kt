/*
 * Screen state holding only the locale used for the policy link.
 */
package app.state2

import app.state.BaseState
import com.jalronex.domain.enums.VengaLocale

data class CancelBuyFlowState(val vengaLocale: VengaLocale) : BaseState()
