package app.ui.reducers

import androidx.annotation.StringRes

/**
 * One labelled field; titleId must be a string resource id.
 */
data class FieldItem(
    val id: FieldId,
    @StringRes val titleId: Int,
    val value: String,
    val isCopyEnabled: Boolean,
) : DepositBanner
