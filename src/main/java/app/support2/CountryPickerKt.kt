/*
 * Shows a filterable country list whose rows are CountryItem entries, and runs an engine request
 * inside a job linked to both the request and the caller. The picker forwards its arguments to
 * FilteredListContent and ignores filter changes.
 */
package app.support2

import androidx.compose.runtime.Composable
import app.support.FilteredListContent
import callcontext.CALL_CONTEXT_MARKER
import callcontext.CallContextElement
import client.ClientEngine
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.CountryPickerType
import http.Request
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import picker.PickerState

@Composable
internal fun CountryPicker(
    selectedCountry: Country?,
    filteredCountries: List<Country>,
    onQueryChanged: (String) -> Unit,
    onCountrySelected: (Country) -> Unit,
    onDismiss: () -> Unit,
    type: CountryPickerType,
    state: PickerState,
) {
    FilteredListContent(
        selectedCountry = selectedCountry,
        filteredCountries = filteredCountries,
        onQueryChanged = onQueryChanged,
        onDismiss = onDismiss,
        onFilterChanged = {},
        countryPickerState = state,
        listItem = { country, selected ->
            CountryItem(
                country = country,
                selectedCountry = selectedCountry,
                pickerType = type,
                selected = selected,
                onCountrySelected = onCountrySelected,
                countryPickerState = state,
            )
        },
    )
}

@OptIn(InternalCoroutinesApi::class)
public suspend fun ClientEngine.fetchFromClient(request: Request): Any {
    // The call job is a child of the request's parent job, so cancelling that parent also cancels
    // the call.
    val callJob = Job(request.parentJob)
    val callContext = this.coroutineContext + callJob + CALL_CONTEXT_MARKER

    // Links the call job to the caller's job so that cancelling the caller cancels the call.
    val userJob = currentCoroutineContext()[Job]
    if (userJob != null) {
        // `onCancelling = true` fires as soon as the caller starts cancelling. A null cause means
        // normal completion, and the call is left running.
        val cleanupHandle = userJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Removes the handler from the caller's job once the call ends, so finished calls leave
        // nothing registered there.
        callJob.invokeOnCompletion { cleanupHandle.dispose() }
    }

    // `await` rethrows any failure from `executeRequest` to the caller.
    return async(callContext + CallContextElement(callContext)) {
        executeRequest(request)
    }.await()
}
