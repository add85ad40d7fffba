/*
 * Moshi factory that builds a SessionPayloadAdapter for SubmitRequestBody and returns null for
 * every other type, so Moshi tries its other factories. The new adapter is put together from the
 * SessionMetaData, Risk and Any adapters that Moshi resolves. The companion holds the three JSON
 * key names as a set.
 */
package app.session

import com.garvatro.components.core.network.model.request.Risk
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import payment.session.request.SubmitRequestBody

internal class SessionAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {

        // Every type other than SubmitRequestBody gets null, so this factory only ever builds the
        // SubmitRequestBody adapter.
        if (type != SubmitRequestBody::class.java) {
            return null
        }
        val delegate = moshi.adapter(SessionMetaData::class.java)
        val nextAdapter = moshi.adapter(Risk::class.java)
        // Any adapter looked up with no qualifier annotations and a null field name.
        val nextAdapter1: JsonAdapter<Any> =
            moshi.adapter(Any::class.java, emptySet(), null)

        // Argument order matters: the Any adapter comes first, then the metadata adapter, then the
        // risk adapter.
        return SessionPayloadAdapter(nextAdapter1, delegate, nextAdapter)
    }

    companion object {
        @JvmField
        val keys = arrayOf("type", "session_metadata", "risk").toSet()
    }
}
