/*
 * Immutable load-more UI state: optional retry text, two colours and a status.
 */
package app.loadmore

import androidx.annotation.ColorInt

data class LoadMoreState(
    val failedRetryText: String?,
    @ColorInt
    val progressBarColor: Int,
    @ColorInt
    val failedRetryTextColor: Int,
    val status: LoadMoreStatus,
)
