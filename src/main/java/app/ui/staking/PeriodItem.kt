package app.ui.staking

import app.keyboard.StringResource

/** periodUuid равен null для текущего периода, тогда id берётся из stakingUuid */
data class PeriodItem(
    val stakingUuid: String,
    val periodUuid: String?,
    val nameProvider: StringResource,
    val date: String,
    val earnedCrypto: String,
    val earnedFiat: String) : ListItem {
    /**
     * Body property, so it is left out of equals and copy. It is derived from constructor fields,
     * so it stays consistent.
     */
    val itemId = periodUuid ?: stakingUuid
    override val id: String
        get() = itemId
}
