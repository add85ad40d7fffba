/*
 * Turns a model into an image request and draws it through Coil's ContentPainterElement on an
 * empty Layout, alongside two helpers. When the model is not already a request, or is one whose
 * s.g is unset, a request is built with a size resolver taken from the layout constraints.
 * traceFuture hands its arguments and a fresh state to K.X_2, passes the result to Y4_2.c and
 * returns a new e5.l(0). rememberDisposable keeps a state seeded from a() and ties it to a
 * DisposableEffect.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import coil3.compose.internal.ContentPainterElement
import java.util.concurrent.Executor

/** A composable that displays the image for the model held by [state]. */
@Composable
fun ImageContent(
    state: O5.a_2,
    modifier: Modifier,
    transform: (Any?) -> Any?,
    alignment: Alignment,
    contentScale: ContentScale,
) {
    val data = state.a
    val imageRequest =
        when (data) {
            is a6.g_2 ->
                if (data.s.g != null) {
                    data
                } else {
                    // Here data.s.g is null, so a copy of the request is built that carries the
                    // constraints-based resolver in l_2.
                    val sizeResolver = rememberConstraintsSizeResolver(contentScale)
                    // Because it is keyed on data and the resolver, the copy is rebuilt only when
                    // either of them changes.
                    remember(data, sizeResolver) {
                        val builder = a6.g_2.a(data)
                        builder.l_2 = sizeResolver
                        builder.a()
                    }
                }
            else -> {
                val context = LocalContext.current
                val sizeResolver = rememberConstraintsSizeResolver(contentScale)
                remember(context, data, sizeResolver) {
                    val builder = a6.d_2(context)
                    builder.c = data
                    builder.l_2 = sizeResolver
                    builder.a()
                }
            }
        }

    validateRequest(imageRequest)
    val imageLoader = rememberImageLoader()
    // The Layout has no children: drawing comes from the modifier element and measuring comes from
    // O5.f_2.a.
    Layout(
        modifier = modifier.then(
            ContentPainterElement(
                imageRequest,
                state.c,
                state.b,
                transform,
                alignment,
                contentScale,
                imageLoader,
            )
        ),
        measurePolicy = O5.f_2.a,
    )
}

fun traceFuture(
    tracer: e5.l,
    label: String,
    executor: Executor,
    block: () -> Any?
): e5.l {
    val state = androidx.lifecycle.M_2(e5.l.d)
    app.support.Y4_2.c(K.X_2(executor, tracer, label, block, state, 1))
    return e5.l(0)
}

@Composable
fun F6.a_2.rememberDisposable(): MutableState<Any?> {
    val policy = M0.a0_2.f
    // The initial value a() is computed only when the receiver or the policy changes; after that,
    // the state keeps its own value.
    val state = remember(this, policy) {
        mutableStateOf(a(), policy as SnapshotMutationPolicy<Any?>)
    }
    val effect = remember(this, state) { wj.h_2(8, this, state) }
    DisposableEffect(this, effect as DisposableEffectScope.() -> DisposableEffectResult)
    return state
}
