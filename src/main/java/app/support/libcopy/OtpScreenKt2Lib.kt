package app.support

// Library code that R8 merged into OtpScreenKt2.kt (no project caller): kept verbatim, out of the build.

/**
 * The default state is kept with rememberSaveable, so the scroll position survives configuration
 * changes when the caller supplies none.
 */
@Composable
fun VerticalLazyList(
    itemPlacement: n0.a_2,
    modifier: Modifier,
    state: n0.z_2 = rememberSaveable(saver = n0.z_2.w) { n0.z_2(0, 0) },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: k0.j_2,
    horizontalAlignment: k0.h_2,
    flingBehavior: app.dispatch8.V_2 = b0.f0_2.a().let { decay -> remember(decay) { g0.m(decay) } },
    userScrollEnabled: Boolean = true,
    overscrollEffect: e0.u0_2 = e0.v0_2.a(),
    content: (Any?) -> Unit,
) {
    // Combines the item placement with the alignment; recreated only when either changes.
    val placement = remember(itemPlacement, horizontalAlignment) {
        n0.c_2 { itemPlacement to horizontalAlignment }
    }
    renderLazyList(
        modifier,
        state,
        placement,
        contentPadding,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        verticalArrangement,
        horizontalAlignment,
        content,
    )
}

