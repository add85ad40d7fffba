package app.core3

import app.interactors.AuthOnlyInteractor

/**
 * Coroutine function responsible for setting a passcode using the [AuthOnlyInteractor].
 *
 * @param store [PasscodeViewModel] instance holding the interactor.
 * @param event [PasscodeRepeatedEvent] instance containing the passcode that has been repeated by the user.
 */
internal class SetPasscodeCoroutine(private val store: PasscodeViewModel, private val event: PasscodeRepeatedEvent) {
    /**
     * Suspends until the passcode is stored. Throws ClassCastException if the store's interactor
     * is not an AuthOnlyInteractor.
     */
    suspend operator fun invoke() {
        (store.interactor as AuthOnlyInteractor) // Casts the interactor to an authentication-specific interactor
            .authMediator
            .setPasscode(event.passcode) // Stores the passcode
    }
}
