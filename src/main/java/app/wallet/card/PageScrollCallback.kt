package app.wallet.card

/** The wallet card's transaction list reached its end: the next page is asked for. */
fun interface PageScrollCallback {
    fun onPageScrolled()
}
