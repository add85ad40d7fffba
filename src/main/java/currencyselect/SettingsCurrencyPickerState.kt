/*
 * Picker screen state: the rows to show, or a flag to show the stub instead.
 */
package currencyselect

import app.state.BaseState

data class SettingsCurrencyPickerState(
    val list: List<SettingsCurrencyItem>,
    val isStubVisible: Boolean
) : BaseState()
