/*
 * Immutable row of the dashboard market list, holding each figure both as a number and as display
 * text.
 */
package app.kyc2

import com.jalronex.application.R
import app.draw.ResourceId
import app.support.StateScreenKt

/**
 * The numeric and text fields are independent, so a copy that changes rateValue or changeValue
 * must also update rateText or changeText.
 */
data class Rate(
    val systemCode: String,
    val iconSource: StateScreenKt,
    val currencyName: String,
    val rateValue: Double,
    val rateText: String,
    val changeBackgroundColorId: Int,
    val changeValue: Double,
    val changeText: String
) {
    companion object {
        private val sampleRate = Rate(
            systemCode = "",
            iconSource = ResourceId(R.drawable.ic_logo_coin_large_aave_large),
            currencyName = "AAVE",
            rateValue = 310.35,
            rateText = "$310.35",
            changeBackgroundColorId = R.color.cornflower_blue,
            changeValue = 0.38,
            changeText = "+ 0.38%"
        )
    }
}
