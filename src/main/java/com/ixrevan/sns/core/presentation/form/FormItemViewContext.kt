package com.ixrevan.sns.core.presentation.form

/**
 * What the form's rows share: the applicant's values by field name.
 */
class FormItemViewContext(
    val values: Map<String, String?> = emptyMap(),
)
