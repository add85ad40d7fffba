/*
 * Draws the decoration around the OTP field's inner text field. It passes the text, the enabled
 * and error flags, the interaction source and the text style, with zero content padding, to
 * z1_2.a.b. The call is skipped when the composer reports nothing to execute.
 */
package app.otp.verify

import I0.z1_2
import I0.z2
import U0.i_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/* Decoration box of the OTP text field, drawn around [innerTextField]. */
internal class OtpTextFieldLambda(
    private val text: String,
    private val enabled: Boolean,
    private val colors: MutableInteractionSource,
    private val showError: Boolean,
    private val textStyle: z2,
) : (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        topPaddingDp: Int,
    ) {
        var paddingDp = topPaddingDp
        // When the argument's bits under mask 6 are zero, this ORs in 4 if the composer sees
        // innerTextField as changed and 2 otherwise. The result drives the skip check and is
        // shifted into the flags passed to b.
        if ((paddingDp and 6) == 0) paddingDp = paddingDp or if (composer.changed(innerTextField)) 4 else 2
        // When shouldExecute is false, skipToGroupEnd runs instead of b.
        if (composer.shouldExecute((paddingDp and 19) != 18, paddingDp and 1)) z1_2.a
            .b(
                text,
                innerTextField,
                enabled,
                true,
                VisualTransformation.None,
                colors,
                showError,
                null,
                null,
                null,
                null,
                textStyle,
                PaddingValues(0.dp),
                i_2.d(977868309, ButtonClickListenerFactory(enabled, showError, colors, textStyle), composer),
                composer,
                paddingDp shl 3 and 112 or 0x36c36c00,
                14355894,
                0
            )
        else composer.skipToGroupEnd()
    }
}
