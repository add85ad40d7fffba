package app.realtime

/**
 * The expected response time of the business, as a range in seconds. Its serializer is
 * WsResponseTimeDtoSerializer; seen tells which fields were read.
 */
@kotlinx.serialization.Serializable(with = WsResponseTimeDtoSerializer::class)
data class WsResponseTimeDto(
    val upper: Long,
    val lower: Long,
) {
    constructor(seen: Int, upper: Long, lower: Long) : this(upper, lower) {
        if (seen and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, WsResponseTimeDtoSerializer.descriptor)
    }
}
