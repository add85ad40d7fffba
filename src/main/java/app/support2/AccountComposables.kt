/*
 * Renders a bank-account selection sheet: a header with a close icon and description, then either
 * a shimmer placeholder while the account list is null or a lazy list of account rows ending in an
 * add-account row. None of these composables keeps its own state. Each draws from AccountsState
 * and the flags on each Account, and every tap is passed up through one onEvent callback as an
 * Event value (selection, removal, linking or close).
 */
package app.support2

import app.support.appClickable
import app.support.ComposeUtils.DrawIcon

import androidx.compose.foundation.border as drawBorder

import app.support.shimmer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.sellbankaccounts.Account
import app.support.asString
import app.account.AccountsState
import app.draw.ResourceId
import app.support.AppImage
import app.support.Gap as Space
import androidx.compose.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Draws one account row from the account's flags and reports selection or removal through onEvent.
 * The whole row and its remove label each have their own click handler, so this row raises two
 * different events.
 */
@Composable
fun AccountItemRow(
    modifier: Modifier = Modifier,
    index: Int,
    account: Account,
    onEvent: (Event) -> Unit,
) {
    // The border is applied before the padding, so the bottom line spans the full row including
    // its padding. The index-based tag tells rows apart, so the third row is tagged item_row_2.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBorder(1.dp, AppColors.divider, AppShapes.bottomLine)
            .appClickable {
                onEvent(Event.AccountSelected(account))
            }
            .padding(start = 8.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .testTag("item_row_$index"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Checked and unchecked checkbox drawables; the selected semantics also carry isSelected
        // for accessibility and tests.
        DrawIcon(
            if (account.isSelected) 2131231102 else 2131230895,
            modifier = Modifier
                .size(24.dp)
                .semantics { selected = account.isSelected }
                .testTag("checkbox_image"),
        )
        // The text column takes the remaining width and aligns its lines to the end edge, opposite
        // the checkbox.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = account.title.asString(),
                modifier = Modifier.testTag("item_title"),
                style = LocalAppTypography.current.title40,
            )
            Space(height = 4.dp)
            // The code joins the resource string and the account number directly, with no
            // separator of its own.
            Text(
                text = stringResource(2131887111) + account.number,
                modifier = Modifier.testTag("item_subtitle"),
                style = LocalAppTypography.current.body16,
            )
            // When isRemoveVisible is false, both the remove label and its 8dp gap are left out,
            // so the row is shorter.
            if (account.isRemoveVisible) {
                Space(height = 8.dp)
                Text(
                    text = stringResource(2131887665),
                    modifier = Modifier
                        .testTag("item_remove")
                        .appClickable {
                            onEvent(Event.RemoveAccountClicked(account))
                        },
                    style = LocalAppTypography.current.label12,
                    color = AppColors.danger,
                )
            }
        }
    }
}

/**
 * Draws a full-width block that raises LinkBankAccountClicked when tapped anywhere. It uses the
 * same divider border as the account rows. Both of its texts reuse the item_subtitle tag, so a
 * test lookup by that tag can match several nodes.
 */
@Composable
fun AddAccountButton(modifier: Modifier = Modifier, onEvent: (Event) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBorder(1.dp, AppColors.divider, AppShapes.bottomLine)
            .appClickable {
                onEvent(Event.LinkBankAccountClicked)
            }
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("add_account")
    ) {
        Text(
            text = stringResource(2131887440),
            modifier = Modifier.testTag("item_subtitle"),
            style = LocalAppTypography.current.body16,
        )
        Space(height = 16.dp)
        Row(
            modifier = Modifier.align(Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawIcon(2131231444)
            Space(width = 8.dp)
            Text(
                text = stringResource(2131887441),
                modifier = Modifier.testTag("item_subtitle"),
                style = LocalAppTypography.current.label12,
            )
        }
    }
}

/**
 * Uses the same border, padding and arrangement as AccountItemRow. The circle fills the checkbox
 * slot and the bars fill the title, subtitle and remove lines, giving a placeholder of matching
 * shape.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBorder(1.dp, AppColors.divider, AppShapes.bottomLine)
            .padding(start = 8.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(Modifier.size(24.dp).clip(CircleShape).shimmer())
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Box(Modifier.size(178.dp, 16.dp).clip(AppShapes.rounded).shimmer())
            Space(height = 6.dp)
            Box(Modifier.size(94.dp, 16.dp).clip(AppShapes.rounded).shimmer())
            Space(height = 6.dp)
            // The 30dp start padding is applied before clip and shimmer, so the shimmer bar is
            // inset from the start while the box still fills the column width.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .padding(start = 30.dp)
                    .clip(AppShapes.rounded)
                    .shimmer()
            )
        }
    }
}

/**
 * Builds the whole sheet from state: a null accounts list shows the loading placeholder, and a
 * non-null list shows the rows. Every child forwards its events through the same onEvent.
 */
@Composable
fun AccountSelectionContent(
    modifier: Modifier = Modifier,
    state: AccountsState,
    onEvent: (Event) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(2131887106),
                modifier = Modifier.testTag("title_text"),
                style = LocalAppTypography.current.heading30,
            )
            // The close icon uses the plain clickable modifier, not appClickable as the rows do.
            AppImage(
                ResourceId(2131231065),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onEvent(Event.CloseClicked) }
                    .testTag("close_image_button"),
            )
        }
        Space(height = 12.dp)
        Text(
            text = stringResource(2131887442),
            modifier = Modifier.testTag("description_text"),
            style = LocalAppTypography.current.body16,
        )
        // Null means the accounts are not loaded yet. An empty but non-null list takes the other
        // branch and shows only the add-account button.
        if (state.accounts == null) {
            Space(height = 16.dp)
            LoadingPlaceholder()
            Space(height = 16.dp)
        } else {
            // Zero spacing makes the rows touch, so only their bottom borders separate them. The
            // 16dp content padding is applied above and below the list.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // Each row gets its position in the list, which feeds that row's test tag.
                itemsIndexed(state.accounts.orEmpty()) { index, account ->
                    AccountItemRow(index = index, account = account, onEvent = onEvent)
                }
                // The add-account button always comes after all account rows, including when there
                // are no accounts.
                item {
                    AddAccountButton(onEvent = onEvent)
                }
            }
        }
    }
}

// Emits the latest values of both flows together.
fun <T1, T2> Flow<T1>.combineWith(flow: Flow<T2>): Flow<Pair<T1, T2>> =
    combine(this, flow) { first, second -> first to second }
