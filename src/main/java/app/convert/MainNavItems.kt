package app.convert

import navbar.ComposeNavBarItem

/**
 * The main screen's bottom navigation items (NavigationItemsUpdater's kind 0, the project's part of
 * that merged class): tab order is always HOME, SWAP, WALLET, EARN. Only the SWAP ids change with
 * the greyed-out flag.
 */
fun mainNavItems(isSwapGreyedOut: Boolean): List<ComposeNavBarItem> = buildList {
    add(ComposeNavBarItem(MainTab.HOME, 2131887166, 2131231365))
    if (isSwapGreyedOut) {
        add(ComposeNavBarItem(MainTab.SWAP, 2131888095, 2131231529))
    } else {
        add(ComposeNavBarItem(MainTab.SWAP, 2131886956, 2131231110))
    }
    add(ComposeNavBarItem(MainTab.WALLET, 2131888306, 2131231545))
    add(ComposeNavBarItem(MainTab.EARN, 2131886925, 2131231070))
}
