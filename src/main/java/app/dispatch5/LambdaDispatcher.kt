package app.dispatch5

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The disposable effects the screens register, by [kind]. Kind 8 (rememberViewState) keeps
 * [state] equal to whether the soft keyboard is shown over [view], checked on every layout pass,
 * and stops watching when the effect is disposed.
 */
class LambdaDispatcher(
    private val kind: Int,
    private val view: View,
    private val state: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        8 -> {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                state.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            with(scope) {
                onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }
        }
        else -> throw IllegalArgumentException("LambdaDispatcher kind $kind")
    }
}
