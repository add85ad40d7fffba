/*
 * Immutable terms-checkbox row holding its link, visibility and checked state, labelled
 * "CheckboxItem".
 */
package app.staking.confirm

internal data class CheckboxItem(
    val termsUrl: String,
    val isTermsCheckboxVisible: Boolean,
    val isChecked: Boolean
) : MessageBase("CheckboxItem")
