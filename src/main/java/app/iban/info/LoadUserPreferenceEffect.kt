/*
 * Publishes the stored flag as state, using true when storage returns null.
 */
package app.iban.info

suspend fun IbanInfoViewModel.loadUserPreference() {
    val userPreference = interactor.preferenceStorage.getBoolean("iban_use_personal_acc_info") ?: true
    updateState { IbanInfoState(userPreference) }
}
