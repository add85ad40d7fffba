package app.actions3

/** The fiat wallet's menu row (add funds, move money, gift, send): it carries no data of its own. */
object MenuWalletItem
