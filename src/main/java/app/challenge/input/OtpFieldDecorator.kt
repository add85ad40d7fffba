/*
 * Acts as a composable three-argument lambda that decorates an OTP box's inner text field. It uses
 * the label, enabled and error flags, colors, text style and shape it was built with. It reads the
 * inner field and Composer from its arguments and merges change flags. It then either passes
 * everything to z1_2.a.b with a container built from StakingScreenLambda, or skips the group.
 */
package app.challenge.input

import I0.z1_2
import I0.z2
import N1.F_2
import U0.i_2
import app.ui.staking.StakingScreenLambda
import f1.M_2
import app.flow.collect.k_2
import compose.foundation.f0_2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class OtpFieldDecorator(
    private val label: String,
    private val enabled: Boolean,
    private val colors: k_2,
    private val isError: Boolean,
    private val textStyle: z2,
    private val shape: M_2
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?) {
        val textFieldDecorator = innerTextField as Function2<*, *, *>
        val composerImpl = composer as Composer
        var flags = changed as Int
        // When bits 1 and 2 of changed are both zero, the caller gave no change state for the
        // inner field, so changedInstance sets it: 4 means the field changed and 2 means it is the
        // same.
        if ((flags and 6) == 0) {
            flags = flags or if (composerImpl.changedInstance(textFieldDecorator)) 4 else 2
        }
        // 根据 changed 标志决定执行还是跳过
        val shouldRun = (flags and 0x13) != 18
        if (composerImpl.shouldExecute(shouldRun, flags and 1)) {
            // The container is built from a fixed key and a StakingScreenLambda that gets the same
            // enabled, error, colors, style and shape values as the main call.
            val container = i_2.d(
                1947934181,
                StakingScreenLambda(enabled, isError, colors, textStyle, shape),
                composerImpl
            )
            // flags shl 3 and 0x70 moves the inner field's change bits up to bits 4 to 6 for this
            // call. For example, 4 becomes 0x20. The other flag words are constants.
            z1_2.a.b(
                label,
                textFieldDecorator,
                enabled,
                true,
                F_2.a,
                colors,
                isError,
                null,
                null,
                null,
                null,
                textStyle,
                f0_2(0f, 0f, 0f, 0f),
                container,
                composerImpl,
                flags shl 3 and 0x70 or 0x36c36c00,
                14355894,
                0
            )
        } else {
            // Skipping keeps the previous composition of this group when nothing relevant changed.
            composerImpl.skipToGroupEnd()
        }
    }
}
