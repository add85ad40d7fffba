package app.wallet.ui

import android.view.View
import app.state5.TabSelectedEvent
import app.ui.navigation.SelectionListener

/** The wallet card's address row: 0 the address, 1 its copy button, 2 its QR button (WalletCardFragment.onAddressAction). */
class AddressActionHandler(
    private val adapter: WalletCardAdapter,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onAddressAction(kind)
    }
}

/** The wallet card's tabs: tab 1 shows the balance, tab 2 the chart (the view model's ChartModeEvent). */
class AmountUiModel(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val adapter: WalletCardAdapter,
) : SelectionListener {
    override fun onIndexSelected(i: Int) {
        adapter.listener.sendEvent(TabSelectedEvent(i == 1))
    }
}
