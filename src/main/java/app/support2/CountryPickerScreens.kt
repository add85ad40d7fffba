package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.support.PickerSheets
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.CountryPickerType
import countrypicker.CountryPickerContent
import countrypicker.CountrySearchViewModel
import kotlin.reflect.KClass
import okhttp3.Request
import retrofit2.Invocation

@Composable
fun CountryPickerScreen(
    viewModel: CountrySearchViewModel,
    navController: NavController,
    type: CountryPickerType,
    selectedCountry: Country?,
    onCountrySelected: (Country) -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    PickerSheets(
        onDismiss = viewModel::onBottomSheetDismissed,
        navController = navController,
        primaryColor = viewModel.primaryColor,
        pageTitle = "address_country_picker_screen_type_${type.name}",
    ) {
        CountryPickerContent(
            viewModel = viewModel,
            uiState = uiState.value,
            selectedCountry = selectedCountry,
            type = type,
            onCountrySelected = onCountrySelected,
        )
    }
}

internal fun <T : Annotation> Request.withHeaderIfAnnotated(
    annotationClass: KClass<T>,
    headerName: String,
    valueProvider: () -> String,
): Request {
    // Retrofit tags each call with its Invocation. Requests built elsewhere have no tag and are
    // returned unchanged.
    val invocation = tag(Invocation::class.java)
    if (invocation?.method()?.getAnnotation(annotationClass.java) != null) {
        val value = valueProvider()
        // An empty value adds nothing. A non-empty one replaces any header of the same name.
        if (value.isNotEmpty()) {
            return newBuilder().header(headerName, value).build()
        }
    }
    return this
}
