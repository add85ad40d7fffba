/*
 * Checks PermissionController's states kept in a SavedStateHandle. Updates while Idle are ignored.
 * startChecking enters Checking, and each later update counts an attempt. A new controller over
 * the same handle sees the same state, and reset returns to Idle.
 */
package com.ixrevan.sns

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.android.Permission
import com.ixrevan.sns.internal.core.presentation.android.PermissionController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionControllerTest {

    @Test
    fun checkingCountsAttemptsAndRemembersTheRuntimeRequest() {
        val handle = SavedStateHandle()
        val controller = PermissionController(handle)
        val camera = setOf<Permission>(Permission.CameraPermission)

        controller.updatePermissions(camera, true)
        // An update before startChecking leaves the controller Idle.
        assertEquals(PermissionController.Idle, controller.getCurrentState())

        controller.startChecking(camera + Permission.MicrophonePermission)
        controller.updatePermissions(camera, true)
        controller.updatePermissions(camera, false)
        // Two updates give attempt 2, and askedForRuntimePermissions stays true although the
        // second update passed false. The state's set is the updated camera set, not the two
        // permissions checking began with.
        assertEquals(PermissionController.Checking(camera, askedForRuntimePermissions = true, permissionsChanged = false, attempt = 2), controller.getCurrentState())
        // A second controller over the same handle restores the stored state.
        assertEquals(controller.getCurrentState(), PermissionController(handle).getCurrentState())
        // The state flow's value matches getCurrentState.
        assertEquals(controller.getCurrentState(), controller.getState().value)

        controller.reset()
        assertEquals(PermissionController.Idle, controller.getCurrentState())
    }
}
