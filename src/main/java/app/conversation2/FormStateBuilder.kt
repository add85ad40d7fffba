/*
 * Builds a fresh form rendering from a list of content items. The form's own state comes from
 * FormStateUpdate with the stored layout and validation numbers, and each supported item becomes a
 * typed field rendering: text, email and media items map to masked text, validated email and file
 * upload fields. Each field pairs two FieldStateMappers, one passed into the field's constructor
 * and one applied at once to the field's initial state. The stored callbacks, displayed-form map
 * and form id are then copied onto the result, which invoke returns.
 */
package app.conversation2

import app.callback.FieldCallback
import app.conversation.model.ContentBase
import app.conversation.model.EmailContent
import app.conversation.model.MediaItem
import app.conversation.model.TextItem
import app.form.Email
import app.form.FieldRendering
import app.form.FileUploadField
import app.form.FormRendering
import app.form.FormState
import app.textfield.format.MaskedTextField
import app.form.Select
import app.form.TextSpec
import app.form.ValidatedField

class FormStateBuilder(
    private val fields: List<ContentBase>,
    private val onFormCompleted: Function1<Any?, Any?>,
    private val onFormFocusChanged: Function1<Any?, Any?>,
    private val onFormDisplayedFieldsChanged: Function2<Any?, Any?, Any?>,
    private val mapOfDisplayedForm: Map<String, Any?>,
    private val formId: String,
    private val labelWidth: Int,
    private val hintWidth: Int,
    private val maxLength: Int,
    private val minLength: Int,
    private val rowCount: Int,
    private val columnCount: Int,
    private val sortOrder: Int,
    private val isRequired: Boolean,
    private val isEditable: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The incoming rendering is only type-checked. The result starts from a new FormRendering,
        // so none of the argument's values carry over.
        arg as FormRendering

        val builder = FormRendering()
        val stateUpdate = FormStateUpdate(
            labelWidth,
            hintWidth,
            maxLength,
            minLength,
            rowCount,
            columnCount,
            sortOrder,
            isRequired,
            isEditable
        )
        val result = builder.copy(state = stateUpdate.invoke(builder.state) as FormState)
        val items = ArrayList<FieldRendering>()
        // Items keep their list order. Types other than the three handled ones produce null and
        // are skipped, so an empty or fully unsupported list gives a form with no fields.
        for (field in fields) {
            val item: FieldRendering? = when (field) {
                is TextItem -> {
                    // The mapper's second argument picks its behaviour: 0, 2 and 4 go into the
                    // field's constructor, while 1, 3 and 5 update the field's starting state
                    // right here.
                    val normalize = FieldStateMapper(field, 0)
                    val maskedField = MaskedTextField(null, normalize)
                    val fieldStateUpdate = FieldStateMapper(field, 1)
                    maskedField.copy(state = fieldStateUpdate.invoke(maskedField.state) as TextSpec)
                        .copy(
                            // Words are capitalized for the requester's name, sentences for other text fields
                            inputType = if (field.name == "dataCapture.systemField.requester.name") 532481 else 16385
                        )
                }

                is EmailContent -> {
                    val normalize = FieldStateMapper(field, 2)
                    val validatedField = ValidatedField(
                        Email(),
                        FieldCallback(23),
                        FieldCallback(24),
                        normalize,
                        FieldCallback(25)
                    )
                    val fieldStateUpdate = FieldStateMapper(field, 3)
                    validatedField.copy(state = fieldStateUpdate.invoke(validatedField.state) as Email)
                }

                is MediaItem -> {
                    val normalize = FieldStateMapper(field, 4)
                    val uploadField = FileUploadField(
                        Select(),
                        FieldCallback(26),
                        FieldCallback(27),
                        normalize,
                        FieldCallback(28),
                        FormFieldCallback(1)
                    )
                    val fieldStateUpdate = FieldStateMapper(field, 5)
                    uploadField.copy(state = fieldStateUpdate.invoke(uploadField.state) as Select)
                }

                else -> null
            }
            if (item != null) {
                items.add(item)
            }
        }
        // Each copy replaces one property, so every later copy keeps the field list and all
        // earlier changes.
        val tmp = result.copy(fieldRenderings = items.toList())
        val replace2 = tmp.copy(
            onFormCompleted = onFormCompleted
        )
        var replace3 = replace2.copy(
            onFormFocusChanged = onFormFocusChanged
        )
        replace3 = replace3.copy(
            onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged
        )
        replace3 = replace3.copy(
            mapOfDisplayedForm = mapOfDisplayedForm
        )
        return replace3.copy(
            formId = formId
        )
    }
}
