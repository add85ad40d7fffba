// Stand-in for the remember-me KMP SDK's entry class, which no registry serves: only what the app
// names. The dashboard's saved-card content (app.dashboard.DashboardComposable) takes an instance;
// the app's merged lazy-initializer class (app.config.lazy.StringResourceFactory, cases 22-25)
// lists four of the SDK's own lazy initializers (R8 names c, h, g, e) whose values no app code
// asks for. The SDK's internals are not part of this stand-in: those initializers fail when run.
package com.garvatro.components.kmp.rememberme.shared

/** The remember-me SDK's entry point for one checkout. */
class CheckoutKMPRememberMe {
    companion object {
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
