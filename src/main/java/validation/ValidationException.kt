package validation

import app.authentication.error.AuthenticationException

/** A refused field value: the component's error [code] (ValidationError:NNNN) and what to tell the payer. */
open class ValidationException(val code: String, message: String) : AuthenticationException(message)
