/*
 * A Moshi adapter for SubmitRequestBody that keeps the body's open field map flat in one JSON
 * object, beside its type. Known keys get their typed adapters, and every other key round-trips
 * through the catch-all adapter. toJson writes the type first, then the two typed entries, then
 * the remaining map entries in map order. fromJson accepts the keys in any order.
 */
package app.session

import com.garvatro.components.core.network.model.request.Risk
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import payment.session.request.SubmitRequestBody

/**
 * Writes a payment-session submit body as one flat object: its type, then the session metadata and
 * risk entries of its fields with their own adapters, then every other field with the catch-all
 * adapter. Reading splits an object the same way.
 */
internal class SessionPayloadAdapter(
    private val anyAdapter: JsonAdapter<Any>,
    private val sessionMetaDataAdapter: JsonAdapter<SessionMetaData>,
    private val riskAdapter: JsonAdapter<Risk>,
) : JsonAdapter<SubmitRequestBody>() {

    override fun toJson(writer: JsonWriter, value: SubmitRequestBody?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value(value.type)
        // The stored value must be a SessionMetaData, or the cast throws ClassCastException; a key
        // mapped to null is skipped by this branch.
        value.fields["session_metadata"]?.let {
            writer.name("session_metadata")
            sessionMetaDataAdapter.toJson(writer, it as SessionMetaData)
        }
        value.fields["risk"]?.let {
            writer.name("risk")
            riskAdapter.toJson(writer, it as Risk)
        }
        // Names in SessionAdapterFactory.keys are left to the dedicated writes above; every other
        // entry goes out in the map's iteration order.
        for ((name, field) in value.fields) {
            if (name in SessionAdapterFactory.keys) continue
            writer.name(name)
            anyAdapter.toJson(writer, field)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubmitRequestBody? {
        // A JSON null gives a null body, and nextNull consumes the token so the reader stays in
        // step.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: String? = null
        val fields = LinkedHashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value but keeps its first position in the
            // LinkedHashMap; a repeated type keeps the last string read.
            when (val name = reader.nextName()) {
                "type" -> type = reader.nextString()
                "session_metadata" -> fields[name] = sessionMetaDataAdapter.fromJson(reader)
                "risk" -> fields[name] = riskAdapter.fromJson(reader)
                else -> fields[name] = anyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The type is checked only after the whole object is consumed, so a body without one fails
        // with the reader's current path in the message.
        return SubmitRequestBody(type ?: throw JsonDataException("Required value 'type' missing at ${reader.path}"), fields)
    }
}
