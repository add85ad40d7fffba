/*
 * Renders one of two phone layouts, chosen by the Boolean it is invoked with. When the flag is
 * true, it shows a prefilled row with the phone label, subtitle, edit label and edit click.
 * Otherwise, it shows a phone number input, passing a remembered change handler built from
 * onPhoneChanged.
 */
package app.feature.z9

import b0.l
import inputcallbacks.TextChangeHandler
import ui.PrefilledValueRow
import viewitem.InputViewItem
import viewitem.TextViewItem
import widgets.PhoneNumberInput
import androidx.compose.runtime.Composer

class PhoneEditSwitchContent(
    val phoneLabelItem: TextViewItem,
    val phoneSubtitleItem: TextViewItem,
    val editLabelItem: TextViewItem,
    val onEditClick: () -> Unit,
    val phoneInputItem: InputViewItem,
    val phoneCountryItem: InputViewItem,
    val onPhoneChanged: (String) -> Unit,
    val onPhoneFocusLost: () -> Unit
) : (l, Boolean, Composer, Int) -> Unit {

    override fun invoke(scope: l, isEditing: Boolean, composer: Composer, changed: Int) {
        if (isEditing) {
            val composerImpl = composer as Composer
            // Both branches open with startReplaceGroup and close with endReplaceGroup(), so the pair stays balanced
            // whichever branch runs.
            composerImpl.startReplaceGroup(-1888220507)
            PrefilledValueRow.Content(
                phoneLabelItem, phoneSubtitleItem, editLabelItem, onEditClick,
                "rm_edit_phone_text_button", composerImpl, 24576
            )
            composerImpl.endReplaceGroup()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1887772867)
            val onChange = onPhoneChanged
            // The change handler is remembered and rebuilt only when the listener changes.
            val handlerChanged = composerImpl.changed(onChange)
            var handler = composerImpl.rememberedValue()
            if (handlerChanged || handler == Composer.Empty) {
                // The handler wraps the listener together with the integer 5.
                handler = TextChangeHandler(onChange, 5)
                composerImpl.updateRememberedValue(handler)
            }
            // The remembered value is untyped and is cast to the two-argument function the input
            // expects.
            val onValueChange = handler as (Any?, Any?) -> Any?
            PhoneNumberInput.Content(
                -1, phoneInputItem, phoneCountryItem, "rm_edit_phone_input",
                onValueChange, onPhoneFocusLost, composerImpl, 3078
            )
            composerImpl.endReplaceGroup()
        }
    }
}
