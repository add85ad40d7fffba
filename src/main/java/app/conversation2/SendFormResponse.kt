/*
 * Action holding a form's field values, its message container and the target conversation id.
 */
package app.conversation2

import app.form.FormMessageContainer
import app.support.JsonSourceUtils

internal data class SendFormResponse(
    val fields: List<*>,
    val formMessageContainer: FormMessageContainer,
    val conversationId: String,
) : JsonSourceUtils()
