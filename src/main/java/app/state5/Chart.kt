/*
 * Chart list item: line-chart data, its fiat currency, and stub title and message ids.
 */
package app.state5

import com.jalronex.domain.entities.data.currency.Currency

data class Chart(
    val lineChartData: List<Any>,
    val currency: Currency.Fiat,
    val stubTitleStringId: Int,
    val stubMessageStringId: Int,
) : ListItem
