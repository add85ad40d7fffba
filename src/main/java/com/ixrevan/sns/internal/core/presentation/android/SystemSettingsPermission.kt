/*
 * Leads the user to the system screen that allows writing system settings, and reports when that
 * access exists. requestWriteSettings calls onGranted at once if access is already there.
 * Otherwise it shows the dialog, but only while hasShownInSession is false. Choosing OK marks a
 * pending return and opens settings. The next onResume rechecks access and calls onGranted only if
 * it was given.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.provider.Settings
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.analytics.PermissionPayload
import com.ixrevan.sns.internal.core.common.openSettingsScreen
import com.ixrevan.sns.internal.core.presentation.common.PermissionDialogBase
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class SystemSettingsPermission(
    screen: BaseScreen,
    private val onGranted: () -> Unit,
    private val onDismiss: () -> Unit
) : PermissionDialogBase(screen) {

    override val tag: String = "SystemSettings"

    var hasShownInSession: Boolean by booleanArgument("SYSTEM_SETTINGS_HAS_SHOWN", false)

    /**
     * This flag lets onResume tell a return from the settings screen apart from any other resume.
     */
    private var waitingForReturnFromSettings: Boolean by booleanArgument("SYSTEM_SETTINGS_WAITING_FOR_RETURN", false)

    override fun createDialog(resolver: DynamicRepository.StringResolver) =
        SNSAlertDialogBuilder(requireContext())
            .setMessage(resolver.resolve("sns_alert_lackOfSettingsPermissions"))
            .setPositiveButton(resolver.resolve("sns_alert_action_ok")) { _, _ ->
                waitingForReturnFromSettings = true
                // The flag is set before leaving, so it is already in place when the host resumes.
                requireHostActivity().openSettingsScreen()
            }
            .setNegativeButton(resolver.resolve("sns_alert_action_dont_show")) { _, _ ->
                onDismiss()
            }
            .setNeutralButton(resolver.resolve("sns_alert_action_cancel")) { _, _ -> }
            .create()

    fun canWriteSettings() = Settings.System.canWrite(requireContext())

    override fun onResume() {
        if (waitingForReturnFromSettings) {
            // The flag is cleared before the check, so onGranted fires at most once per trip. If
            // access is still missing, neither callback runs.
            waitingForReturnFromSettings = false
            if (canWriteSettings()) {
                onGranted()
            }
        }
    }

    fun requestWriteSettings() {
        if (canWriteSettings()) {
            onGranted()
        } else {
            // A second request after the dialog was shown returns silently, with no callback,
            // until hasShownInSession is reset.
            if (hasShownInSession) return
            hasShownInSession = true
            showDialog()
        }
    }

    fun getAnalyticsParams(): Map<String, Any> {
        // canWriteSettings runs only while the host has a context. Without one, the result is an
        // empty map. With one, it is a single entry, such as true when access is allowed.
        return takeIf { host.context != null }?.let {
            mapOf(
                PermissionPayload.WRITE_SYSTEM_SETTINGS.value to canWriteSettings()
            )
        }.orEmpty()
    }

}
