package app.ui.pager

/** [WalletPickerCoinState.copy] under the names the picker's view model gives its fields. */
fun WalletPickerCoinState.copy(
    items: List<PagerItem> = list,
    currentPage: Int = selectedPage,
    pageCounter: String = stepsText,
): WalletPickerCoinState = copy(list = items, selectedPage = currentPage, stepsText = pageCounter)
