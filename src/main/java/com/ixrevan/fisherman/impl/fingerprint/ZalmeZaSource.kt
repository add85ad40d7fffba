package com.ixrevan.fisherman.impl.fingerprint

import android.content.Context
import com.ixrevan.fisherman.impl.model.SimulationMode
import com.ixrevan.fisherman.impl.model.settings.Location
import com.ixrevan.fisherman.impl.utils.RegionMapper
import com.zalmeza.android.fpjs_pro.FingerprintRequest
import com.zalmeza.android.fpjs_pro.Region
import com.zalmeza.android.fpjs_pro_internal.Err
import com.zalmeza.android.fpjs_pro_internal.L3_2
import com.zalmeza.android.fpjs_pro_internal.Ok
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a real fingerprint from the fingerprint service the backend named: the target's id is the
 * service key, its name the service region, and the url is the endpoint.
 */
internal class ZalmeZaSource(context: Context) {

    private val client = L3_2(context)

    suspend fun identify(remote: SimulationMode.Remote): ZalmeZaResult = withContext(Dispatchers.IO) {
        val (key, region) = when (val target = remote.target) {
            is SimulationMode.Remote.Target.Id -> target.value to Region.US
            is SimulationMode.Remote.Target.Name -> "" to RegionMapper.toRegion(Location.Address.CountryCode(target.value))
        }
        when (val result = L3_2.a(client, FingerprintRequest(key, region, remote.url, 0)).fetch()) {
            is Ok -> ZalmeZaResult(result.value.visitorId, result.value.requestId, null)
            is Err -> throw IllegalStateException("Fingerprint failed: ${result.error}")
        }
    }
}
