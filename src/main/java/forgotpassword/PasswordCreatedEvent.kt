/*
 * Event that carries both entered passwords; nothing here checks that they match.
 */
package forgotpassword

data class PasswordCreatedEvent(val password: String, val repeatedPassword: String) : SumsubResultEventType
