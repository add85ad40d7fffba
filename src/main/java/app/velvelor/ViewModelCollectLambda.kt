/*
 * Collects view-model events for as long as it runs. Each of the three closing events runs its
 * callback or back press and then dismisses the sheet. Any other event sends its
 * sourceExecutingQuery to every registered flow.
 */
package app.velvelor

import androidx.activity.ComponentDialog

suspend fun VelveLorBottomSheetFragment.viewModelCollect() {
    velveLorViewModel.events.collect { event ->
        when (event) {
            is CloseModalEvent -> {
                (dialog as? ComponentDialog)?.onBackPressedDispatcher?.onBackPressed()
                // The back press is dispatched first, so any enabled back callbacks run before the
                // sheet is dismissed.
                dismiss()
            }
            is DismissSheetEvent -> {
                onDismiss?.invoke(event.data)
                dismiss()
            }

            is HandledByParentEvent -> {
                onLoadHandledByParent?.invoke()
                dismiss()
            }

            else -> {
                for (sourceExecutingQueryStateFlow in sourceExecutingQueryStateFlows) {
                    sourceExecutingQueryStateFlow.emit(event.sourceExecutingQuery)
                }
            }
        }
    }
}
