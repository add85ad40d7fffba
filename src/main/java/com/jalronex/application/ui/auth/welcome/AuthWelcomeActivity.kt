/*
 * Drives a welcome screen for authentication. On creation it forwards any "link" extra to
 * DeeplinkActivity, turns off the session timeout, sends ObserveAuthEvent to an AuthGateViewModel
 * and shows any passed error text. Events from the view model arrive in handleState, which either
 * swaps in AuthWelcomeFragment, restarts the task on AuthActivity or AccountBlockedActivity, or
 * retries the auth check. Each start asks for the notification permission on API 33 and above.
 */
package com.jalronex.application.ui.auth.welcome

import app.ui2.ErrorType
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.authgate.AccountBlockedEvent
import app.authgate.ActivityFragmentInflater
import app.authgate.AuthGateViewModel
import app.authgate.AuthRequiredEvent
import app.authgate.CheckAuthEvent
import app.authgate.DismissAction
import app.authgate.ObserveAuthEvent
import app.authgate.ViewModelFactory
import app.authgate.RetryAuthEvent
import app.resume.AuthWelcomeFragment
import app.resume.ButtonClickListenerFactory
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.application.ui.general.account.blocked.AccountBlockedActivity
import consents.BackEvent3
import app.ui.fragments.NavigationActivity
import app.support.replaceAllFragments
import app.support.startActivityClearTask
import app.keyboard.ErrorText
import app.ui.result.SessionMode
import app.viewmodel5.BaseViewModel
import effects.UiEvent

class AuthWelcomeActivity : NavigationActivity(ActivityFragmentInflater), ButtonClickListenerFactory,
    BackEvent3 {
    /**
     * Holds the Lazy delegate, not the view model itself; ViewModelFactory(0) builds the view
     * model on the first .value, which getViewModel triggers.
     */
    private val viewModel = viewModels<AuthGateViewModel> { ViewModelFactory(0) }

    override fun getViewModel(): BaseViewModel {
        return this.viewModel.value
    }

    /**
     * AuthRequiredEvent and DismissAction are matched by equality, the other two by type; any
     * other UiEvent falls through with no effect.
     */
    override fun handleState(effect: UiEvent) {
        when (effect) {
            AuthRequiredEvent -> replaceAllFragments(AuthWelcomeFragment())
            DismissAction -> startActivityClearTask(
                AuthActivity::class
            ) { putExtra("mode", SessionMode.NEW_LOCAL) }
            is AccountBlockedEvent -> startActivityClearTask(
                AccountBlockedActivity::class
            ) { putExtra("is_email_collected", true) }
            is RetryAuthEvent -> {
                // A retry calls checkSessionTimeout(0L) first and only then sends CheckAuthEvent
                // again.
                checkSessionTimeout(0L)
                sendEvent(CheckAuthEvent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        if (intent != null) {
            val link = intent.getStringExtra("link")
            // The deep link starts alongside this screen: the activity does not finish, so the
            // setup below still runs.
            if (link != null) {
                val intentOut = Intent(this, DeeplinkActivity::class.java).apply {
                    data = Uri.parse(link)
                    addFlags(67108864)
                    addFlags(32768)
                    addFlags(268435456)
                }
                startActivity(intentOut)
            }
        }
        this.sessionTimeoutEnabled = false
        sendEvent(ObserveAuthEvent)
        // The intent is read again here, and a non-null error_text_id is shown as an error on
        // every creation, recreations included.
        val errorTextId = getIntent().getStringExtra("error_text_id")
        if (errorTextId != null) {
            showMessage(ErrorText(errorTextId), ErrorType.ERROR)
        }
    }

    override fun onScreenShown() {
    }

    override fun onScreenHidden() {
    }

    override fun onStart() {
        super.onStart()
        // The notification permission is only requested from API 33 on, with request code 1.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission(
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }
}
