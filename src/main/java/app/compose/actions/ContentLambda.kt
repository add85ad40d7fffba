package app.compose.actions

import A0.g_2
import M0.f0_2
import M0.n_2
import M0.u_2
import U0.c_2
import Y0.s_2
import app.support2.LocalizedText
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Shared lambda body: [kind] 0 renders a localized text with format arguments, any other kind
 * emits a box around the given content that reports its layout to the given state.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as u_2
                val changed = (p2 as Number).toInt()
                // Same check as the other branch: with changed = 2, N gets 0 and false.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    @Suppress("UNCHECKED_CAST")
                    LocalizedText(first as String, second as String, composer, (third as Array<Any?>).copyOf(0))
                } else {
                    composer.Q()
                }
            }
            else -> {
                val composer = p1 as u_2
                val changed = (p2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifier = first as s_2
                    val state = second as f0_2
                    // Remembered layout callback bound to the state
                    var callback = composer.K()
                    // A new g_2 bound to state is built only when K returns n_2.a; otherwise the
                    // value K returns is reused as the callback.
                    if (callback === n_2.a) {
                        callback = g_2(state, 17)
                        composer.h0(callback)
                    }
                    val boxModifier = androidx.compose.ui.layout.a_2.d(modifier, callback as Function1<*, *>)
                    val content = third as c_2
                    val measurePolicy = k0.o_2.d(Y0.d_2.a, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materializedModifier = Y0.a_2.c(composer, boxModifier)
                    val nodeFactory = x1.k_2.b
                    composer.a0()
                    // When S is true, a node is created from nodeFactory; otherwise k0 runs
                    // instead.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.y(composer, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composer, locals, x1.k_2.e)
                    val setKeyHash = x1.k_2.g
                    // The key hash is written only on creation or when the stored value differs
                    // from keyHash.
                    if (composer.S || composer.K() != keyHash) {
                        Z0.a_2.B(keyHash, composer, keyHash, setKeyHash)
                    }
                    M0.b_2.y(composer, materializedModifier, x1.k_2.d)
                    // Content runs after the box's policy, locals and modifier are set, and before
                    // p(true).
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
