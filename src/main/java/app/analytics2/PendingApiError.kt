package app.analytics2

/** Event name and property keys of the API error events that the batchers send. */
const val API_ERROR = "api_error"
const val PAGE_ID = "page_id"
const val END_POINT = "end_point"
const val HTTP_METHOD = "http_method"
const val HTTP_CODE = "http_code"
const val NETWORK_CODE = "network_code"
const val NETWORK_STATUS = "network_status"
const val NETWORK_TYPE = "network_type"
const val DESCRIPTION = "description"
const val INTERNET_CONNECTION = "internet_connection"

/** One failed API call waiting in a batcher until its next flush. */
data class PendingApiError(
    val eventName: String,
    val pageId: String,
    val endPoint: String,
    val httpMethod: String,
    val httpCode: Int,
    val networkCode: Int,
    val networkStatus: String,
    val networkType: String,
    val description: String,
    val internetConnection: String?
)
