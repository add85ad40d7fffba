package app.support2

/**
 * The status prefix appears only when a status is given, for example "httpStatus=404,
 * message=...".
 */
fun describeError(error: Throwable, status: Int?): String {
    return if (status != null) "httpStatus=$status, message=${kotlin.f_2.b(error)}" else "message=${kotlin.f_2.b(error)}"
}

fun jq.m.getValue(p: jp.z_2): Any? = invoke()
