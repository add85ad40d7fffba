/*
 * Decides whether to show the verified bottom sheet, using a boolean preference keyed by profile
 * UUID so the sheet shows once per profile. Nothing happens until loaded is true. The interactor
 * and its persistent storage are cast to concrete types.
 */
package app.kyc2

import com.jalronex.domain.enums.aml.isVerified

internal class VerifiedSheetSuspend(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke(input: Triple<Boolean, com.jalronex.domain.enums.aml.SumsubVerificationStatus, Boolean>) {
        val (loaded, status, complete) = input
        if (!loaded) return
        val currentCoordinator =
            viewModel.interactor as app.profile2.ProfileCoordinator
        val pref = currentCoordinator
            .persistentPreferenceStorage as app.secureprefs.PersistentBooleanStorage
        val profileUuid = currentCoordinator
            .preferenceStorage.profileUuid()
        val sheetKey = "verified_bottom_sheet_shown" + profileUuid
        when {
            // An unverified status resets the flag to false. A missing flag counts as already
            // shown, so the sheet appears only after this profile was seen unverified.
            !status.isVerified() -> pref.putBoolean(sheetKey, false)
            (pref.getBoolean(sheetKey) ?: true) || !complete -> Unit
            else -> {
                pref.putBoolean(sheetKey, true)
                val firstName = kotlin.runCatching {
                    currentCoordinator
                        .profileMediator
                        .refreshFirstName()
                }.getOrElse {
                    // Cancellation is rethrown so the coroutine still stops. Any other failure
                    // falls back to the cached first name.
                    if (it is kotlin.coroutines.cancellation.CancellationException) throw it
                    currentCoordinator
                        .profileMediator
                        .firstName
                }
                viewModel.postEffect(ShowVerifiedBottomSheet(firstName))
            }
        }
    }
}
