package app.melrizo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.dispatch6.WalletPickerListFragment
import app.dispatch6.WalletPickerListListener
import app.ui.pager.WalletPickerCoinFragment
import app.ui.pager.WalletPickerListener
import com.google.android.material.tabs.TabLayout
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.wallet.WalletPickerMode

/**
 * The wallet picker, opened with a WalletPickerMode under "mode": a search field over two pages,
 * the wallets (WalletPickerListFragment) and the coins (WalletPickerCoinFragment), each opened in
 * the picker's mode. The pages report the chosen wallet to the picker's host: its parent fragment
 * if that is an [OnActionListener], else its activity.
 */
class WalletPickerFragment : Fragment(), WalletPickerListener, WalletPickerListListener {

    /** The picker's host, told of the wallet chosen in it. */
    interface OnActionListener {
        fun onWalletUpdated(walletData: WalletData)

        fun onFiatWalletChanged(fiatWalletId: FiatWalletId, currency: Currency.Fiat)

        /** The coin page's name for a chosen fiat wallet. */
        fun onWalletCurrencySelected(fiatWalletId: FiatWalletId, currency: Currency.Fiat) =
            onFiatWalletChanged(fiatWalletId, currency)

        /** The wallet list page's names for the two results. */
        fun onWalletSelected(walletData: WalletData) = onWalletUpdated(walletData)

        fun onFiatWalletSelected(fiatWalletId: FiatWalletId, currency: Currency.Fiat) =
            onFiatWalletChanged(fiatWalletId, currency)
    }

    private var containerId = View.generateViewId()
    private var onSearchCleared: () -> Unit = {}
    private var onSearchChanged: (String) -> Unit = {}

    private val mode: WalletPickerMode
        get() = requireArguments().getSerializable("mode") as WalletPickerMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedInstanceState?.let { containerId = it.getInt("containerId", containerId) }
        val context = inflater.context
        val title = TextView(context).apply {
            setText(if (mode == WalletPickerMode.SEND) R.string.walletPickerPageTitleTo else R.string.walletPickerPageTitleFrom)
        }
        val search = EditText(context).apply {
            setHint(R.string.send_search_token_hint)
            isSingleLine = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    if (text.isEmpty()) onSearchCleared()
                    onSearchChanged(text)
                }
            })
        }
        val tabs = TabLayout(context).apply {
            addTab(newTab().setText(R.string.wallets_title))
            addTab(newTab().setText(R.string.wallet_picker_coins_tab))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        val pages = FragmentContainerView(context).apply { id = containerId }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(search)
            addView(tabs)
            addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page the picker opens on; after recreation the fragment manager restores the shown page.
        if (savedInstanceState == null) showPage(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    /** Page 0 lists the wallets, page 1 the coins; each page gets the picker's mode. */
    private fun showPage(position: Int) {
        val page = if (position == 1) WalletPickerCoinFragment() else WalletPickerListFragment()
        page.arguments = bundleOf("mode" to mode)
        childFragmentManager.beginTransaction().replace(containerId, page).commit()
    }

    override fun collectAndBind(source: () -> Unit, action: (String) -> Unit) {
        onSearchCleared = source
        onSearchChanged = action
    }

    override fun setupSearch(onCleared: () -> Unit, onChanged: (String) -> Unit) = collectAndBind(onCleared, onChanged)
}
