/*
 * Copies four extras from the launching intent into the arguments of a TioFoundDialog, which is
 * hosted as this activity's fragment.
 */
package com.jalronex.application.ui.main.melrizo.found

import androidx.fragment.app.Fragment
import app.brivotor.TioFoundDialog
import app.ui.fragments.BaseFragmentActivity
import app.support2.BundleUtils

class TioFoundActivity : BaseFragmentActivity(){
    override fun createFragment(): Fragment = TioFoundDialog()
            .apply {
                // Missing extras fall back to index 0, event_finished false and is_just_caught
                // true, while reward stays null when absent because no default is given.
                arguments = BundleUtils.bundleOf(
                    "data.index" to intent.getIntExtra("data.index", 0),
                    "event_finished" to intent.getBooleanExtra("event_finished", false),
                    "is_just_caught" to intent.getBooleanExtra("is_just_caught", true),
                    "reward" to intent.getStringExtra("reward")
                )
            }
}
