// Stand-in for the remember-me KMP SDK's entry class, which no registry serves: only what the app
// names. The dashboard's saved-card content (app.dashboard.DashboardComposable) takes an instance;
// the app's merged lazy-initializer class (app.config.lazy.StringResourceFactory, cases 22-25)
// lists four of the SDK's own lazy initializers (R8 names c, h, g, e) whose values no app code
// asks for. The SDK's internals are not part of this stand-in: those initializers fail when run.
// The SDK's compiled restart entries a and f (app.payment.ui.ComponentRenderer case 6,
// app.screen.bridge.ComposableInvoker case 5) draw its remember-me view, which the stand-in does
// not have: the view takes its modifier's place and shows nothing. So do i and b
// (app.rememberme3.RememberMeInvoker).
package com.garvatro.components.kmp.rememberme.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** The remember-me SDK's entry point for one checkout. */
class CheckoutKMPRememberMe {
    /** The SDK's remember-me view (none in the stand-in: an empty box in [modifier]'s place). */
    @Composable
    fun Render(modifier: Modifier = Modifier) {
        Box(modifier)
    }

    companion object {
        /** The view's compiled restart entry: draws [rememberMe]'s view again. */
        @JvmStatic
        fun a(rememberMe: CheckoutKMPRememberMe, changed: Int, composer: Composer, force: Int): Any {
            (@Composable { rememberMe.Render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
            return Unit
        }

        /** The view's compiled restart entry with its modifier (the callback is the view's own, unused without the SDK). */
        @JvmStatic
        fun f(rememberMe: CheckoutKMPRememberMe, onAction: () -> Unit, modifier: Modifier, flags: Int, changedMask: Int, composer: Composer, changed: Int): Any {
            (@Composable { rememberMe.Render(modifier) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(flags or 1))
            return Unit
        }

        /** The view's compiled restart entries with its modifier and default flags (`app.rememberme3.RememberMeInvoker`, kinds 0 and 1). */
        @JvmStatic
        fun i(rememberMe: CheckoutKMPRememberMe, modifier: Modifier, changed: Int, defaultFlags: Int, composer: Composer, force: Int): Any {
            (@Composable { rememberMe.Render(modifier) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
            return Unit
        }

        @JvmStatic
        fun b(rememberMe: CheckoutKMPRememberMe, modifier: Modifier, changed: Int, defaultFlags: Int, composer: Composer, force: Int): Any =
            i(rememberMe, modifier, changed, defaultFlags, composer, force)

        @JvmStatic
        fun c(): Any = notInStandIn("c")

        @JvmStatic
        fun e(): Any = notInStandIn("e")

        @JvmStatic
        fun g(): Any = notInStandIn("g")

        @JvmStatic
        fun h(): Any = notInStandIn("h")

        private fun notInStandIn(name: String): Nothing =
            throw UnsupportedOperationException("The remember-me SDK's initializer $name is not part of its stand-in")
    }
}
