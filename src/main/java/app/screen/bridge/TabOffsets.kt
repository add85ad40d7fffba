package app.screen.bridge

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Places the content under [tabPosition]'s tab, at its offset and width (the tab row's indicator offset). */
@Suppress("DEPRECATION")
fun Modifier.tabOffset(tabPosition: TabPosition): Modifier = with(TabRowDefaults) { tabIndicatorOffset(tabPosition) }

/** [modifier] tagged [tag] for tests (the compiled tab label's form of Modifier.testTag). */
fun tagged(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
