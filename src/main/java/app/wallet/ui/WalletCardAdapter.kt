/*
 * One adapter class serves several row kinds, fixed by the constructor's viewType. That value
 * picks the binding inflater and the integer handed to BindingAdapter, and bind() casts the
 * binding and model to match. Types 1, 2, 3 and 5 host Compose content, type 4 hosts a tab layout,
 * and type 0 gets an address card built by WalletCardAddressBindingInflater.
 */
package app.wallet.ui

import androidx.compose.runtime.currentComposer

import com.jalronex.application.R
import app.databinding.ComposeOnlyBinding
import com.jalronex.application.databinding.ItemWalletCardAddressBinding
import app.databinding.TabLayoutBinding

import app.support.ClickUtils
import app.support.ColorResolver

import app.state5.Address
import app.state5.MenuState as AssetListUiModel
import app.state5.ElbeTraBanner as MenuState
import app.state5.TabsState
import state.PromoBanner as ElbeTraBanner
import app.state5.WalletCardFragment
import state.ExchangeStub as WalletHistoryState

import app.ui.navigation.Tab

import app.phone.verify.lambda.ComposeContentLambda
import app.compose.AdapterComposeLambda

import adapters.BindingAdapter
import androidx.viewbinding.ViewBinding

class WalletCardAdapter(
    val listener: WalletCardFragment,
    val viewType: Int
) : BindingAdapter<ViewBinding, Any>(
    when (viewType) {
        /**
         * Each viewType maps to a fixed inflater here and a fixed integer in the second when
         * below, and both are passed to the BindingAdapter constructor.
         */
        1 -> ComposeOnlyBinding::inflate
        2 -> ComposeOnlyBinding::inflate
        3 -> ComposeOnlyBinding::inflate
        4 -> TabLayoutBinding::inflate
        5 -> ComposeOnlyBinding::inflate
        else -> WalletCardAddressBindingInflater
    },
    when (viewType) {
        1 -> 2
        2 -> 12
        3 -> 10
        4 -> 4
        5 -> 13
        else -> 3
    }
) {

    override fun bind(binding: ViewBinding, model: Any) {
        when (viewType) {
            0 -> {
                // These casts throw ClassCastException if the binding or model does not match
                // viewType 0.
                binding as ItemWalletCardAddressBinding
                model as Address
                val address = model.addressTextProvider
                val enabled = model.isDepositAvailable
                val root = binding.root
                val qrButton = binding.qrButton
                val copyButton = binding.copyButton
                val addressValue = address.resolveText(root.context).toString()
                binding.titleText.text = model.addressTitleTextProvider.resolve(root.context)
                val addressText = binding.addressText
                addressText.text = addressValue
                val background = addressText.background
                // The tint is applied only when the address text view has a background drawable.
                if (background != null) {
                    background.setTint(ColorResolver.resolveColor(root.context, model.addressBackgroundColorId))
                }
                // All three controls share AddressActionHandler, and the index 0, 1 or 2 tells
                // apart the text, copy and QR targets.
                ClickUtils.setClickListener(addressText, AddressActionHandler(this, 0))
                ClickUtils.setClickListener(copyButton, AddressActionHandler(this, 1))
                ClickUtils.setClickListener(qrButton, AddressActionHandler(this, 2))
                // All three controls are enabled or disabled together from isDepositAvailable, and
                // their listeners stay attached either way.
                addressText.isEnabled = enabled
                copyButton.isEnabled = enabled
                qrButton.isEnabled = enabled
            }

            1 -> {
                binding as ComposeOnlyBinding
                model as AssetListUiModel
                // setContent runs on every bind, so a recycled row gets fresh content for the new
                // model.
                binding.composeView.setContent {
                    ComposeContentLambda(22, model, this@WalletCardAdapter).invoke(currentComposer, 0)
                }
            }

            2 -> {
                binding as ComposeOnlyBinding
                // The content here is built from the adapter alone, and the cast only makes a
                // wrong model type fail early.
                model as WalletHistoryState
                binding.composeView.setContent {
                    AdapterComposeLambda(10, this@WalletCardAdapter).invoke(currentComposer, 0)
                }
            }

            3 -> {
                binding as ComposeOnlyBinding
                model as ElbeTraBanner
                binding.composeView.setContent {
                    AdapterComposeLambda(11, this@WalletCardAdapter).invoke(currentComposer, 0)
                }
            }

            4 -> {
                binding as TabLayoutBinding
                model as TabsState
                val string = binding.root.context.getString(R.string.wallet_tab_balance)
                val string2 = binding.root.context.getString(R.string.wallet_tab_chart)
                val appTabLayout = binding.tabs
                // Tabs are added only while the container is empty, so rebinding a recycled row
                // does not duplicate them. Id 1 is balance and id 2 is chart.
                if (appTabLayout.tabContainer.childCount == 0) {
                    appTabLayout.addTab(Tab(1, string))
                    appTabLayout.addTab(Tab(2, string2))
                }
                // Selection follows the model on each bind: isBalanceSelected true selects tab 1,
                // and false selects tab 2.
                appTabLayout.selectTab(if (model.isBalanceSelected) 1 else 2, false)
                // The listener is set again on every bind, replacing the one from the previous
                // model.
                appTabLayout.setOnTabSelectedListener(AmountUiModel(0, this))
            }

            else -> {
                // This branch handles viewType 5, whose model is the type imported under the alias
                // MenuState.
                binding as ComposeOnlyBinding
                model as MenuState
                binding.composeView.setContent {
                    ComposeContentLambda(23, model, this@WalletCardAdapter).invoke(currentComposer, 0)
                }
            }
        }
    }
}
