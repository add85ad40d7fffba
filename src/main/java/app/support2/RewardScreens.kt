/*
 * Draws a rounded reward row over a tinted pattern background, and picks a browser package that
 * can host Custom Tabs. rewardRow stacks a pattern image sized to the box under a row of icon,
 * label and value. findCustomTabsPackage lists the apps that handle a plain web VIEW intent and
 * keeps those whose package also resolves the Custom Tabs service action. It then returns one
 * preferred package name, the first match, or null. The two functions share no state.
 */
package app.support2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.support.AppText
import app.support.IconComponents
import app.support.PatternImageUtils
import app.support.ShapeModifiers
import app.draw.ResourceId

object RewardScreens {
    @Composable
    fun rewardRow(modifier: Modifier, text: String, value: String) {
        Box(modifier = ShapeModifiers.withShape(modifier, RoundedCornerShape(20.dp))) {
            // matchParentSize makes the pattern take the size the Row gives the Box, so the
            // background never enlarges the row itself.
            PatternImageUtils.patternImage(
                modifier = Modifier.matchParentSize(),
                backgroundColor = LocalAppColors.current.surface,
                image = ResourceId(2131231422),
                tint = LocalAppColors.current.accent,
                scale = 2.0f
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(4.dp))
                IconComponents.renderIcon(ResourceId(2131231095), Modifier.padding(vertical = 4.dp).size(28.dp))
                Spacer(Modifier.width(4.dp))
                AppText(text = text, style = LocalAppTypography.current.label14)
                Spacer(Modifier.width(4.dp))
                AppText(
                    text = value,
                    modifier = Modifier.testTag("treasure_hunt_onboarding_reward_amount"),
                    style = LocalAppTypography.current.body16Medium
                )
                Spacer(Modifier.width(12.dp))
            }
        }
    }

    @JvmStatic
    fun findCustomTabsPackage(activity: FragmentActivity): String? {
        // The generic http URL is only used to ask which apps can open web links; the shown code
        // never loads it.
        val intent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
        val packageManager = activity.packageManager
        val resolvedActivities = packageManager.queryIntentActivities(intent, 0)
        val packages = ArrayList<String>()
        for (info in resolvedActivities) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A browser counts only if its own package also answers the Custom Tabs service
            // action; a non-null resolveService result means it does.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packages.add(info.activityInfo.packageName)
            }
        }
        // Prefer Chrome, otherwise the first browser that supports Custom Tabs
        if (packages.contains("com.android.chrome")) {
            return "com.android.chrome"
        }
        if (packages.isNotEmpty()) {
            // With no preferred package present, the result follows the order returned by
            // queryIntentActivities, so the chosen browser can differ between devices.
            return packages[0]
        }
        // Null covers both no browser at all and browsers without Custom Tabs support, so callers
        // must handle it.
        return null
    }
}
