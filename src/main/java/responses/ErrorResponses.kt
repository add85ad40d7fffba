package responses

import com.garvatro.components.core.network.model.response.ErrorResponse
import com.squareup.moshi.JsonAdapter
import okhttp3.Response
import result.ServerError

/** Reads a refused call: the status code and the error body, when the server sent one. */
object ErrorResponses {

    fun parse(response: Response, adapter: JsonAdapter<ErrorResponse>): ServerError {
        val text = response.body?.string()
        return ServerError(text?.takeIf { it.isNotBlank() }?.let { adapter.fromJson(it) }, response.code)
    }
}
