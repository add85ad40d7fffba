/*
 * Navigation value that carries the token string exactly as supplied.
 */
package forgotpassword

data class StartSumsubLiveness(val token: String) : KycNavigator
