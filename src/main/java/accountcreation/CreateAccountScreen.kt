/*
 * Compose UI for the create-account screen. CreateAccountContent builds a Scaffold with a bottom
 * bar and a body, and passes onEvent to both so user actions go back up to the caller.
 * CreateAccountInfoContent draws a fixed bordered card with two icon-and-text rows split by a
 * divider. Colors come from ThemeHost and AppColors, and images and strings come from numeric
 * resource ids.
 */
package accountcreation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The Create Account screen content.
 */
@Composable
fun CreateAccountContent(
    modifier: Modifier = Modifier,
    state: CreateAccountState,
    onEvent: (BaseEvent) -> Unit,
) {
    // The background is read from the current colorsProvider composition local, so it follows
    // whichever theme is provided above this composable.
    val t = ThemeHost.colorsProvider.current.background
    // The Scaffold's paddingValues go to the body so it can keep its content clear of the bottom
    // bar.
    Scaffold(
        modifier = modifier,
        bottomBar = { CreateAccountBottomBar(onEvent) },
        containerColor = t,
    ) { paddingValues ->
        CreateAccountBody(paddingValues, state, onEvent)
    }
}

/**
 * Takes no parameters and reads no state, so the card renders the same content every time.
 */
@Composable
fun CreateAccountInfoContent() {

    // Modifier order sets the layout: the first padding leaves a 16dp outer margin, border and
    // background share the 24dp rounded shape so the fill matches the outline, and the last
    // padding insets the content 8dp sideways and 16dp vertically inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, AppColors.border, RoundedCornerShape(24.dp))
            .background(AppColors.cardBackground, RoundedCornerShape(24.dp))
            .padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        // The two paddings combine to 8dp on each side and 4dp above and below the row.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes accessibility services skip the icon, which is
            // tinted with iconTint at 32dp.
            Image(
                painter = painterResource(2131231041),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(AppColors.iconTint),
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = stringResource(2131886870), color = AppColors.textPrimary, fontSize = 12.sp)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = stringResource(2131886869), color = AppColors.textSecondary, fontSize = 12.sp)
            }
        }
        // The 8dp spacers on each side of the 1dp divider, plus 4dp row padding on each side, put
        // 25dp between the two rows' content.
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131100763))
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131231062),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(AppColors.iconTint),
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = stringResource(2131887547), color = AppColors.textPrimary, fontSize = 12.sp)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = stringResource(2131887548), color = AppColors.textSecondary, fontSize = 12.sp)
            }
        }
        // This trailing spacer adds to the card's 16dp bottom padding, giving 24dp below the last
        // row.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
