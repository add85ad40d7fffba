/*
 * Acts as a Koin definition: invoke ignores the scope and parameters and returns the configuration
 * value chosen by the type code fixed at construction.
 */
package checkout.config

import androidx.compose.ui.unit.LayoutDirection
import appearance.DefaultAppearance
import app.rememberme4.DirectionalLayout
import app.rememberme4.LocaleStrings
import app.rememberme4.StringResolver
import rememberme.config.ArTranslations
import checkout.options.ComponentConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.theme.CustomTheme

/**
 * Provides configuration values for checkout components; [type] selects the value.
 *
 * @param config component configuration
 */
class CheckoutModuleDefinition(
    private val config: ComponentConfig,
    private val type: Int
) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Types 0 and 1 return fixed strings, and any code outside 0 to 10, negatives included,
        // falls through to the public key.
        return when (type) {
            0 -> "CheckoutAndroidComponents"
            1 -> "2.6.0"
            2 -> config.onAuthenticated
            3 -> config.onClick
            // A missing design token set, translation map or appearance is replaced by a default
            // or an empty map rather than returned as null.
            4 -> config.designTokens ?: CustomTheme.DEFAULT
            5 -> StringResolver(config.translations ?: emptyMap())
            6 -> LocaleStrings(config.locale)
            7 -> config
            8 -> {
                // Only an ArTranslations locale gives a right-to-left layout; any other value
                // gives left-to-right.
                if (config.locale is ArTranslations) DirectionalLayout(LayoutDirection.Rtl) else DirectionalLayout(LayoutDirection.Ltr)
            }
            9 -> config.appearance ?: DefaultAppearance.DEFAULT
            10 -> config.environment
            else -> config.publicKey
        }
    }
}
