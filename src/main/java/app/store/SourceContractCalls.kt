package app.store

import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest

/** Whether a VPN was detected or the user's country is restricted; fails when the mediator gives no answer. */
suspend fun SourceContract.checkAuthGeofencing(): AuthGeofencingData =
    checkNotNull(geofencingMediator().checkAuthGeofencing())

/** Places the sell order [request]. */
suspend fun SourceContract.postAcquisitionFlow(request: UserAcquisitionFlowCreateRequest): UserAcquisitionFlow =
    acquisitionMediator().postAcquisitionFlow(request)
