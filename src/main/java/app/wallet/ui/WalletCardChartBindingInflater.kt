/*
 * Inflates the wallet chart row and builds its binding after checking five required children in
 * order: subtitle, line chart, ranges container, ranges title and ranges values. The first one not
 * found aborts the build with its resource name. Like the address inflater, it is an object
 * implementing the (LayoutInflater, ViewGroup?, Boolean) function type, so it can serve as a
 * binding factory.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.jalronex.application.R
import com.jalronex.core_ui.views.chart.LineChart

import com.jalronex.application.databinding.ItemWalletCardChartBinding

import androidx.viewbinding.ViewBindings

object WalletCardChartBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletCardChartBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ItemWalletCardChartBinding {
        val inflate = layoutInflater.inflate(R.layout.item_wallet_card_chart, viewGroup, false)
        if (attachToParent) {
            // This step is reached only when attachToParent is true, and viewGroup must then be
            // non-null.
            viewGroup!!.addView(inflate)
        }
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent view.
        var missingId = R.id.subtitle
        // The subtitle is required, but it is not stored in the binding.
        if ((ViewBindings.findChildViewById(inflate, R.id.subtitle) as AppCompatImageView?) != null) {
            missingId = R.id.lineChart
            val lineChart = ViewBindings.findChildViewById(inflate, R.id.lineChart) as LineChart?
            if (lineChart != null) {
                missingId = R.id.ranges
                val linearLayoutCompat = ViewBindings.findChildViewById(inflate, R.id.ranges) as LinearLayoutCompat?
                if (linearLayoutCompat != null) {
                    missingId = R.id.rangesTitle
                    val appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.rangesTitle) as AppCompatTextView?
                    if (appCompatTextView != null) {
                        missingId = R.id.rangesValues
                        val appCompatTextView2 = ViewBindings.findChildViewById(inflate, R.id.rangesValues) as AppCompatTextView?
                        if (appCompatTextView2 != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            return ItemWalletCardChartBinding(inflate as ConstraintLayout, lineChart, linearLayoutCompat, appCompatTextView, appCompatTextView2)
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
