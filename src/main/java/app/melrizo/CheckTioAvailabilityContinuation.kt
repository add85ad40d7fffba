/*
 * Emits TioShowEffect for HUNT_ITEM_1 only when the catch manager says it should show; otherwise
 * emits nothing.
 */
package app.melrizo

import com.jalronex.domain.enums.melrizo.MelriZoType

suspend fun checkTioAvailability(viewModel: WalletPickerViewModel) {
    val shouldShow = viewModel.catchTioManager.shouldShowTio(MelriZoType.HUNT_ITEM_1)
    if (shouldShow) {
        viewModel.emitUiEvent(TioShowEffect(MelriZoType.HUNT_ITEM_1))
    }
}
