package app.guide.viewmodel

/**
 * Sends a LoadUrlInBrowser effect for the action's URL, then navigates back,
 * or sends ErrorCause when the back stack is empty.
 *
 * @param viewModel GuideViewModel.
 * @param action: LoadAction.
 */
class ArticleViewerEffectsCollector(
    private val viewModel: GuideViewModel,
    private val action: LoadAction
) {
    suspend fun collect() {
        // Sent before the back stack check, so the browser effect goes out in both branches.
        viewModel.effects.send(
            LoadUrlInBrowser(
                action.url
            )
        )
        // Reads the state as it is after the send returns.
        if (viewModel.uiState.flow.value.backStack.isNotEmpty()) {
            // Navigates back only when there is an entry to return to.
            viewModel.handleAction(
                NavigateBackAction
            )
        } else {
            viewModel.effects.send(ErrorCause)
        }
    }
}
