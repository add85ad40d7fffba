/*
 * Puts a Maintenance "mode" extra into an intent, built from the holder's language and the status
 * end time in epoch milliseconds, or null if there is none.
 */
package app.ui.fragments

import android.content.Intent
import app.events.Maintenance
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import effects.ServerStatusEffect

class MaintenanceIntentInitializer(
    val holder: ServerStatusEffect,
    val mode: Int
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // Throws ClassCastException unless the status is Maintenance.
        val maintenanceStatus = holder.status as ServerStatusData.Maintenance
        val to = maintenanceStatus.to?.toEpochMillis()
        intent.putExtra("mode", Maintenance(to, holder.language))
    }
}
