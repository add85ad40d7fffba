package app.phone.verify

import com.jalronex.domain.entities.data.phone.PhoneData
import app.state.BaseState

/**
 * UI state of the phone verification screen.
 */
data class PhoneVerificationState(
    val phoneData: PhoneData?,
    val phoneNumber: String,
    val phoneMask: String,
    val isContinueEnabled: Boolean
) : BaseState()
