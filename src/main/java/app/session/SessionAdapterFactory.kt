package app.session

import app.session.model.SessionPayload
import com.garvatro.components.core.network.model.request.Risk
import com.garvatro.components.core.network.model.request.SessionMetaData
import df.M_2
import df.q_2
import df.r_2
import java.lang.reflect.Type

internal class SessionAdapterFactory : q_2 {
    override fun a(
        type: Type,
        annotations: Set<Annotation>,
        moshi: M_2
    ): r_2<*>? {

        // Every type other than SessionPayload gets null, so this factory only ever builds the
        // SessionPayload adapter.
        if (type != SessionPayload::class.java) {
            return null
        }
        val delegate = moshi.a(SessionMetaData::class.java)
        val nextAdapter = moshi.a(Risk::class.java)
        // The catch-all Any adapter is requested with no annotations.
        val nextAdapter1: r_2<Any> =
            moshi.b(Any::class.java, emptySet(), null)

        return SessionPayloadAdapter(nextAdapter1, delegate, nextAdapter)
    }

    companion object {
        @JvmField
        val keys = arrayOf("type", "session_metadata", "risk").toSet()
    }
}
