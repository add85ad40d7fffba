package app.support2

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import address.ui.IndexedStringAction
import address.ui.ScreenDispatchLambda
import app.hunt.events.TioContentComposable
import app.items.InputViewItem
import app.onboarding.ChallengeRewardContent
import app.support.RememberMeScreens2
import app.support.SheetComponents
import com.garvatro.components.ui.model.CountryPickerType

fun AmountDialog(
    modifier: Y0.s_2?,
    titleRes: Int,
    amount: String,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    composer: M0.o_2,
    changed: Int
) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(1897813088)
    // Each parameter owns a pair of bits in dirty: the higher bit means it changed, the lower that
    // it is the same. For five parameters the "same" bits add up to 2 + 16 + 128 + 1024 + 8192 =
    // 9362.
    val dirty = (if (composerImpl.f(modifier)) 4 else 2) or
        changed or
        (if (composerImpl.d(titleRes)) 32 else 16) or
        (if (composerImpl.f(amount)) 256 else 128) or
        (if (composerImpl.h(onContinue)) 2048 else 1024) or
        (if (composerImpl.h(onClose)) 16384 else 8192)
    // The body runs when any parameter is not "same", that is when the masked value is anything
    // other than 9362; otherwise the else branch skips it.
    if (composerImpl.N(dirty and 1, (dirty and 9363) != 9362)) {
        SheetComponents.ClosableSheet(
            modifier,
            onClose,
            false,
            U0.i_2.d(1847428277, ChallengeRewardContent(amount, titleRes, onContinue, 0), composerImpl),
            composerImpl,
            (dirty and 14) or 3456 or ((dirty shr 9) and 112),
            0
        )
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope == null) return
    // The rerun lambda receives the caller's changed value, not dirty, so the bits are worked out
    // again on rerun. With no scope, nothing is registered.
    scope.d = ScreenDispatchLambda(modifier, titleRes, amount, onContinue, onClose, changed, 1)
}

fun PhoneNumberField(
    index: Int,
    numberViewItem: InputViewItem,
    countryViewItem: InputViewItem,
    label: String?,
    onValueChange: (Int, String) -> Unit,
    onCountryPickerClick: () -> Unit,
    composer: M0.o_2,
    changed: Int
) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(-1834035254)
    // A parameter's bits are computed here only when the caller left its slot at zero; otherwise
    // the caller's bits are kept as given.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.d(index)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.f(numberViewItem)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.f(countryViewItem)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.f(label)) 2048 else 1024)
    }
    if ((24576 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onValueChange)) 16384 else 8192)
    }
    if ((196608 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onCountryPickerClick)) 131072 else 65536)
    }
    // 74898 is the six "same" bits (9362 + 65536). The body is skipped only when the masked value
    // matches it exactly.
    if (!composerImpl.N(dirty and 1, (dirty and 74899) != 74898)) {
        composerImpl.Q()
    } else {
        // On narrow screens the number field gets a larger share of the row.
        val narrowScreen = if ((composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp < 360) 1 else 0
        // When narrow, 1.2 : 3.8 gives the picker 24% of the row and the field 76%. Otherwise 2 :
        // 3 gives 40% and 60%.
        val pickerWeight = if (narrowScreen != 0) 1.2f else 2.0f
        val fieldWeight = if (narrowScreen != 0) 3.8f else 3.0f
        val companion = Y0.p_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
        val verticalAlignment = Y0.d_2.j
        val rowPolicy = k0.l0_2.a(k0.k_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = Y0.a_2.c(composerImpl, rowModifier)
        val nodeFactory = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.k0()
        val setMeasurePolicy = x1.k_2.f
        M0.b_2.y(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = x1.k_2.e
        M0.b_2.y(composerImpl, rowLocals, setLocals)
        val setKeyHash = x1.k_2.g
        if (composerImpl.S || composerImpl.K() != rowKeyHash) {
            Z0.a_2.B(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = x1.k_2.d
        M0.b_2.y(composerImpl, rowMaterialized, setModifier)
        val pickerModifier = androidx.compose.foundation.layout.d_2.q(k0.n0_2.a(companion, pickerWeight), 80, 0.0f, 2)
        val topStart = Y0.d_2.a
        val pickerPolicy = k0.o_2.d(topStart, false)
        val pickerKeyHash = composerImpl.T.hashCode()
        val pickerLocals = composerImpl.l()
        val pickerMaterialized = Y0.a_2.c(composerImpl, pickerModifier)
        composerImpl.a0()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.k0()
        M0.b_2.y(composerImpl, pickerPolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, pickerLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != pickerKeyHash) {
            Z0.a_2.B(pickerKeyHash, composerImpl, pickerKeyHash, setKeyHash)
        }
        M0.b_2.y(composerImpl, pickerMaterialized, setModifier)
        ClaimRewardContinuation.countryPicker(
            countryViewItem.state,
            countryViewItem.style,
            onCountryPickerClick,
            "phone_country_selector",
            CountryPickerType.Phone,
            composerImpl,
            ((dirty shr 9) and 896) or 27648
        )
        composerImpl.p(true)
        val fieldModifier = androidx.compose.foundation.layout.d_2.q(k0.n0_2.a(companion, fieldWeight), 120, 0.0f, 2)
        val fieldPolicy = k0.o_2.d(topStart, false)
        val fieldKeyHash = composerImpl.T.hashCode()
        val fieldLocals = composerImpl.l()
        val fieldMaterialized = Y0.a_2.c(composerImpl, fieldModifier)
        composerImpl.a0()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.k0()
        M0.b_2.y(composerImpl, fieldPolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, fieldLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != fieldKeyHash) {
            Z0.a_2.B(fieldKeyHash, composerImpl, fieldKeyHash, setKeyHash)
        }
        M0.b_2.y(composerImpl, fieldMaterialized, setModifier)
        val state = numberViewItem.state
        val style = numberViewItem.style
        // The callback is rebuilt when index (4) or onValueChange (16384) changed, or when nothing
        // is cached yet. Otherwise the cached instance is reused, so the form sees the same
        // object.
        val invalid = ((dirty and 57344) == 16384) or ((dirty and 14) == 4)
        var onChange: Any? = composerImpl.K()
        if (invalid || onChange == M0.n_2.a) {
            onChange = IndexedStringAction(index, 2, onValueChange)
            composerImpl.h0(onChange)
        }
        // label's pair at 1024/2048, shifted left by 3, lands on 8192/16384 inside 57344, the
        // fifth argument's slot.
        RememberMeScreens2.renderRememberMeForm(style, state, onChange as (Any?) -> Unit, null, label, composerImpl, (dirty shl 3) and 57344, 8)
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope == null) return
    scope.d = TioContentComposable(index, numberViewItem, countryViewItem, label, onValueChange, onCountryPickerClick, changed)
}

fun isPackedEqual(value: Long, other: Long): Boolean {
    return value == other
}

/**
 * The high 32 bits hold x and the low 32 bits hold y, as packFloatBits writes them. Equal halves
 * print as circular. A NaN never equals itself, so NaN halves print as elliptical even when their
 * bits match.
 */
fun cornerRadiusToString(packed: Long): String {
    val xBits = (packed shr 32).toInt()
    val x = java.lang.Float.intBitsToFloat(xBits)
    val yBits = packed.toInt()
    val y = java.lang.Float.intBitsToFloat(yBits)
    return if (x == y) {
        "CornerRadius.circular(" + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ")"
    } else {
        "CornerRadius.elliptical(" + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ", " + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(yBits)) + ")"
    }
}
