package app.quariria

import app.keyboard.StringResource
import app.keyboard.TextResolver
import com.jalronex.application.R

/** The e-mail screen's state under the name the view model and the compiled reducers give it. */
typealias QuariRiaState = AccountQuariRiaState

/** The check made when the e-mail field loses focus; Invalid shows [text] under the field. */
enum class EmailValidationResult(val text: TextResolver?) {
    Idle(null),
    Invalid(StringResource(R.string.common_email_is_invalid)),
}

/** The continue button: the entered e-mail goes to the screen's listener. */
data object BackEvent : EmailEvent
