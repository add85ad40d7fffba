/*
 * Holds the locale that the order-policy sheet renders with.
 */
package orderPolicy

import com.jalronex.domain.enums.VengaLocale
import app.state.BaseState

data class OrderPolicyState(
    val vengaLocale: VengaLocale,
) : BaseState()
