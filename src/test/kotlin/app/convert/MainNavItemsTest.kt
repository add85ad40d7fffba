package app.convert

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MainNavItemsTest {

    @Test
    fun onlyTheSwapTabChangesWhenSwapIsGreyedOut() {
        val normal = mainNavItems(isSwapGreyedOut = false)
        val greyedOut = mainNavItems(isSwapGreyedOut = true)

        assertEquals(listOf(MainTab.HOME, MainTab.SWAP, MainTab.WALLET, MainTab.EARN), normal.map { it.menuId })
        assertEquals(normal.map { it.menuId }, greyedOut.map { it.menuId })
        assertNotEquals(normal[1], greyedOut[1])
        assertEquals(normal.filter { it.menuId != MainTab.SWAP }, greyedOut.filter { it.menuId != MainTab.SWAP })
    }
}
