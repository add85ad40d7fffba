/*
 * Binds a Chart model into a line chart item: it styles the chart, renders the model's line data
 * using the currency's minor unit, and shows a stub with a title and message when there is no
 * data. A copy of the last bound data is kept on the delegate. The next bind compares against it
 * to tell whether the data changed and passes that flag into the chart configuration.
 */
package app.wallet.ui

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.label.ChartConfig
import chart.ChartRenderer
import com.jalronex.application.databinding.ItemWalletCardChartBinding as ChartItemBinding
import app.support.resolveColor
import app.state5.Chart

class ChartItemDelegate(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> ChartItemBinding,
    viewType: Int
) : BindingAdapter<ChartItemBinding, Chart>(inflate, viewType) {
    
    // Items of the last bound chart, used to tell whether the data changed.
    var lastItems: MutableList<Any>? = null
    
    override fun bind(binding: ChartItemBinding, model: Chart) {
        val renderer = ChartRenderer()
        
        val color = binding.root.context.resolveColor(2131100549)
        
        // List equality compares elements in order. On the first bind lastItems is null, so the
        // flag is true.
        val changedBackground = lastItems != model.lineChartData
        
        ChartRenderer.configure(
            view = binding.lineChart,
            config = ChartConfig(
                lineColor = color,
                changedBackground = changedBackground
            ),
            endingCircleConfig = binding.lineChart.chartEndingCircleConfig,
            dashTileConfig = binding.lineChart.chartDashTileConfig,
            gradientConfig = binding.lineChart.gradientConfig,
            null
        )
        
        renderer.render(
            view = binding.lineChart,
            items = model.lineChartData,
            minorUnit = model.currency.minorUnit,
        )
        
        binding.stubContainer.isVisible = model.lineChartData.isEmpty()
        binding.stubTitle.setText(model.stubTitleStringId)
        binding.stubMessage.setText(model.stubMessageStringId)
        // Storing a copy keeps the next comparison unaffected by later changes to the model's own
        // list.
        lastItems = model.lineChartData.toMutableList()
    }
}
