/*
 * An action to log in with a JWT; the token alone decides equality and hashing, and it appears in
 * toString.
 */
package app.action

class LoginUser(val jwt: String) : InitialState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUser) return false

        if (jwt != other.jwt) return false

        return true
    }

    override fun hashCode(): Int {
        return jwt.hashCode()
    }

    override fun toString(): String {
        return "LoginUser(jwt=$jwt)"
    }
}
