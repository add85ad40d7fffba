/*
 * Drives a runtime permission request for a screen or fragment and reports either that all are
 * granted or that the user declined. checkPermissions finds which permissions not excluded by
 * filter are missing and puts the controller into Checking. onState, collected from the
 * controller, then launches the system request. The launcher result and returns from app settings
 * pass updated missing sets back through updatePermissions, which runs onState again. Once the
 * runtime request has been made and AlertPermission entries are still missing, a dialog offers to
 * ask again or open settings, and cancel ends in onDenied.
 */
package com.ixrevan.sns.internal.core.presentation.android

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.isNotificationChannelEnabled
import com.ixrevan.sns.internal.core.common.isPermissionGranted
import com.ixrevan.sns.internal.core.common.openAppNotificationSettings
import com.ixrevan.sns.internal.core.common.openAppSettings
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate
import com.ixrevan.sns.internal.core.presentation.common.BaseScreenDelegate
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class PermissionRequestHandler : BaseScreenDelegate {

    private val permissions: Set<Permission>
    private val savedStateHandle: () -> SavedStateHandle
    private val filter: (Permission) -> Boolean
    private val onAllGranted: () -> Unit
    private val onDenied: () -> Unit

    constructor(
        screen : BaseScreen,
        permissions: Set<Permission>,
        savedStateHandle: () -> SavedStateHandle,
        filter: (Permission) -> Boolean = { false },
        onAllGranted: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) : super(screen) {
        this.permissions = permissions
        this.savedStateHandle = savedStateHandle
        this.filter = filter
        this.onAllGranted = onAllGranted
        this.onDenied = onDenied
    }

    constructor(
        fragment : BaseFragmentDelegate,
        permissions: Set<Permission>,
        savedStateHandle: () -> SavedStateHandle,
        filter: (Permission) -> Boolean = { false },
        onAllGranted: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) : super(fragment) {
        this.permissions = permissions
        this.savedStateHandle = savedStateHandle
        this.filter = filter
        this.onAllGranted = onAllGranted
        this.onDenied = onDenied
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    val controller : PermissionController by lazy { PermissionController(savedStateHandle()) }
    private var isWaitingForSettings : Boolean by booleanArgument("PERMISSION_WAITING_FOR_SETTINGS", false)

    override val tag: String
        get() = "Permission"

    override fun onCreate() {
        permissionLauncher = registerActivityResult(
            permissions.joinToString("_") { it.permission ?: "" },
            ActivityResultContracts.RequestMultiplePermissions()
        ) { requestMissingPermissions() }

        collectWhenStarted(controller, ::onState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered and cleared, so later launch calls through the nullable reference do
        // nothing.
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    fun checkPermissions() {
        // While the user is in app settings, onResume does the re-check instead.
        if (isWaitingForSettings) {
            return
        }

        // Clears any earlier check before the new evaluation.
        controller.reset()

        val notGranted = filterNotGranted(getPendingPermissions())
        if (notGranted.isEmpty()) {
            onAllGranted()
        } else {
            controller.startChecking(notGranted)
        }
    }

    fun filterNotGranted(permissions: Set<Permission>): Set<Permission> = permissions.filter { !isPermissionGranted(it) }.toSet()

    fun onState(state: PermissionController.State) {
        when (state) {
            is PermissionController.Checking -> {
                val gpStatus = filterNotGranted(state.permissions)

                val hasAllPermission = gpStatus.isEmpty()
                // True when none of the missing permissions is an AlertPermission.
                val hasAnyRationale = filterRationaleNeeded(gpStatus).isEmpty()

                if (state.permissionsChanged) {
                    analyticsDelegate.track(
                        mapOf("hasAllPermissions" to hasAllPermission)
                    )
                }

                when {
                    // Succeeds when nothing is missing, or when the runtime request was already
                    // made and none of the missing ones is an AlertPermission. For example,
                    // asked=true with a missing AlertPermission falls through to the dialog branch
                    // instead.
                    hasAllPermission || (state.askedForRuntimePermissions && hasAnyRationale) -> {
                        controller.reset()
                        onAllGranted()
                    }

                    state.askedForRuntimePermissions -> showDialog()

                    else -> {
                        val permissions = gpStatus.mapNotNull { it.permission }

                        // If no missing permission has a string to request, the system prompt is
                        // skipped and the check moves straight to the asked state.
                        if (permissions.isEmpty()) {
                            requestMissingPermissions()
                        } else {
                            permissionLauncher?.launch(permissions.toTypedArray())
                        }
                    }
                }
            }
            else -> {
                // no-op
            }
        }
    }

    fun handleResult(permission: Permission) {
        // Set before leaving the app, so checkPermissions ignores calls until the next onResume,
        // which reads grant status again.
        isWaitingForSettings = true
        if (permission is Permission.Notifications) {
            requireHostActivity().openAppNotificationSettings()
        } else {
            requireHostActivity().openAppSettings()
        }
    }

    fun isPermissionGranted(permission : Permission): Boolean {
        // Notifications are judged by whether their channel is enabled; any other permission
        // without a permission string counts as granted.
        return when (permission) {
            is Permission.Notifications -> requireContext().isNotificationChannelEnabled(permission.channelId)
            else -> permission.permission?.let { requireContext().isPermissionGranted(it) } ?: true
        }
    }

    fun filterRationaleNeeded(permissions: Set<Permission>): Set<Permission.AlertPermission> {
        return permissions.filterIsInstance<Permission.AlertPermission>().toSet()
    }

    override fun onResume() {
        if (isWaitingForSettings) {
            isWaitingForSettings = false
            val missingPermissions = filterNotGranted(getPendingPermissions())
            // Passing false leaves the asked flag as it was, so after a return from settings the
            // check still goes to the dialog while alert permissions are missing.
            controller.updatePermissions(missingPermissions, false)
        }
    }

    fun requestMissingPermissions() {
        val missingPermissions = filterNotGranted(getPendingPermissions())
        controller.updatePermissions(missingPermissions, true)
    }

    fun getPendingPermissions(): Set<Permission> = permissions.filter { !filter(it) }.toSet()

    fun getGroupedPermissionStatus(): Map<String, Boolean> {
        return requireFragment().context?.let {
            // Groups by each permission's payload value; a group is true only when every
            // permission in it is granted, and the map is empty when the fragment has no context.
            permissions.groupBy { it.payload.value }
                .mapValues { (_, perms) ->
                    perms.all { isPermissionGranted(it) }
                }
        }.orEmpty()
    }

    /**
     * Yields null unless a check is in progress and one of its missing permissions is an
     * AlertPermission; the first such permission supplies the message.
     */
    override fun createDialog(e: DynamicRepository.StringResolver) =
        (controller.state.value as? PermissionController.Checking)
            ?.let { state -> filterRationaleNeeded(state.permissions).firstOrNull() }
            ?.let { rationalePermission ->
                SNSAlertDialogBuilder(requireContext())
                    .setMessage(e.resolve(rationalePermission.alertKey))
                    .setCancelable(false)
                    .setPositiveButton(e.resolve("sns_alert_action_settings")) { _, _ ->
                        // Ask again at runtime while the system still allows it, otherwise send the user to settings
                        val permission = rationalePermission.permission
                        if (permission != null && requireFragment().shouldShowRequestPermissionRationale(permission)) {
                            permissionLauncher?.launch(arrayOf(permission))
                        } else {
                            handleResult(rationalePermission)
                        }
                    }
                    .setNegativeButton(e.resolve("sns_alert_action_cancel")) { _, _ ->
                        controller.reset()
                        // The controller is reset to Idle before onDenied runs.
                        onDenied()
                    }
                    .create()
            }
}
