/*
 * An immutable snapshot of the save-card screen, produced by SaveCardStateHolder.buildViewState.
 * It holds the checked flag, the input items and the prefilled text items. It also holds the edit
 * label, the four show and hide flags, and the resolved country.
 */
package app.feature.z9

import com.garvatro.components.interfaces.model.contact.Country
import viewitem.InputViewItem
import viewitem.TextViewItem

@Suppress("LongParameterList")
data class SaveCardViewState(
    val isChecked: Boolean,
    val saveCardLabelItem: TextViewItem,
    val emailViewItem: InputViewItem,
    val phoneNumberViewItem: InputViewItem,
    val countryCodeViewItem: InputViewItem,
    val prefilledEmailLabelViewItem: TextViewItem,
    val prefilledEmailTextViewItem: TextViewItem,
    val prefilledPhoneLabelViewItem: TextViewItem,
    val prefilledPhoneTextViewItem: TextViewItem,
    val editLabelViewItem: TextViewItem,
    val showPrefilledEmailView: Boolean,
    val showPrefilledPhoneView: Boolean,
    val hideEmailField: Boolean,
    val hidePhoneField: Boolean,
    val country: Country
)
