package restarts

import androidx.compose.runtime.Composer
import base.BaseComposeFragment

/**
 * What a compiled-form screen hands its restart scope: recomposition draws [target]'s content
 * again with the same changed flags ([kind] 4: a BaseComposeFragment's content).
 */
class RestartLambda(private val target: Any, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            4 -> (target as BaseComposeFragment<*, *>).content(composer, changed or 1)
            else -> throw IllegalArgumentException("No restart of kind $kind")
        }
    }
}
