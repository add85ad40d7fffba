/*
 * Forwards the wallet screen's navigation, action and refresh callbacks to its owning
 * FiatWalletFragment.
 */
package app.fiat

import Ok.OnActionClickListener
import Ok.OnNavigationClickListener
import U4.j_2
import com.jalronex.application.ui.main.settings.SettingsActivity
import app.support.openActivity

class FiatWalletActionsHandler(
    val owner: FiatWalletFragment,
) : OnNavigationClickListener, OnActionClickListener, j_2 {

    /**
     * Sends a refresh to the wallet screen and marks it as started by the user.
     */
    override fun a() {
        owner.sendEvent(RefreshEvent(fromUser = true))
    }

    override fun onBack() {
        owner.navigateBack()
    }

    /**
     * Opens SettingsActivity with no extras.
     */
    override fun onAction() {
        owner.openActivity(SettingsActivity::class, null)
    }
}
