/*
 * Asks the user to turn on device location and calls back once it is on. proceedIfLocationEnabled
 * either invokes onLocationEnabled at once or shows a dialog. Choosing settings sets
 * waitingForReturnFromSettings and opens the system location screen. The next onResume clears the
 * flag and runs the same check again, so the dialog returns until location is on or the user
 * cancels.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.presentation.common.BaseScreenDelegate
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class LocationPermissionController(
    screen : BaseScreen,
    private val onLocationEnabled : () -> Unit,
    private val onCancel : () -> Unit
) : BaseScreenDelegate(screen) {

    /**
     * Set only when leaving for the location settings screen; onResume acts only while it is true.
     */
    var waitingForReturnFromSettings : Boolean by booleanArgument("LOCATION_SERVICE_WAITING_FOR_RETURN", false)

    override val tag: String
        get() = "LocationService"

    override fun createDialog(e: DynamicRepository.StringResolver) = SNSAlertDialogBuilder(requireContext())
        .setMessage(e.resolve("sns_alert_lackOfLocationPermissions"))
        .setPositiveButton(e.resolve("sns_alert_action_settings"), ::openLocationSettings)
        .setNegativeButton(e.resolve("sns_alert_action_cancel"), ::onCancelClick)
        .create()

    private fun openLocationSettings(dialog: DialogInterface, which: Int) {
        waitingForReturnFromSettings = true
        requireHostActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        onCancel()
    }

    fun isLocationEnabled() : Boolean {
        // A missing LocationManager counts as location being off, so the dialog is shown.
        val lm = requireContext().getSystemService(LocationManager::class.java) ?: return false

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    override fun onResume() {
        if (waitingForReturnFromSettings) {
            // Cleared before checking again, so later resumes skip the check unless settings were
            // opened again.
            waitingForReturnFromSettings = false

            proceedIfLocationEnabled()
        }
    }

    fun proceedIfLocationEnabled() {
        if (isLocationEnabled()) onLocationEnabled() else showDialog()
    }
}
