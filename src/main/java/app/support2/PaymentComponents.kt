/*
 * Supplies Compose pieces for a payment flow, plus a file-path helper. storedCardPayButton maps
 * PaymentState to the button label and, for a decline, adds an error line above the button.
 * provideLayoutDirection overrides the layout direction for its content. preferencesFile builds a
 * DataStore-style preferences file path.
 */
package app.support2

import com.jalronex.application.R

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import app.support.StyledContainer
import app.support.StoredCardButton
import app.cardlabel.CardSchemeLabelMapper
import java.io.File

object PaymentComponents {

    @Composable
    fun provideLayoutDirection(
        layoutDirection: LayoutDirection,
        content: @Composable () -> Unit
    ) {
        // Only composables inside content see the new direction; the caller's own layout keeps the
        // inherited one.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            content()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun storedCardPayButton(
        styles: CardSchemeLabelMapper,
        tokens: DesignTokens?,
        paymentState: PaymentState,
        onClick: () -> Unit
    ) {
        // Items are spaced 16dp apart. A Declined state puts the decline reason above the button,
        // styled with the design tokens' error colour and footnote font.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            (paymentState as? PaymentState.Declined)?.let { declinedState ->
                val errorLabel = styles.getErrorStyledLabel(
                    labelString = declinedState.reason,
                    textColor = Utils.errorColor(styles.designTokens),
                    textFont = Utils.footnoteFont(styles.designTokens),
                )
                StyledContainer(
                    errorLabel.text,
                    errorLabel.style,
                    Modifier
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .testTag("stored_card_pay_button_error")
                )
            }

            val text = styles.resourceProvider.getString(
                when (paymentState) {
                    PaymentState.InProgress -> R.string.checkout_components_button_text_processing
                    PaymentState.Completed -> R.string.checkout_components_button_text_approved
                    PaymentState.Default, is PaymentState.Declined -> R.string.checkout_components_complete_payment_button_text
                }
            )
            StoredCardButton(
                text,
                true,
                onClick,
                tokens,
                paymentState,
                "stored_card_pay_button"
            )
        }
    }

    fun preferencesFile(context: Context, name: String): File {
        // Resolves against the application context's filesDir, so any Context of the same app
        // yields the same file. For example, name "settings" gives
        // datastore/settings.preferences_pb.
        val fileName = name + ".preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
