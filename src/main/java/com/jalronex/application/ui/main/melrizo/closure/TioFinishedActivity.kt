/*
 * Gives a TioFinishedFragment the total and collected count from the launching intent as its
 * arguments, and also implements TioFinishedHost for that fragment.
 */
package com.jalronex.application.ui.main.melrizo.closure

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.ui.render.TioFinishedFragment
import closure.TioFinishedHost
import app.support2.BundleUtils

class TioFinishedActivity : BaseFragmentActivity(), TioFinishedHost {
    override fun createFragment(): Fragment = TioFinishedFragment()
            .apply {
                // A missing "total" becomes an empty string and a missing "collected_count"
                // becomes 0, so the fragment never receives null for either key.
                arguments = BundleUtils.bundleOf(
                    "total" to intent.getStringExtra("total").orEmpty(),
                    "collected_count" to intent.getIntExtra("collected_count", 0)
                )
            }
}
