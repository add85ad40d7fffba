package app.email

import android.util.Patterns

/** What an e-mail address must look like. */
object EmailFormat {

    fun isEmailAddressValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
