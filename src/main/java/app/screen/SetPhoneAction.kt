package app.screen

import app.account.ResendOtpViewModel

class SetPhoneAction(
    private val provider: OtpViewModel,
    private val event: DataEvent
) {

    /**
     * Returns whatever setPhone returns. The cast throws if the interactor is not a
     * ResendOtpViewModel.
     */
    suspend operator fun invoke() =
        (provider.interactor as ResendOtpViewModel).profileMediator!!.setPhone(event.phoneNumber)

}
