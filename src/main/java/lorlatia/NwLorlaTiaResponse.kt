package lorlatia

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the uuid of each recurring buy is kept from the response.
 */
public data class NwLorlaTiaResponse(
    @b_2("lorlaTia")
    val lorlaTia: List<ZenriRex>
) {
    public data class ZenriRex(
        @b_2("uuid")
        val uuid: String,
    )
}
