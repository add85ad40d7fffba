package buysell

/** The exchange host's callbacks from its buy/sell and swap screens, under the name the host implements them by. */
typealias BuySellListener = exchange2.BuySellFragment.OnActionListener
