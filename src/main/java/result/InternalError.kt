/*
 * Error result wrapping an exception. Equality, hash and string form all come from that exception,
 * so an exception type that does not override equals matches only the same instance.
 */
package result

class InternalError(val exception: java.lang.Exception) :
    ApiResult() {

    override fun hashCode(): Int = exception.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InternalError

        if (exception != other.exception) return false
        return true
    }

    override fun toString(): String = "InternalError(throwable=$exception)"
}
