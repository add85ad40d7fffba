/*
 * Builds the edit-address screen with Compose. AddressEditRoute collects two state flows from
 * AddressEditViewModel and passes their values to EditAddressContent, together with the view
 * model's data and callbacks, so the content composable only receives plain values and lambdas.
 * EditAddressContent lays out a Scaffold with a collapsing top bar, a bottom bar and a lazy list
 * of field items. Navigation and finishing the Activity happen in lambdas created in the route.
 */
package address.ui

import address.country.CountryState
import address.edit.AddressEditViewModel
import address.state.AddressScreenState
import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import com.garvatro.address.model.AddressEditScreenStyle
import com.garvatro.address.model.ButtonViewItem
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * Edit address screen: top bar, scrollable list of address fields and a bottom button bar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
internal fun EditAddressContent(
    cardDesignState: AddressScreenState,
    item: ButtonViewItem,
    onAction: () -> Unit,
    onFieldChanged: (String) -> Unit,
    onBack: () -> Unit,
    enabled: Boolean,
    visible: Boolean,
    items: List<Any>,
    onSelect: (Int, String) -> Unit,
    onClose: () -> Unit,
    style: AddressEditScreenStyle,
) {
    // The top bar and the Scaffold's nestedScroll modifier share one scroll behavior, so scrolling
    // the list collapses the bar; if either side drops it, the bar stays fixed.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The bottom bar is laid out differently while the keyboard is shown
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val backgroundColor = Utils.toComposeColor(style.containerColor)
    // The root test tag is read from the label text of cardDesignState on each composition, and
    // imePadding adds bottom padding equal to the keyboard inset. The bottom bar's action is wired
    // to onClose, not onAction.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .testTag(cardDesignState.label.text.value)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            EditAddressTopBar(
                cardDesignState = cardDesignState,
                onAction = onAction,
                scrollBehavior = scrollBehavior,
                style = style
            )
        },
        bottomBar = {
            EditAddressBottomBar(imeVisible = imeVisible, item = item, onAction = onClose)
        },
        containerColor = backgroundColor,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .testTag("edit_address_screen"),
            userScrollEnabled = true,
        ) {
            // Items are typed Any, so editAddressItems decides how each row is drawn; enabled and
            // visible are passed through unchanged.
            editAddressItems(
                items = items,
                onSelect = onSelect,
                onFieldChanged = onFieldChanged,
                enabled = enabled,
                onBack = onBack,
                style = style,
                visible = visible
            )
        }
    }
}

@Composable
internal fun AddressEditRoute(
    navController: NavController,
    viewModel: AddressEditViewModel
) {
    // The context is captured so the top bar action can finish the hosting Activity; because of
    // the as? cast, that action does nothing when the context is not an Activity.
    val context = LocalContext.current
    // Each emission from either flow recomposes the route; countryState only makes visible true
    // when it equals CountryState.Loaded.
    val stateOutput by viewModel.stateOutput.collectAsState()
    val countryState by viewModel.countryState.collectAsState()
    EditAddressContent(
        cardDesignState = viewModel.selectedCountry,
        item = viewModel.buttonViewItem,
        onAction = { (context as? Activity)?.finish() },
        onFieldChanged = { route -> navController.navigate(route) },
        onBack = { navController.popBackStack() },
        enabled = stateOutput,
        visible = countryState == CountryState.Loaded,
        items = viewModel.fieldItems,
        onSelect = viewModel::onFieldValueChange,
        onClose = viewModel::onConfirmButtonClick,
        style = viewModel.screenStyle
    )
}
