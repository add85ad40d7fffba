package app.screen

import app.account.ResendOtpViewModel

class SetPhoneAction(
    private val provider: OtpViewModel,
    private val event: DataEvent
) {

    /**
     * Returns whatever setPhone returns; the phone section's uuid is kept for the resend. The cast
     * throws if the interactor is not a ResendOtpViewModel.
     */
    suspend operator fun invoke() = with(provider.interactor as ResendOtpViewModel) {
        profileMediator!!.setPhone(event.phoneNumber)?.also { phoneSectionUuid = it.sectionUuid }
    }

}
