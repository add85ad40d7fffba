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
) : BaseState() {
    /**
     * The empty state in the screens' view-model factory's form (kind 11): no caption and no phone
     * data yet; the mask starts from the message's text and continuing from the input's flag.
     */
    constructor(
        caption: app.keyboard.TextResolver?,
        phoneNumber: String,
        errorMessage: String,
        showPhoneInput: Boolean,
    ) : this(null as PhoneData?, phoneNumber, errorMessage, showPhoneInput)
}
