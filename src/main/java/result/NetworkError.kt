/*
 * Result for a transport failure, keyed by its throwable. Two results are equal only when their
 * throwables are equal, which by default means the same instance.
 */
package result

class NetworkError(val throwable: Throwable) :
    ApiResult() {

    override fun hashCode(): Int = throwable.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NetworkError

        if (throwable != other.throwable) return false
        return true
    }

    override fun toString(): String = "NetworkError(throwable=$throwable)"
}
