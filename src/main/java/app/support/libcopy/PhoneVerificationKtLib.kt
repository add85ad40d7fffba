package app.support

// Library code that R8 merged into PhoneVerificationKt.kt (a web view host on a library's config type g3.e_2; its only caller is a
// compiled dispatcher case): kept verbatim, out of the build.

@Composable
internal fun WebViewScreen(
    config: g3.e_2,
    modifier: Modifier,
    viewType: Int = 1
) {
    WebViewInterop(
        config = config,
        modifier = modifier,
        closeWebView = remember { { context: Context -> View(context) } },
        onOfferWallResponse = remember { { _, _ -> } },
        onOfferWallAdditionalInfoResponse = remember { { _, _ -> } }
    )
}

@Composable
fun WebViewInterop(
    config: g3.e_2,
    modifier: Modifier,
    closeWebView: (Context) -> View,
    onOfferWallResponse: (g3.e_2, View) -> Unit,
    onOfferWallAdditionalInfoResponse: (g3.e_2, View) -> Unit,
) {
    // Holds the view once AndroidView has created and updated it
    val webViewHolderState = remember { mutableStateOf<View?>(null) }

    AndroidView(
        factory = { context -> closeWebView(context) },
        modifier = modifier,
        onReset = {},
        update = { view -> webViewHolderState.value = view },
    )

    webViewHolderState.value?.let { holder ->
        LaunchedEffect(key1 = holder, key2 = config) {
            onOfferWallResponse(config, holder)
            try {
                awaitCancellation()
            } finally {
                // Pairs with the call above. It runs when this composable leaves composition or
                // its keys change.
                onOfferWallAdditionalInfoResponse(config, holder)
            }
        }
    }
}
