package app.feature.z9

import M0.n_2
import M0.o_2
import M0.u_2
import b0.y_2
import callbacks.BoundAction
import emailswitch.EmailEditSwitchContent
import ui.LayoutNodeKeyHash
import ui.LayoutNodeSetup
import viewitem.InputViewItem
import viewitem.TextViewItem
import widgets.SaveCardCheckbox

/**
 * Content for the save-card column: an optional email switch, an optional phone switch, then the
 * save card checkbox, in that order.
 */
@Suppress("LongParameterList")
class EmailPhoneSwitchContent(
    val hideEmailSwitch: Boolean,
    val showEmailSwitch: Boolean,
    val hidePhoneSwitch: Boolean,
    val showPhoneSwitch: Boolean,
    val saveCardLabelItem: TextViewItem,
    val onCheckedChange: (Boolean) -> Unit,
    val emailLabelItem: TextViewItem,
    val emailTextItem: TextViewItem,
    val editLabelItem: TextViewItem,
    val onEditEmailClick: () -> Unit,
    val emailFieldItem: InputViewItem,
    val onEmailChanged: (String) -> Unit,
    val phoneLabelItem: TextViewItem,
    val phoneTextItem: TextViewItem,
    val onEditPhoneClick: () -> Unit,
    val phoneFieldItem: InputViewItem,
    val countryCodeItem: InputViewItem,
    val onPhoneChanged: (String) -> Unit,
    val onPhoneFocusLost: () -> Unit
) : (y_2, o_2, Int) -> Unit {

    override fun invoke(scope: y_2, composer: o_2, changed: Int) {
        val modifier = Y0.p_2.a
        // Full-width column that holds both switches and the save card checkbox.
        val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val measurePolicy = k0.s_2.a(k0.k_2.c, Y0.d_2.m, composer, 0)
        val composerImpl = composer as u_2
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = Y0.a_2.c(composer, columnModifier)
        val nodeFactory = x1.l.G0
        val nodeConstructor = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        val keyHashSetter = LayoutNodeSetup.applyPolicyAndLocals(nodeFactory, composer, measurePolicy, composer, localMap)
        // Runs when S is set or K() no longer matches keyHash; otherwise the key is left as it is.
        if (composerImpl.S || composerImpl.K() != keyHash) {
            LayoutNodeKeyHash.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        M0.b_2.y(composer, materializedModifier, x1.k_2.d)
        // One edit label item is passed to both the email switch and the phone switch.
        val editLabel = editLabelItem
        // Each branch opens with W and is followed by p(false), so the skipped branch still calls
        // W to keep the calls paired.
        if (!hideEmailSwitch) {
            composerImpl.W(1895324775)
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            androidx.compose.animation.a_2.b(
                showEmailSwitch, paddedModifier, null, null, "EmailViewSwitch", null,
                U0.i_2.d(
                    -1466951207,
                    EmailEditSwitchContent(
                        emailLabelItem, emailTextItem, editLabel, onEditEmailClick, emailFieldItem, onEmailChanged, 1
                    ),
                    composer
                ),
                composer, 1597488, 44
            )
        } else {
            // Both skipped branches use this same key.
            composerImpl.W(1887713035)
        }
        composerImpl.p(false)
        if (!hidePhoneSwitch) {
            composerImpl.W(1896655202)
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            androidx.compose.animation.a_2.b(
                showPhoneSwitch, paddedModifier, null, null, "PhoneViewSwitch", null,
                U0.i_2.d(
                    -902855678,
                    PhoneEditSwitchContent(
                        phoneLabelItem, phoneTextItem, editLabel, onEditPhoneClick,
                        phoneFieldItem, countryCodeItem, onPhoneChanged, onPhoneFocusLost
                    ),
                    composer
                ),
                composer, 1597488, 44
            )
        } else {
            composerImpl.W(1887713035)
        }
        composerImpl.p(false)
        val checkboxModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
        val onChecked = onCheckedChange
        // Both checkbox callbacks are remembered and rebuilt only when the listener changes.
        val primaryChanged = composerImpl.f(onChecked)
        var primaryAction = composerImpl.K()
        val emptyMarker = n_2.a
        // An empty slot value also forces the action to be built, so the first pass always stores
        // one.
        if (primaryChanged || primaryAction == emptyMarker) {
            primaryAction = BoundAction(onChecked, 20)
            composerImpl.h0(primaryAction)
        }
        val firstCallback = primaryAction as () -> Unit
        // A separate check and slot for the second callback; it wraps the same listener as the
        // first and differs only in the tag 21.
        val secondaryChanged = composerImpl.f(onChecked)
        var secondaryAction = composerImpl.K()
        if (secondaryChanged || secondaryAction == emptyMarker) {
            secondaryAction = BoundAction(onChecked, 21)
            composerImpl.h0(secondaryAction)
        }
        val secondCallback = secondaryAction as () -> Unit
        SaveCardCheckbox.Content(checkboxModifier, saveCardLabelItem, firstCallback, secondCallback, composer, 6)
        // Closes with true, unlike the branch closings above that pass false.
        composerImpl.p(true)
    }
}
