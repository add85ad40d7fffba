/*
 * Binds up to ten kinds of row through one class. The kind is fixed by the viewType given at
 * construction, while the inflater and customDiffer are forwarded unchanged to BindingAdapter.
 * bind() switches on viewType, casts the binding (and, for some kinds, the item) to the expected
 * type and fills it; kinds 4, 6, 8 and any unlisted code bind nothing. The caller must pair each
 * viewType with an inflater that produces the binding type its branch casts to, or bind() throws
 * ClassCastException.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.actions3.BalanceItem
import app.actions3.ConfigHolder
import app.adapter.BindingAdapter
import app.databinding.ComposeOnlyBinding
import app.databinding.ComposeRootBinding
import com.jalronex.application.databinding.ItemProviderSelectEmptyBinding as LinearCompatBinding
import app.databinding.LinearTextBinding
import app.databinding.TwoTextBinding
import app.databinding.WalletFiatBalanceBinding
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import app.state5.RateAndBalance
import app.state5.TitleSmallState
import app.support.DensityUtils
import app.support.IbanPickerViews
import app.ui.navigation2.RateAndBalanceContent
import app.wallet.ui.HistoryCaches

// viewType selects which item layout and model this adapter binds
class TradingItemBinder(
    inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    customDiffer: Int,
    val viewType: Int
) : BindingAdapter(inflater, customDiffer) {

    override fun bind(binding: ViewBinding, item: Any) {
        when (viewType) {
            0 -> {
                val binding2 = binding as TwoTextBinding
                val item2 = item as DateItem
                // Date header rows show DateItem.date in the second text view.
                binding2.secondText.setText(item2.date)
            }
            1 -> {
                val binding3 = binding as ComposeOnlyBinding
                // Kinds 1 and 5 ignore the item and set their content from a shared holder, so
                // every such row shows the same content.
                binding3.composeView.setContent(HistoryCaches.dataCache)
            }
            2 -> {
                val binding4 = binding as LinearTextBinding
                val item4 = item as TitleSmallState
                binding4.label.setText(item4.titleStringId)
            }
            3 -> {
                val binding5 = binding as ComposeOnlyBinding
                val item5 = item as RateAndBalance
                // The item is captured in the lambda passed to setContent, so each bind renders
                // RateAndBalanceContent for that row's own item.
                binding5.composeView.setContent {
                    RateAndBalanceContent(item5)
                }
            }
            4 -> Unit
            5 -> {
                val binding6 = binding as ComposeRootBinding
                binding6.composeView.setContent(ConfigHolder.defaultConfig)
            }
            6 -> Unit
            7 -> {
                val binding7 = binding as WalletFiatBalanceBinding
                val item7 = item as BalanceItem
                val textView = binding7.currencyName
                val textView2 = binding7.balanceText
                // The currency name, icon source, image asset and fiat text are always set; only
                // the balance line depends on the data.
                textView.setText(item7.currencyName)
                IbanPickerViews.loadIconSource(binding7.currencyIconImage, item7.currencyIconSource)
                binding7.currencyImage.setImageAsset(item7.currencyImageAsset)
                binding7.balanceFiatText.setText(item7.balanceFiatText)
                // A null or empty balance hides the balance text (GONE) rather than showing an
                // empty line; otherwise the text is set and made VISIBLE.
                val str = item7.balance
                if (str != null && str.length != 0) {
                    textView2.setText(str)
                    textView2.setVisibility(View.VISIBLE)
                } else {
                    textView2.setVisibility(View.GONE)
                }
            }
            8 -> Unit
            9 -> {
                val binding10 = binding as LinearCompatBinding
                val root = binding10.root
                // Kind 9 ignores the item and only gives the root a rounded badge background with
                // a 16 dp radius.
                val bVar = BadgeDrawableBuilder(root.getContext())
                bVar.mode = FillBorder(null, null)
                bVar.radius = DensityUtils.dpToPx(16)
                bVar.setColor(2131100549)
                bVar.setDrawable(2131231421)
                bVar.setTint(2131100557)
                bVar.scale = 2.33f
                root.setBackground(bVar.build())
            }
            else -> Unit
        }
    }
}
