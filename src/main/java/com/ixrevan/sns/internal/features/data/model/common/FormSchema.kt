package com.ixrevan.sns.internal.features.data.model.common

/** A field's name in the applicant's data, as the backend keys it. */
data class FieldName(val value: String)

/** The fields a form step asks for. */
data class FormSchema(val fields: List<FormField>) {

    /** A field of the form; [required] fields must be filled before the step is submitted. */
    data class FormField(val name: FieldName?, val required: Boolean = false)
}

/** A form field with the value the applicant already has for it; [filled] when it is not blank. */
data class FilledFormField(val field: FormSchema.FormField, val value: String?, val filled: Boolean)
