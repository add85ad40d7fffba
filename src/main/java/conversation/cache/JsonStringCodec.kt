package conversation.cache

import kotlinx.serialization.json.Json

/**
 * The [json] that the chat's stored values are written and read with (SimpleObjectProvider id 20,
 * handed to the serialized storage by SwitchingFactory id 6).
 */
class JsonStringCodec(val json: Json)
