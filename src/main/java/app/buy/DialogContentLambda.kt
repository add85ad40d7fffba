package app.buy

import app.auth4.NavigationDispatcher
import app.draw.ResourceId
import app.order.EventDispatchAction
import app.sections.CallbackSections
import app.support.ClickModifiers
import app.support.ColorResources
import app.support.IconComponents
import app.zenrirex.ZenriRexComposables
import app.support.ShapeModifiers
import app.support.StringResources
import app.ui.theme.ThemeHost
import app.melrizo.EventDispatchAction as MelrizoEventDispatchAction
import app.ui.button.ButtonKt
import app.ui.theme.AppColors
import app.ui.theme.ThemeLocals
import ui.toolbar.ToolbarKt

/**
 * Composable content lambda; [kind] selects which piece of content is rendered.
 */
class DialogContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Values 0 to 13 select a branch of invoke; any other value, negative ones included, falls
     * through to the else branch and renders the toolbar with close button.
     */
    val kind: Int
    val callback: Function1<Any?, Any?>

    /**
     * unusedTag is never stored or read, so this constructor and the two-argument one build the
     * same object for the same kind and callback.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unusedTag: Int, kind: Int, callback: Function1<Any?, Any?>) {
        this.kind = kind
        this.callback = callback
    }

    constructor(callback: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns Unit. Branches 4 and 5 only forward to callback; all others expect
        // p1 to be an M0.o_2 and p2 an Int, and a different type fails with ClassCastException at
        // the cast.
        when (kind) {
            0 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                // notSkipped is false only when the low two bits of changed are exactly 2. For
                // example, changed = 6 gives 6 and 3 = 2, so false; changed = 0 or 3 gives true.
                val notSkipped = (changed and 3) != 2
                // forced keeps only the lowest bit of changed, so it is always 0 or 1.
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val modifier = Y0.p_2.a
                    val boxModifier = androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.layout.d_2.c(modifier,
                            1.0f))
                    val measurePolicy = k0.o_2.d(Y0.d_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = Y0.a_2.c(composerImpl, boxModifier)
                    val nodeConstructor = x1.k_2.b
                    // A branch that calls a0() always ends its children with p(true). Branches 1,
                    // 3, 6 and 8 call neither, so adding a0() anywhere needs a matching p(true).
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setKeyHash = x1.k_2.g
                    // B runs only when S is true or the value read back through K() differs from
                    // keyHash; otherwise the stored hash is left as is.
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        Z0.a_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    M0.b_2.y(composerImpl, materialized, x1.k_2.d)
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val center = Y0.d_2.e
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val titleModifier = boxScope.a(fullWidth, center)
                    val title = StringResources.string(composerImpl, 2131886530)
                    val backChanged = composerImpl.f(callback)
                    var onBack = composerImpl.K()
                    val empty = M0.n_2.a
                    // A new action is built only when f reports the callback changed or the stored
                    // value is the M0.n_2.a marker. Otherwise the object from K() is reused, so
                    // TopBar receives the same instance across calls.
                    if (backChanged || onBack === empty) {
                        onBack = BuyDialogAction(callback, 1)
                        composerImpl.h0(onBack)
                    }
                    ToolbarKt.TopBar(titleModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3452)
                    val closeBackground = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0f, 0.0f, 16f, 0.0f, 11), AppColors.closeButtonBackground, s0.g_2.a), 4f)
                    val closeChanged = composerImpl.f(callback)
                    var onClose = composerImpl.K()
                    // The close action goes through its own f/K/h0 round after the back action's,
                    // in the same order on every call. It gets code 2, not 1, although both wrap
                    // the same callback.
                    if (closeChanged || onClose === empty) {
                        onClose = BuyDialogAction(callback, 2)
                        composerImpl.h0(onClose)
                    }
                    val closeModifier = boxScope.a(androidx.compose.ui.platform.a_2.a(ClickModifiers.clickable(closeBackground, onClose as Function0<Unit>, composerImpl),
                            "close_button"), Y0.d_2.f)
                    IconComponents.Icon(ResourceId(2131231063), closeModifier, null, null, 0.0f, null, composerImpl, 6, 60)
                    // Closes the box opened by a0(); the toolbar and the close icon above are its
                    // children.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val title = StringResources.string(composerImpl, 2131886514)
                    val backChanged = composerImpl.f(callback)
                    var onBack = composerImpl.K()
                    if (backChanged || onBack === M0.n_2.a) {
                        onBack = BuyDialogAction(callback, 9)
                        composerImpl.h0(onBack)
                    }
                    // "buy_crypto_title" is passed in the fifth slot here. Kind 8 builds the same
                    // toolbar without it, and its last flag value is 3453 rather than 3437.
                    ToolbarKt.TopBar(null, title, 0L, null, "buy_crypto_title", null, null, false, null, onBack as Function0<Unit>, null,
                            null, composerImpl, 12607488, 0, 3437)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val measurePolicy = k0.s_2.a(k0.k_2.c, Y0.d_2.m, composerImpl, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifier = Y0.p_2.a
                    val materialized = Y0.a_2.c(composerImpl, modifier)
                    val nodeConstructor = x1.k_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setKeyHash = x1.k_2.g
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        Z0.a_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    M0.b_2.y(composerImpl, materialized, x1.k_2.d)
                    // The divider, the spacer and the button are emitted in this order, so the
                    // divider sits above the button.
                    I0.Q1_2.e(null, 1f, ColorResources.color(composerImpl, 2131100763), composerImpl, 48, 1)
                    k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, 12f))
                    val buttonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(modifier,
                            16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7), "order_cancelled_back_to_dashboard")
                    val text = StringResources.string(composerImpl, 2131886221)
                    val clickChanged = composerImpl.f(callback)
                    var onClick = composerImpl.K()
                    if (clickChanged || onClick === M0.n_2.a) {
                        onClick = BuyDialogAction(callback, 12)
                        composerImpl.h0(onClick)
                    }
                    // This button gets action code 12 and the tag
                    // "order_cancelled_back_to_dashboard", which UI tests can look up.
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    // spacing (16) is used for both spacers around the divider and for the
                    // button's side and top offsets; the bottom offset is a fixed 24.
                    val spacing = 16f
                    val modifier = Y0.p_2.a
                    k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    I0.Q1_2.e(null, 1f, ColorResources.color(composerImpl, 2131100763), composerImpl, 48, 1)
                    k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    val buttonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(modifier,
                            spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 24f, 5), "get_verified_verify_button")
                    val text = StringResources.string(composerImpl, 2131888299)
                    val clickChanged = composerImpl.f(callback)
                    var onClick = composerImpl.K()
                    if (clickChanged || onClick === M0.n_2.a) {
                        onClick = BuyDialogAction(callback, 16)
                        composerImpl.h0(onClick)
                    }
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            4 -> {
                // The cast only checks that p2 is Unit. p1 is forwarded unchanged, including null.
                p2 as Unit
                callback.invoke(p1)
                return Unit
            }
            5 -> {
                // p1 must be an Int but is discarded; only the String reaches callback.
                p1 as Int
                // If p2 is null or not a String, the cast throws before callback runs.
                val number = p2 as String
                callback.invoke(number)
                return Unit
            }
            6 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val spacing = 16f
                    val modifier = Y0.p_2.a
                    k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    I0.Q1_2.e(null, 1f, ColorResources.color(composerImpl, 2131100763), composerImpl, 48, 1)
                    k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    // Same layout as kind 3, except that this button has no test tag and
                    // dispatches EventDispatchAction code 24 instead of BuyDialogAction code 16.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(modifier,
                            spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 24f, 5)
                    val text = StringResources.string(composerImpl, 2131886800)
                    val clickChanged = composerImpl.f(callback)
                    var onClick = composerImpl.K()
                    if (clickChanged || onClick === M0.n_2.a) {
                        onClick = EventDispatchAction(callback, 24)
                        composerImpl.h0(onClick)
                    }
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val modifier = Y0.p_2.a
                    // Clipping and the click are applied before the modifier is materialized into
                    // the box, so the whole clipped area takes the click, not just the icon.
                    val clipped = ShapeModifiers.clip(androidx.compose.foundation.layout.d_2.k(modifier, 40f), s0.g_2.a)
                    val clickChanged = composerImpl.f(callback)
                    var onClick = composerImpl.K()
                    if (clickChanged || onClick === M0.n_2.a) {
                        onClick = NavigationDispatcher(callback, 13)
                        composerImpl.h0(onClick)
                    }
                    val clickableModifier = ClickModifiers.clickable(clipped, onClick as Function0<Unit>, composerImpl)
                    val measurePolicy = k0.o_2.d(Y0.d_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = Y0.a_2.c(composerImpl, clickableModifier)
                    val nodeConstructor = x1.k_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setKeyHash = x1.k_2.g
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        Z0.a_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    M0.b_2.y(composerImpl, materialized, x1.k_2.d)
                    val iconModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.b_2.a.a(modifier,
                            Y0.d_2.e), 24f)
                    // Reads the current app theme; if the provided value is not a ThemeHost, the
                    // cast throws during composition.
                    val tint = (composerImpl.j(ThemeLocals.LocalAppTheme) as ThemeHost).palette.iconColor()
                    IconComponents.TintedIcon(ResourceId(2131231035), iconModifier, null, null, 0.0f, f1.r_2(tint), composerImpl, 6, 28)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val title = StringResources.string(composerImpl, 2131888359)
                    val backChanged = composerImpl.f(callback)
                    var onBack = composerImpl.K()
                    if (backChanged || onBack === M0.n_2.a) {
                        onBack = NavigationDispatcher(callback, 25)
                        composerImpl.h0(onBack)
                    }
                    ToolbarKt.TopBar(null, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3453)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as M0.o_2
                p2 as Int
                // p2 is cast but ignored; the disclaimer always gets the flags from M0.b_2.C(1),
                // whatever the caller passed.
                val flags = M0.b_2.C(1)
                ZenriRexComposables.showDisclaimer(callback, composer, flags)
                return Unit
            }
            10 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    // Kinds 10 and 11 both render CallbackSections.Content. Kind 10 passes 0 and
                    // runs only when N allows it; kind 11 always runs and passes M0.b_2.C(1).
                    CallbackSections.Content(callback, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as M0.o_2
                p2 as Int
                val flags = M0.b_2.C(1)
                CallbackSections.Content(callback, composer, flags)
                return Unit
            }
            12 -> {
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    // Kinds 12 and 13 follow the same pattern as 10 and 11, but for
                    // CallbackSections.Footer.
                    CallbackSections.Footer(callback, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as M0.o_2
                p2 as Int
                val flags = M0.b_2.C(1)
                CallbackSections.Footer(callback, composer, flags)
                return Unit
            }
            else -> {
                // Same layout as kind 0, except for the title string and the actions, which come
                // from MelrizoEventDispatchAction with codes 1 and 2 instead of BuyDialogAction.
                val composer = p1 as M0.o_2
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as M0.u_2
                if (composerImpl.N(forced, notSkipped)) {
                    val modifier = Y0.p_2.a
                    val boxModifier = androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.layout.d_2.c(modifier,
                            1.0f))
                    val measurePolicy = k0.o_2.d(Y0.d_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = Y0.a_2.c(composerImpl, boxModifier)
                    val nodeConstructor = x1.k_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    M0.b_2.y(composerImpl, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composerImpl, localMap, x1.k_2.e)
                    val setKeyHash = x1.k_2.g
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        Z0.a_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    M0.b_2.y(composerImpl, materialized, x1.k_2.d)
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val center = Y0.d_2.e
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val titleModifier = boxScope.a(fullWidth, center)
                    val title = StringResources.string(composerImpl, 2131887467)
                    val backChanged = composerImpl.f(callback)
                    var onBack = composerImpl.K()
                    val empty = M0.n_2.a
                    if (backChanged || onBack === empty) {
                        onBack = MelrizoEventDispatchAction(callback, 1)
                        composerImpl.h0(onBack)
                    }
                    ToolbarKt.TopBar(titleModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3452)
                    val closeBackground = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0f, 0.0f, 16f, 0.0f, 11), AppColors.closeButtonBackground, s0.g_2.a), 4f)
                    val closeChanged = composerImpl.f(callback)
                    var onClose = composerImpl.K()
                    if (closeChanged || onClose === empty) {
                        onClose = MelrizoEventDispatchAction(callback, 2)
                        composerImpl.h0(onClose)
                    }
                    val closeModifier = boxScope.a(androidx.compose.ui.platform.a_2.a(ClickModifiers.clickable(closeBackground, onClose as Function0<Unit>, composerImpl),
                            "close_button"), Y0.d_2.f)
                    IconComponents.Icon(ResourceId(2131231063), closeModifier, null, null, 0.0f, null, composerImpl, 6, 60)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
        }
    }
}
