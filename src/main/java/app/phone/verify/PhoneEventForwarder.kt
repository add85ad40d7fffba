/*
 * Turns request results back into screen events. Kind 0 casts the value to a mask string and
 * dispatches SetPhoneMaskEvent; any other kind casts it to PhoneData and dispatches
 * SetPhoneDataEvent.
 */
package app.phone.verify

import com.jalronex.domain.entities.data.phone.PhoneData

class PhoneEventForwarder(
    private val viewModel: PhoneVerificationViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val mask = p1 as String
                viewModel.dispatchEvent(SetPhoneMaskEvent(mask))
            }
            else -> {
                val data = p1 as PhoneData
                viewModel.dispatchEvent(SetPhoneDataEvent(data))
            }
        }
    }
}
