/*
 * Result for an error response, holding an optional parsed body and the status code. Equality
 * requires both the body and the code to match.
 */
package result

import com.garvatro.components.core.network.model.response.ErrorResponse

class ServerError(val body: ErrorResponse?, val code: Int) :
    ApiResult() {

    /**
     * A null body contributes 0; for example, a body hash of 2 with code 404 gives 2*31+404 = 466.
     */
    override fun hashCode(): Int =
        (body?.hashCode() ?: 0) * 31 + code.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerError

        if (body != other.body) return false
        if (code != other.code) return false

        return true
    }

    override fun toString(): String = "ServerError(body=$body, code=$code)"
}
