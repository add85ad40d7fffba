/*
 * Maps form data onto rendering state, with the private mode choosing the behaviour. Mode 0
 * rebuilds a FormResponseRendering and runs mode 1 on its state. Mode 1 fills a FormResponseState
 * with one response per field, and mode 2 fills a ModifyStakingState. The public constructors
 * either select mode 2 for a ConfirmAction or take the mode explicitly for a field list.
 */
package app.conversation2

import app.confirm.ConfirmAction
import app.conversation.model.ContentBase
import app.conversation.model.EmailContent
import app.conversation.model.MediaItem
import app.conversation.model.TextItem
import app.form.FieldResponse
import app.form.FormResponseRendering
import app.form.FormResponseState
import app.keyboard.StringResource
import app.rendering.RenderingBuilder
import app.staking.modify.ModifyStakingState

class FormStateMapper private constructor(
    private val mode: Int,
    private val source: Any?,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val pageSize: Int
) : Function1<Any?, Any?> {

    constructor(pageIndex: Int, pageCount: Int, pageSize: Int, onConfirm: ConfirmAction) :
        this(2, onConfirm, pageIndex, pageCount, pageSize)

    constructor(fields: List<*>, pageIndex: Int, pageCount: Int, pageSize: Int, mode: Int) :
        this(mode, fields, pageIndex, pageCount, pageSize)

    /**
     * Any mode other than 0 and 1 takes the last branch, which casts the source to ConfirmAction,
     * so a field list given mode 2 fails there.
     */
    override fun invoke(arg: Any?): Any? = when (mode) {
        // Rebuilds the response rendering with its state updated by mode 1
        0 -> {
            val fields = source as List<*>
            // The incoming rendering's state is carried over; mode 1 then fills in the answers.
            val rendering = arg as FormResponseRendering
            val builder = RenderingBuilder(18)
            builder.state = rendering.state
            val stateUpdate = FormStateMapper(fields, pageIndex, pageCount, pageSize, 1)
            builder.state = stateUpdate.invoke(builder.state) as FormResponseState
            FormResponseRendering(builder)
        }
        // Collects the current answer of every field
        1 -> {
            val fields = source as List<ContentBase>
            val existing = arg as FormResponseState
            // A media item with no selected option answers with an empty string. Any other content
            // type throws NoWhenBranchMatchedException, so a single unsupported field stops the
            // whole mapping.
            val fieldResponses = fields.map { field ->
                FieldResponse(
                    field.id,
                    when (field) {
                        is TextItem -> field.text
                        is EmailContent -> field.email
                        is MediaItem -> field.selectedOptions.firstOrNull()?.value ?: ""
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            existing.copy(pageIndex, pageCount, pageSize, fieldResponses)
        }
        else -> {
            val onConfirm = source as ConfirmAction
            val existing = arg as ModifyStakingState
            // The three stored numbers are each wrapped in StringResource and go, in order, to
            // completed, isDismissed and onCancel.
            existing.copy(
                completed = StringResource(pageIndex),
                isDismissed = StringResource(pageCount),
                onCancel = StringResource(pageSize),
                onConfirm = onConfirm
            )
        }
    }
}
