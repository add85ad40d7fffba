package app.settings2

import app.auth.start.StateReducer

// Routes a text value to the target selected by index.
class SettingsInputListener(private val viewModel: SettingsViewModel, private val index: Int) :
    (String) -> Unit {
    /**
     * Index 0 sets supportUrl and 1 sets termsUrl; any other index goes to updateState.
     */
    override fun invoke(value: String) {
        when (index) {
            0 -> viewModel.supportUrl = value
            1 -> viewModel.termsUrl = value
            else -> viewModel.updateState(StateReducer(value, 10))
        }
    }
}
