package app.staking.period

/**
 * A row of the staking period details list: the header or a detail line, keyed by [id].
 */
interface ListRowItem {
    val id: String
}
