/*
 * Posts BackEvent3 depending on the iban_use_personal_acc_info profile preference.
 */
package app.welrazo

import app.flow.continuations2.Interactor
import app.secureprefs.ProfilePreferences
import kotlinx.coroutines.CoroutineScope

class EvneLorPersonalInfoCoroutine(private val viewModel: DepositInfoViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val preferences = (viewModel.interactor as Interactor).preferences
        val profilePreferences = preferences as ProfilePreferences
        // A null result counts as true, so BackEvent3 is posted unless the flag is stored as
        // false.
        val useAccountInfo = profilePreferences.getBoolean("iban_use_personal_acc_info") ?: true
        if (useAccountInfo) {
            viewModel.postAction(BackEvent3)
        }
    }
}
