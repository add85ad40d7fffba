/*
 * Shows a screen chosen by the ResultMode in the "mode" extra and reports that mode back with
 * RESULT_OK. The companion createFragment does the choosing: VpnCheck gets VpnRestrictedFragment,
 * ResultModePhone gets CountryRestrictedFragment, and every other mode gets a ResultFragment.
 * onCreate and onNewIntent apply the same timeout rule: off for VpnCheck, ResultModePhone and
 * ResultModeNoTimeout, on otherwise. onNewIntent also adopts the new intent and rebuilds the
 * fragments, so a reused activity shows the new mode.
 */
package com.jalronex.application.ui.general.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import auth.AuthResultHost
import app.auth.events.CountryRestrictedFragment
import app.ui.fragments.BaseFragmentActivity
import androidx.core.os.bundleOf
import app.events.ResultMode
import app.events.ResultModeInfo
import app.events.ResultModeNoTimeout
import app.events.ResultModePhone
import app.events.VpnCheck
import app.ui.navigation2.StateFragment
import app.exchange2.lambda.MultiBackCallback
import app.exchange2.ResultFragment.OnActionListener as ResultActionListener
import app.exchange2.ResultFragment
import app.support.replaceAllFragments
import app.vpn.EventMarker
import app.vpn.VpnRestrictedFragment

/**
 * Result screen for the [ResultMode] passed in the "mode" extra.
 *
 * Output: the same mode with RESULT_OK when the result action is taken.
 */
class ResultActivity : BaseFragmentActivity(), EventMarker,
    AuthResultHost,
    ResultActionListener {

    /**
     * The caller always gets RESULT_OK together with the mode of the intent this activity was last
     * given (a new intent's, once one came), whatever resultCode is.
     */
    override fun onResult(resultCode: Int) {
        // This still reads the activity's intent, because the local named intent is declared only
        // below. A missing mode extra fails this cast.
        val message = intent.getSerializableExtra("mode") as ResultMode

        // From here on the name intent means this reply intent, not the activity's.
        val intent = Intent()
        intent.putExtra("mode", message)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun createFragment(): Fragment {
        // If the extra is missing or not a ResultMode, the fragment falls back to ResultModeInfo.
        val resultMode = (intent.getSerializableExtra("mode") as? ResultMode) ?: ResultModeInfo
        return createFragment(resultMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, MultiBackCallback(0, this))

        // This cast requires the extra. Example: ResultModeNoTimeout sets sessionTimeoutEnabled to
        // false, while ResultModeInfo sets it to true.
        val resultMode = intent.getSerializableExtra("mode") as ResultMode

        if (resultMode is VpnCheck || resultMode is ResultModePhone || resultMode is ResultModeNoTimeout) {
            sessionTimeoutEnabled = false
        } else {
            sessionTimeoutEnabled = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, so that onResult and later createFragment calls read the new
        // mode.
        setIntent(intent)
        val resultMode = intent.getSerializableExtra("mode") as ResultMode
        // Replacing all fragments means the screen of the previous mode is not kept underneath.
        replaceAllFragments(createFragment(resultMode))

        if (resultMode is VpnCheck || resultMode is ResultModePhone || resultMode is ResultModeNoTimeout) {
            sessionTimeoutEnabled = false
        } else {
            sessionTimeoutEnabled = true
        }
    }

    companion object {
        /**
         * Also callable without an activity instance. Example: a VpnCheck yields a
         * VpnRestrictedFragment carrying that check's scenario.
         */
        fun createFragment(resultMode: ResultMode): StateFragment<*, *> {
            return when (resultMode) {
                is VpnCheck -> {
                    VpnRestrictedFragment().apply {
                        arguments = bundleOf("scenario" to resultMode.scenario)
                    }
                }
                is ResultModePhone -> {
                    CountryRestrictedFragment().apply {
                        // The phone auth-factor flag is always false on this path.
                        arguments = bundleOf("AUTH_FACTOR_PHONE" to false)
                    }
                }
                else -> {
                    // The mode is passed through unchanged, so ResultModeInfo or
                    // ResultModeNoTimeout reaches the ResultFragment as is.
                    ResultFragment().apply {
                        arguments = bundleOf(
                            "result_codee" to Activity.RESULT_OK,
                            "mode" to resultMode
                        )
                    }
                }
            }
        }
    }
}
