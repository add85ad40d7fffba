/*
 * Hosts the blocked-account flow and lets the view model drive its navigation. On a fresh start it
 * passes the is_email_collected extra to the EmailPresenter. handleState then maps each effect to
 * a screen: it replaces every fragment with a QuariRiaFragment, or with a ResultFragment in e-mail
 * or auth mode. The entered e-mail goes back to the view model as an EmailEnteredEvent. The result
 * action sends a logout event.
 */
package com.jalronex.application.ui.general.account.blocked

import effects.UiEvent
import app.email.BackAction
import consents.BackEvent3
import app.email.NavigateToBlockedTnFragment2
import app.email.EmailCollectedEvent
import app.email.EmailEnteredEvent
import app.email.EmailPresenter
import app.email.ScreenEffect
import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.fragments.NavigationActivity
import app.quariria.QuariRiaFragment
import app.quariria.QuariRiaFragment.OnActionListener as QuariRiaListener
import androidx.core.os.bundleOf
import com.jalronex.application.ui.base.events.GeneralEvent
import app.authgate.ActivityFragmentInflater
import app.events.ResultModeAuth
import app.events.ResultModeEmail
import app.exchange2.lambda.MultiBackCallback
import app.exchange2.ResultFragment.OnActionListener as ResultActionListener
import app.exchange2.ResultFragment
import app.support.replaceAllFragments
import app.authgate.ViewModelFactory
import app.viewmodel5.BaseViewModel

/**
 * Screen shown for a blocked account.
 *
 * Input: is_email_collected boolean
 */
class AccountBlockedActivity : NavigationActivity(ActivityFragmentInflater),
    QuariRiaListener,
    ResultActionListener {

    /**
     * The viewModels delegate ties this instance to the activity, so it survives configuration
     * changes. getViewModel returns the same object, so the base class and this screen share one
     * view model.
     */
    val viewModel: EmailPresenter by viewModels { ViewModelFactory(15) }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The when is a statement, so any other UiEvent is ignored and the current fragments stay.
     */
    override fun handleState(effect: UiEvent) {
        when (effect) {
            is BackAction -> {
                // replaceAllFragments drops whatever was shown, so back cannot return to an
                // earlier screen of this flow.
                replaceAllFragments(QuariRiaFragment())
            }
            is NavigateToBlockedTnFragment2 -> {
                // This branch and the BackEvent3 branch differ only in mode (ResultModeEmail here,
                // ResultModeAuth there). Both always pass RESULT_OK.
                val resultFragment = ResultFragment().apply {
                    arguments = bundleOf(
                        "result_codee" to Activity.RESULT_OK,
                        "mode" to ResultModeEmail
                    )
                }
                replaceAllFragments(resultFragment)
            }
            is BackEvent3 -> {
                val resultFragment = ResultFragment().apply {
                    arguments = bundleOf(
                        "result_codee" to Activity.RESULT_OK,
                        "mode" to ResultModeAuth
                    )
                }
                replaceAllFragments(resultFragment)
            }
        }
    }

    /**
     * The e-mail entered on the blocked-email screen goes to the view model, which submits it.
     */
    override fun onEmailProvided(email: String) {
        sendEvent(EmailEnteredEvent(email))
    }

    /**
     * resultCode is ignored, so every result action logs out.
     */
    override fun onResult(resultCode: Int) {
        sendEvent(GeneralEvent.LogoutEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(16, this))

        // Tell the view model whether the email is already collected
        if (savedInstanceState == null) {
            // This runs only on first creation, so recreation does not resend the flag. An absent
            // extra counts as false.
            sendEvent(EmailCollectedEvent(intent.getBooleanExtra("is_email_collected", false)))
        }
    }
}
