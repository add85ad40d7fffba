/*
 * Turns a Play services Task into a suspending call, picks the devices endpoint for each
 * environment, and controls when stored cards need a CVV. isCvvEligible decides whether an
 * instrument's scheme requires a CVV. tokenizableFor checks that before it creates and caches a
 * component for each instrument reference. cvvRequiredScheme applies the same
 * normalize-then-lookup step to a PaymentMethod.
 */
package app.support2

import com.garvatro.components.interfaces.Environment
import com.jalronex.domain.enums.Environment as AppEnvironment
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.model.a_2
import com.garvatro.components.rememberme.model.f_2
import com.garvatro.components.ui.model.CardScheme
import app.callback.ContinuationCallback
import com.google.android.gms.tasks.Task
import app.support.CardSchemes
import java.util.concurrent.Executor
import storedcard.StoredCardController
import storedcard.StoredCardViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A task that is already complete answers without suspending: its exception first, then its
 * cancellation, then its result.
 */
suspend fun Task<Any?>.await(): Any? {
    if (isComplete) {
        val e = exception
        when {
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> return result
        }
    }
    // Otherwise this suspends until the completion listener resumes the continuation, directly on
    // the thread that completes the task.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Executor { it.run() }, ContinuationCallback(cont))
    }
}

// The backend.url setting (the stand-in backend on this machine) replaces either URL.
fun Environment.devicesUrl(): String = System.getProperty(AppEnvironment.BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: when (this) {
    // A property that is unset or blank falls back to the value for this environment.
    Environment.SANDBOX -> "https://devices.api.sandbox.garvatro.com"
    Environment.PRODUCTION -> "https://devices.api.garvatro.com"
}

suspend fun validateReference(
    reference: String?,
    tokenize: suspend (String) -> Boolean
): Boolean {
    // A null or blank reference returns false without calling tokenize.
    val ref = reference?.takeIf { it.isNotBlank() } ?: return false
    return tokenize(ref)
}

/**
 * Returns null when there is no repository, no instrument in the view state matches the reference,
 * or the instrument is not CVV-eligible. Otherwise the component is created once per reference and
 * cached in resolvedCards, so later calls get the same instance.
 */
internal fun StoredCardController.tokenizableFor(instrumentReference: String): TokenizableComponent<*>? {
    val factory = cardRepository ?: return null
    val instrument = (viewState.value as StoredCardViewState)
        .instruments.firstOrNull { it.instrumentReference == instrumentReference }
        ?: return null
    if (!isCvvEligible(instrument)) return null
    return resolvedCards.getOrPut(instrumentReference) {
        factory.create(
            instrument.scheme,
            instrument.schemeLocal,
            { onCvvStateChanged() }
        )
    }
}

fun PaymentMethod.cvvRequiredScheme(): CardScheme? {
    val raw = c.b ?: return null
    val name = CardSchemes.normalize(raw) ?: return null
    return CardSchemes.fromName(name)?.takeIf { it.cvvRequired }
}

/**
 * Only null or a_2.INSTANCE keeps default; any other f_2 yields rememberMe.
 */
fun resolveName(
    variant: f_2?,
    default: ComponentName
): ComponentName = when (variant) {
    a_2.INSTANCE, null -> default
    else -> PaymentMethodName.rememberMe
}

/**
 * Either name can qualify: schemeLocal is checked before scheme, null names are skipped, and any
 * stops at the first scheme whose cvvRequired is true.
 */
internal fun StoredCardController.isCvvEligible(instrument: StoredCardInstrument): Boolean {
    return cardRepository != null &&
            listOf(instrument.schemeLocal, instrument.scheme)
                .any { name ->
                    name?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }?.cvvRequired == true
                }
}
