/*
 * Hosts ExchangeProviderFragment and forwards the ExchangeData extra under the same "data" key,
 * where a missing extra fails the cast. The activity also takes the fragment's OnActionListener
 * type, imported as FragmentProvider, without overriding anything here.
 */
package com.jalronex.application.ui.main.exchange.provider

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.exchange10.ExchangeProviderFragment
import app.exchange10.ExchangeProviderFragment.OnActionListener as FragmentProvider
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.domain.entities.data.exchange.ExchangeData

class ExchangeProviderActivity : BaseFragmentActivity(), FragmentProvider {

    override fun createFragment(): Fragment {
        val data = intent.getSerializableExtra("data") as ExchangeData

        return ExchangeProviderFragment().apply {
            arguments = bundleOf(
                "data" to data
            )
        }
    }
}
