/*
 * Composes a vertical lazy list. It keeps an item provider that tracks the latest content lambda
 * and builds a remembered measure policy. Both are passed with a chained modifier into o0.B_2.a.
 * Most remembered values are keyed on scrollState, so a new state object rebuilds the provider,
 * the semantics state and the measure policy.
 */
package app.support

// Library code that R8 merged into ComposeListKt.kt (no project caller): kept verbatim, out of the build.

@Composable
fun renderLazyList(
    modifier: Modifier,
    scrollState: n0.z_2,
    itemPlacement: n0.c_2,
    contentPadding: PaddingValues,
    flingBehavior: app.dispatch8.V_2,
    userScrollEnabled: Boolean,
    overscrollEffect: e0.u0_2,
    verticalArrangement: k0.j_2,
    horizontalAlignment: k0.h_2,
    content: (Any?) -> Unit,
) {
    // Item provider is rebuilt lazily from the latest content lambda.
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(scrollState) {
        // With referential equality, only a new lambda instance triggers recomputation; an equal
        // lambda does not.
        val intervalContent = derivedStateOf(referentialEqualityPolicy()) { latestContent.value }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            intervalContent.value to scrollState
        }
        // The derived state's getter is returned, so each caller reads the current value at call
        // time rather than a snapshot taken here.
        itemProviderState::value
    }
    val semanticState = remember(scrollState) { n0.B_2(scrollState) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // The prefetch scheduler is passed only when y1.t0_2.v.current is false; otherwise it is null.
    val prefetchScheduler = if (!y1.t0_2.v.current) o0.e0_2.a else null
    // coroutineScope and prefetchScheduler are not keys, so a change in either alone does not
    // rebuild the policy.
    val measurePolicy = remember(
        scrollState,
        itemPlacement,
        contentPadding,
        horizontalAlignment,
        verticalArrangement,
        graphicsContext,
    ) {
        n0.m(
            scrollState,
            contentPadding,
            itemProvider,
            itemPlacement,
            verticalArrangement,
            horizontalAlignment,
            coroutineScope,
            graphicsContext,
            prefetchScheduler,
        )
    }
    val orientation = g0.p0_2.Vertical
    // With scrolling disabled, the plain Modifier adds nothing to the chain.
    val scrollModifier = if (userScrollEnabled) {
        androidx.compose.foundation.lazy.layout.a_2.a(
            remember(scrollState) { n0.d_2(scrollState) },
            scrollState.n,
            orientation,
        )
    } else {
        Modifier
    }
    // The caller's modifier comes first, followed by scrollState's k and l, the semantics, the
    // scroll modifier and scrollState.m.i. The whole chain is then wrapped with the vertical
    // orientation, the enable flag, the fling behavior and the overscroll effect.
    o0.B_2.a(
        itemProvider,
        androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.lazy.layout.a_2.b(
                modifier.then(scrollState.k).then(scrollState.l),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
            ).then(scrollModifier).then(scrollState.m.i),
            scrollState,
            orientation,
            userScrollEnabled,
            flingBehavior,
            scrollState.f,
            false,
            overscrollEffect,
            null,
        ),
        scrollState.o,
        measurePolicy,
    )
}

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalGraphicsContext
