/*
 * Runs one suspending view-model collection chosen by caseIndex: zero calls collectCountry, and
 * any other value calls collectState.
 */
package address.ui

import address.edit.AddressEditViewModel

class AddressActionSuspend(
    private val viewModel: AddressEditViewModel,
    private val caseIndex: Int
) {
    suspend fun run() {
        when (caseIndex) {
            // Never returns normally
            0 -> viewModel.collectCountry()
            else -> viewModel.collectState()
        }
    }
}
