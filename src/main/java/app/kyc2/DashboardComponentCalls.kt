package app.kyc2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.jalronex.domain.enums.Language

/**
 * The dashboard composables under the names and the compiled call form (explicit composer) that
 * the recompose lambdas and the verified sheet use.
 */
object DashboardComponents {

    /**
     * The language sheet: onSwitchLanguage takes the don't-show-again flag (a Boolean),
     * onKeepLanguage the picked Language.
     */
    fun LanguageSwitchDialog(
        newLanguage: Language,
        option: Language,
        onDismiss: () -> Unit,
        onSwitchLanguage: (Any?) -> Unit,
        onKeepLanguage: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable {
            languageSwitchDialog(newLanguage, option, onDismiss, onSwitchLanguage, onKeepLanguage)
        } as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The verified sheet for the user's first name. */
    @Composable
    fun VerifiedBottomSheet(firstName: String, onClose: () -> Unit, onBuyCrypto: () -> Unit) {
        verifiedBottomSheet(firstName, onClose, onBuyCrypto)
    }
}
