/*
 * Holds an error code and message, and toString prints it under the name Error.
 */
package app.result2

data class ErrorResult(val code: Int, val message: String) : ErrorCause() {

    override fun toString(): String = "Error(code=$code, message=$message)"
}
