package app.ui.forgot

import I0.F2_2
import I0.Q1_2
import I1.Z_2
import M0.E_2
import M0.a0_2
import M0.l1_2
import M0.u0_2
import M0.u_2
import Y0.s_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.auth.ui.AuthScreens
import app.support2.PasscodeScreens
import app.support.Alignments
import app.support.Spacers
import app.support.StringResources
import app.support.Texts
import app.ui.button.LabeledButtons
import app.ui.icons.SheetIcons
import app.ui.theme.AppColors
import app.ui.state.StateHolder
import app.ui.theme.AppTypography
import app.ui.theme.BrandColors
import app.ui.theme.ThemeLocals
import compose.foundation.l0_2
import compose.foundation.m0_2
import compose.foundation.n0_2
import compose.foundation.t_2

/**
 * Composable content blocks sharing two callbacks; [variant] selects which block is emitted.
 */
class SupportSheetContent(
    @JvmField val onPrimaryClick: Function0<*>,
    @JvmField val onSecondaryClick: Function0<*>,
    @JvmField val variant: Int,
) : cp.l {

    /**
     * Two-callback form; it uses variant 0, the block shown through
     * AuthScreens.showForgotPassword.
     */
    constructor(onPrimaryClick: Function0<*>, onSecondaryClick: Function0<*>) : this(onPrimaryClick, onSecondaryClick, 0)

    /**
     * p1 is the receiver (StateHolder for variant 0 and the fallback, k0.u_2 for 1 to 3), p2 the
     * composer and p3 the changed flags. Any variant outside 0 to 3 takes the passcode branch. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val flow = ForgotFlow.AUTH
                val state = p1 as StateHolder
                val composer = p2 as M0.o_2
                var changed = p3 as Int
                val composerImpl = composer as u_2
                // Mask 6 zero means the caller left state's status open. It is then compared here,
                // with bit 8 choosing h over f, and recorded as 4 (differs) or 2 (same).
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2
                }
                // Masked with 0x13, the flags equal 18 only when state is known unchanged (2) with
                // bit 16 set and bit 1 clear. That test and bit 1 go to N, whose result picks
                // between emitting the screen and calling Q.
                if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
                    // Same decision re-read from the flags: 4 under mask 0xe, or bit 8 set with
                    // h(state) true.
                    val stateChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && composerImpl.h(state))
                    var restartLogin = composerImpl.K()
                    val empty: a0_2 = M0.n_2.a
                    // The action is rebuilt only for a changed state or when K returns the empty
                    // marker. Otherwise K's value is passed on, so the screen gets the same
                    // instance across passes.
                    if (stateChanged || restartLogin === empty) {
                        restartLogin = PasswordInputAction(state, 0)
                        composerImpl.h0(restartLogin)
                    }
                    val primary = onPrimaryClick
                    val primaryChanged = composerImpl.f(primary)
                    val secondary = onSecondaryClick
                    // Non-short-circuit or, so f(secondary) runs even when f(primary) already
                    // reports a change. The number of composer calls stays the same on every pass.
                    val callbacksChanged = primaryChanged or composerImpl.f(secondary)
                    var close = composerImpl.K()
                    if (callbacksChanged || close === empty) {
                        // Mode 0 here; the fallback branch builds the same pair with mode 1.
                        close = PairedCallbackAction(primary, secondary, 0)
                        composerImpl.h0(close)
                    }
                    AuthScreens.showForgotPassword(flow, restartLogin as Function0<*>, close as Function0<*>, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
            1 -> {
                p1 as k0.u_2
                val composer = p2 as M0.o_2
                val changed = p3 as Int
                val composerImpl = composer as u_2
                // Only bits 1 and 16 are checked. p1 is never compared because nothing here reads
                // it.
                if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 16f
                    // 16 above the description; the 80 spacer further down separates it from the
                    // button row.
                    Spacers.sizedSpacer(0.0f, spacing, composerImpl, 48, 1)
                    val modifierBase = Y0.p_2.a
                    val descriptionModifier: s_2 = androidx.compose.ui.platform.a_2.a(modifierBase, "result_description")
                    val description = StringResources.string(composerImpl, 2131887265)
                    composerImpl.j(ThemeLocals.typography) as AppTypography
                    val bodyStyle: Z_2 = AppTypography.body
                    val colorsLocal: E_2 = ThemeLocals.colors
                    val textColor = (composerImpl.j(colorsLocal) as AppColors).text.muted()
                    Texts.text(description, descriptionModifier, bodyStyle, f1.r_2(textColor), null, 0, false, 0, composerImpl, 48, 240)
                    Spacers.sizedSpacer(0.0f, 80f, composerImpl, 48, 1)
                    val rowPolicy: m0_2 = l0_2.a(k0.k_2.a, Y0.d_2.j, composerImpl, 0)
                    val hashCode = composerImpl.T.hashCode()
                    val localMap: u0_2 = composerImpl.l()
                    val rowModifier: s_2 = Y0.a_2.c(composerImpl, modifierBase)
                    val factory: x1.j_2 = x1.k_2.b
                    // Every a0() in this file is matched by one p(true) on the same path. This one
                    // is matched by the p(true) after the logout button.
                    composerImpl.a0()
                    // S selects k(factory) over k0(), and the same S flag forces the hash step
                    // below.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, rowPolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setHash: x1.i_2 = x1.k_2.g
                    // B runs only when S is set or K's value no longer equals hashCode.
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        Z0.a_2.B(hashCode, composerImpl, hashCode, setHash)
                    }
                    M0.b_2.y(composerImpl, rowModifier, x1.k_2.d)
                    // Back uses onPrimaryClick with the primary button colors. Logout uses
                    // onSecondaryClick with the secondary colors.
                    LabeledButtons.button(
                        n0_2.a(androidx.compose.ui.platform.a_2.a(modifierBase, "result_button_back"), 1.0f),
                        StringResources.string(composerImpl, 2131886220), null, (composerImpl.j(colorsLocal) as AppColors).buttons.primary,
                        true, 0.0f, 0.0f, null, 0L, null, onPrimaryClick, composerImpl, 24576, 0, 996,
                    )
                    // Sizes are reversed relative to the spacers above: 16 first and 0 second,
                    // placed between the two buttons of the row.
                    Spacers.sizedSpacer(spacing, 0.0f, composerImpl, 6, 2)
                    LabeledButtons.button(
                        n0_2.a(androidx.compose.ui.platform.a_2.a(modifierBase, "result_button_logout"), 1.0f),
                        StringResources.string(composerImpl, 2131887263), null, (composerImpl.j(colorsLocal) as AppColors).buttons.secondary,
                        true, 0.0f, 0.0f, null, 0L, null, onSecondaryClick, composerImpl, 24576, 0, 996,
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            2 -> {
                p1 as k0.u_2
                val composer = p2 as M0.o_2
                val changed = p3 as Int
                val composerImpl = composer as u_2
                if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
                    // No description in this variant, only the 80 spacer. Close calls
                    // onPrimaryClick and go-to-inbox calls onSecondaryClick.
                    Spacers.sizedSpacer(0.0f, 80f, composerImpl, 48, 1)
                    val rowPolicy: m0_2 = l0_2.a(k0.k_2.a, Y0.d_2.j, composerImpl, 0)
                    val hashCode = composerImpl.T.hashCode()
                    val localMap: u0_2 = composerImpl.l()
                    val modifierBase = Y0.p_2.a
                    val rowModifier: s_2 = Y0.a_2.c(composerImpl, modifierBase)
                    val factory: x1.j_2 = x1.k_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, rowPolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setHash: x1.i_2 = x1.k_2.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        Z0.a_2.B(hashCode, composerImpl, hashCode, setHash)
                    }
                    M0.b_2.y(composerImpl, rowModifier, x1.k_2.d)
                    val closeModifier: s_2 = n0_2.a(androidx.compose.ui.platform.a_2.a(modifierBase, "result_button_close"), 1.0f)
                    val closeText = StringResources.string(composerImpl, 2131886559)
                    val colorsLocal: E_2 = ThemeLocals.colors
                    LabeledButtons.button(
                        closeModifier, closeText, null, (composerImpl.j(colorsLocal) as AppColors).buttons.primary,
                        true, 0.0f, 0.0f, null, 0L, null, onPrimaryClick, composerImpl, 24576, 0, 996,
                    )
                    Spacers.sizedSpacer(16f, 0.0f, composerImpl, 6, 2)
                    LabeledButtons.button(
                        n0_2.a(androidx.compose.ui.platform.a_2.a(modifierBase, "result_button_go_to_inbox"), 1.0f),
                        StringResources.string(composerImpl, 2131886781), null, (composerImpl.j(colorsLocal) as AppColors).buttons.secondary,
                        true, 0.0f, 0.0f, null, 0L, null, onSecondaryClick, composerImpl, 24576, 0, 996,
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            3 -> {
                p1 as k0.u_2
                val composer = p2 as M0.o_2
                val changed = p3 as Int
                val composerImpl = composer as u_2
                if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifierBase = Y0.p_2.a
                    val fullWidth: s_2 = androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f)
                    val spacing = 16f
                    val paddedModifier: s_2 = androidx.compose.foundation.layout.a_2.o(fullWidth, spacing, 0.0f, 2)
                    val columnPolicy: t_2 = k0.s_2.a(k0.k_2.c, Y0.d_2.m, composerImpl, 0)
                    val hashCode = composerImpl.T.hashCode()
                    val localMap: u0_2 = composerImpl.l()
                    val columnModifier: s_2 = Y0.a_2.c(composerImpl, paddedModifier)
                    val factory: x1.j_2 = x1.k_2.b
                    // Outer node, closed by the final p(true). The header row opened further down
                    // is closed earlier, right after the close icon.
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    val setPolicy: x1.i_2 = x1.k_2.f
                    M0.b_2.y(composerImpl, columnPolicy, setPolicy)
                    val setLocals: x1.i_2 = x1.k_2.e
                    M0.b_2.y(composerImpl, localMap, setLocals)
                    val setHash: x1.i_2 = x1.k_2.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        Z0.a_2.B(hashCode, composerImpl, hashCode, setHash)
                    }
                    val setModifier: x1.i_2 = x1.k_2.d
                    M0.b_2.y(composerImpl, columnModifier, setModifier)
                    // 12 is used three times: above the handle, above the description and below
                    // the button.
                    val smallSpacing = 12f
                    // Drag handle at the top of the sheet
                    val handleModifier: s_2 = androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.a_2.q(modifierBase, 0.0f, smallSpacing, 0.0f, 0.0f, 13), 58f, 5f,
                    )
                    k0.o_2.a(
                        androidx.compose.foundation.a_2.b(
                            Alignments.align(Y0.d_2.n, handleModifier),
                            (composerImpl.j(ThemeLocals.colors) as AppColors).buttons.primary.container, s0.g_2.a(50),
                        ),
                        composerImpl, 0,
                    )
                    val headerModifier: s_2 = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13,
                    )
                    val centerVertically: Y0.j_2 = Y0.d_2.k
                    val rowPolicy: m0_2 = l0_2.a(k0.k_2.a, centerVertically, composerImpl, 48)
                    val rowHashCode = composerImpl.T.hashCode()
                    val rowLocalMap: u0_2 = composerImpl.l()
                    val rowModifier: s_2 = Y0.a_2.c(composerImpl, headerModifier)
                    composerImpl.a0()
                    // Reuses factory and the four setters taken for the column, in the same order.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, rowPolicy, setPolicy)
                    M0.b_2.y(composerImpl, rowLocalMap, setLocals)
                    if (composerImpl.S || composerImpl.K() != rowHashCode) {
                        Z0.a_2.B(rowHashCode, composerImpl, rowHashCode, setHash)
                    }
                    M0.b_2.y(composerImpl, rowModifier, setModifier)
                    val title = StringResources.string(composerImpl, 2131887570)
                    val typographyLocal: l1_2 = ThemeLocals.typography
                    composerImpl.j(typographyLocal) as AppTypography
                    val titleStyle: Z_2 = AppTypography.title
                    val titleColor = BrandColors.textPrimary
                    // Weight must be positive. The constant 1.0f always passes, so this message is
                    // never raised.
                    if (!(1.0f > 0.0)) {
                        l0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill true gives the title all row width the 24 close icon
                    // does not take.
                    F2_2.b(
                        title,
                        androidx.compose.ui.platform.a_2.a(LayoutWeightElement(1.0f, true), "profile_verify_identity_sheet_title"),
                        titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528,
                    )
                    val iconSize = 24f
                    val closeModifier: s_2 = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.d_2.k(modifierBase, iconSize),
                        "profile_verify_identity_sheet_close_button",
                    )
                    val closeIcon: U0.c_2 = SheetIcons.close
                    // In this variant the close icon calls onSecondaryClick, while the button
                    // below calls onPrimaryClick.
                    Q1_2.f(onSecondaryClick, closeModifier, false, null, closeIcon, composerImpl, 196656, 28)
                    // Ends the header row, so the description and button stack in the column below
                    // it.
                    composerImpl.p(true)
                    val description = StringResources.string(composerImpl, 2131887569)
                    composerImpl.j(typographyLocal) as AppTypography
                    val bodyStyle: Z_2 = AppTypography.body
                    val descriptionColor = BrandColors.textSecondary
                    F2_2.b(
                        description,
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.q(modifierBase, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                            "profile_verify_identity_sheet_description",
                        ),
                        descriptionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528,
                    )
                    LabeledButtons.button(
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.d_2.d(
                                    androidx.compose.foundation.layout.a_2.q(modifierBase, 0.0f, iconSize, 0.0f, smallSpacing, 5), 48f,
                                ),
                                1.0f,
                            ),
                            "profile_verify_identity_sheet_button",
                        ),
                        StringResources.string(composerImpl, 2131887171), null, null, false, 0.0f, 0.0f, null, 0L, null,
                        onPrimaryClick, composerImpl, 6, 0, 1020,
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            else -> {
                // Fallback for every other variant. It caches like variant 0 but uses
                // PasswordInputAction mode 4 and PairedCallbackAction mode 1, and shows
                // PasscodeScreens.
                val state = p1 as StateHolder
                val composer = p2 as M0.o_2
                var changed = p3 as Int
                val composerImpl = composer as u_2
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2
                }
                if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
                    val stateChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && composerImpl.h(state))
                    var restartLogin = composerImpl.K()
                    val empty: a0_2 = M0.n_2.a
                    if (stateChanged || restartLogin === empty) {
                        restartLogin = PasswordInputAction(state, 4)
                        composerImpl.h0(restartLogin)
                    }
                    val primary = onPrimaryClick
                    val primaryChanged = composerImpl.f(primary)
                    val secondary = onSecondaryClick
                    val callbacksChanged = primaryChanged or composerImpl.f(secondary)
                    var close = composerImpl.K()
                    if (callbacksChanged || close === empty) {
                        close = PairedCallbackAction(primary, secondary, 1)
                        composerImpl.h0(close)
                    }
                    PasscodeScreens.showForgotPasscodeContent(restartLogin as Function0<*>, close as Function0<*>, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
        }
        return Unit
    }
}
