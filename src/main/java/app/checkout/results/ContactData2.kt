/*
 * Holds an email and a phone, either of which may be null. toString labels the output Data.
 */
package app.checkout.results

import com.garvatro.components.interfaces.model.Phone

data class
ContactData2(
    val email: String?,
    val phone: Phone?,
) {

    override fun toString(): String {
        return "Data(email=$email, phone=$phone)"
    }
}
