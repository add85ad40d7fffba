package result

import okhttp3.Headers

class Success(val body: Any?, val headers: Headers?) :
    ApiResponse() {

    /**
     * A null body or null headers adds 0. The header part hashes the names and values by their
     * contents, not by identity.
     */
    override fun hashCode(): Int =
        (body?.hashCode() ?: 0) * 31 +
            (headers?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Success

        if (body != other.body) return false
        if (headers != other.headers) return false

        return true
    }

    override fun toString(): String = "Success(body=$body, headers=$headers)"
}
