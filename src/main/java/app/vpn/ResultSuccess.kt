/*
 * Navigation event carrying geofencing check data back to the fragment.
 */
package app.vpn

import com.jalronex.domain.entities.data.auth.CheckGeofencingData

data class ResultSuccess(val data: CheckGeofencingData) : NavigationEvent
