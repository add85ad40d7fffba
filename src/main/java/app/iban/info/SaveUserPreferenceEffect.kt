/*
 * Stores the clicked checkbox value, then publishes it as the new state.
 */
package app.iban.info

suspend fun IbanInfoViewModel.saveUserPreference(effect: CheckClickedEvent) {

    interactor.preferenceStorage.putBoolean("iban_use_personal_acc_info", effect.isChecked)
    updateState { IbanInfoState(effect.isChecked) }
}
