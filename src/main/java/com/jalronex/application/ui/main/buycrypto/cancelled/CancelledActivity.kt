/*
 * Cancelled-purchase screen showing a WelcomeScreen fragment. From onCreate onward, back presses
 * go through a MultiBackCallback bound to this activity's lifecycle.
 */
package com.jalronex.application.ui.main.buycrypto.cancelled

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.ui.events.WelcomeScreen
import app.exchange2.lambda.MultiBackCallback

/**
 * Crypto purchase cancelled screen entry point.
 */
class CancelledActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment = WelcomeScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, MultiBackCallback(4, this))
    }
}
