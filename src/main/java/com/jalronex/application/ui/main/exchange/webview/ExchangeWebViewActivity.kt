package com.jalronex.application.ui.main.exchange.webview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.exchange6.ExchangeWebViewFragment
import app.ui.fragments.BaseFragmentActivity

/**
 * Hosts the exchange provider's payment page. ExchangeActivity starts it for result with the
 * page's "url" and the quote ("exchangeQuoteData"); the fragment and its web view client finish
 * it with result code 2 (paid), 3 (failed or cancelled) or 4 (status to check).
 */
class ExchangeWebViewActivity : BaseFragmentActivity(), ExchangeWebViewFragment.OnActionListener {

    override fun createFragment(): Fragment {
        // Both extras pass to the fragment, which requires them.
        val url = intent.getStringExtra("url")
        val quoteData = intent.getSerializableExtra("exchangeQuoteData")
        return ExchangeWebViewFragment().apply {
            arguments = bundleOf(
                "url" to url,
                "exchange_quote_data" to quoteData,
            )
        }
    }
}
