package api.insights

import com.garvatro.components.insight.data.dto.Events
import hs.M_2
import ls.a_2
import ls.i_2
import ls.o_2

/**
 * API for posting insight events to the remote endpoint.
 */
interface InsightsApi {
    /**
     * The public key goes in the Authorization header, and every post must carry the content type
     * and the service name and version.
     */
    @o_2("/v1/insights")
    suspend fun postInsights(
        @i_2("Content-Type") contentType: String,
        @i_2("Authorization") publicKey: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @a_2 body: Events,
    ): M_2<Unit>
}
