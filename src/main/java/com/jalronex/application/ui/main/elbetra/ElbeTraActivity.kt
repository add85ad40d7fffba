/*
 * Builds an ElbeTraFragment whose arguments carry the scenario taken from the launching intent.
 */
package com.jalronex.application.ui.main.elbetra

import androidx.fragment.app.Fragment
import app.elbetra.ElbeTraFragment
import app.elbetra.ElbeTraScenario
import app.ui.fragments.BaseFragmentActivity
import app.support2.BundleUtils

class ElbeTraActivity : BaseFragmentActivity() {
    /**
     * The hard cast throws if the "scenario" extra is missing or has another type, so every
     * launcher must supply it.
     */
    override fun createFragment(): Fragment = ElbeTraFragment()
            .apply { arguments = BundleUtils.bundleOf("scenario" to (intent.getSerializableExtra("scenario") as ElbeTraScenario)) }
}
