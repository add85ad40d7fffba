/*
 * Suspends on loadSheet and is launched while the view is started.
 */
package app.velvelor

suspend fun VelveLorBottomSheetFragment.sheetLoad() {
    loadSheet()
}
