/*
 * Gson-mapped response that holds a list of entries, each carrying only a uuid string.
 */
package lorlatia

import com.google.gson.annotations.SerializedName

public data class NwLorlaTiaResponse(
    @SerializedName("lorlaTia")
    val lorlaTia: List<ZenriRex>
) {
    public data class ZenriRex(
        @SerializedName("uuid")
        val uuid: String,
    )
}
