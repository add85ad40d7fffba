/*
 * Renders a payment-method list backed by a MethodSelectionViewModel, and also holds JSON parsing,
 * content conversion and asset caching helpers. The entry composable resolves the ViewModel from
 * the composition's store owner and hands it to the private content composable, which reads the
 * current selection and draws the list under the caller's layout direction and resources. Asset
 * JSON becomes an AssetConfig, and caching prunes older versioned files before downloading or
 * reusing the current one. The body reader tries Ktor converters in order until one yields a value
 * or the channel is drained.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.activity.contract.AvailableMethodList
import app.assets.AssetConfig
import app.assets.AssetRegistry
import app.tensor.TensorShapes
import app.diagnostics.CrashReporter
import app.dispatch.MultiComponentHolder
import app.download.AssetDownloadTask
import app.payment.selection.MethodSelectionViewModel
import app.payment.selection.MethodSelectionViewModelFactory
import app.payment.state.SelectedPaymentComponent
import app.payment.ui.PaymentMethodsContent
import app.ui.theme.AppTheme
import app.auth.state.FloatAction
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a factory carrying the shared selection holder and the cancel and result callbacks, then
 * resolves the ViewModel under viewModelKey and renders the list with it.
 */
@Composable
fun showMethodSelection(
    selection: MultiComponentHolder<String>,
    viewModelKey: String,
    components: AvailableMethodList,
    style: AppTheme,
    context: Context,
    layoutDirection: LayoutDirection,
    translations: Map<String, String>?,
    onMethodSelected: FloatAction,
    onCancel: (() -> Unit)?,
    onResult: ((Any?) -> Unit)?,
) {
    val factory = MethodSelectionViewModelFactory(selection, onCancel, onResult)
    // Throws IllegalStateException with this message when the composition provides no owner, so
    // this composable can only run where one has been supplied.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners with a default factory contribute their own creation extras; any other owner gets
    // empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = ViewModelHelpers.obtainViewModel(
        MethodSelectionViewModel::class,
        owner,
        viewModelKey,
        factory,
        extras,
    )
    showMethodSelectionContent(
        components = components,
        style = style,
        viewModel = viewModel,
        context = context,
        layoutDirection = layoutDirection,
        translations = translations,
        onMethodSelected = onMethodSelected,
    )
}

@Composable
private fun showMethodSelectionContent(
    components: AvailableMethodList,
    style: AppTheme,
    viewModel: MethodSelectionViewModel,
    context: Context,
    layoutDirection: LayoutDirection,
    translations: Map<String, String>?,
    onMethodSelected: FloatAction,
) {
    // Read on each recomposition; it is null when the holder is empty or holds something other
    // than a SelectedPaymentComponent.
    val selectedName = (viewModel.selection.get() as? SelectedPaymentComponent)?.name
    val backgroundColor = style.colors.background
    val accentColor = style.colors.primary
    val shape = style.shape
    // Overrides layout direction and resources for this subtree only, so the list follows the
    // given direction and context rather than the host's.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection,
        LocalResources provides context.resources,
    ) {
        // The ViewModel itself is passed as the selection listener, while clicks go separately to
        // onMethodSelected.
        PaymentMethodsContent(
            backgroundColor = backgroundColor,
            accentColor = accentColor,
            shape = shape,
            paymentMethods = components,
            context = context,
            translations = translations,
            selectedName = selectedName,
            onSelect = viewModel,
            onClick = onMethodSelected,
            styles = style,
        )
    }
}

/**
 * Returns null for null input, or when use_case, asset_uri, version_id or thresholds is missing or
 * mistyped, because the outer catch turns those exceptions into null; rules_uri alone is optional.
 */
private fun parseAssetConfig(object_: JSONObject?): AssetConfig? {
    if (object_ == null) return null
    return try {
        val useCase = object_.getString("use_case")
        val assetUri = object_.getString("asset_uri")
        val rulesUri = object_.optString("rules_uri", null)
        val versionId = object_.getInt("version_id")
        val registry = AssetRegistry
        val thresholdsArray = object_.getJSONArray("thresholds")
        // Thresholds are parsed only while CrashReporter does not report AssetRegistry as
        // disabled; any Throwable during parsing is reported against AssetRegistry and gives null
        // thresholds, but the config is still built.
        val thresholds: FloatArray? = if (!CrashReporter.isDisabled(AssetRegistry::class.java)) {
            try {
                if (!CrashReporter.isDisabled(registry) && thresholdsArray != null) {
                    try {
                        val values = FloatArray(thresholdsArray.length())
                        for (index in 0 until thresholdsArray.length()) {
                            // Entries that cannot be read are left at 0
                            try {
                                // Each entry is read as a string and then parsed, so ["0.5", 0.7]
                                // gives [0.5, 0.7]. A non-numeric string throws
                                // NumberFormatException, which the outer Throwable catch reports,
                                // nulling the whole array.
                                values[index] = thresholdsArray.getString(index).toFloat()
                            } catch (_: JSONException) {
                            }
                        }
                        values
                    } catch (e: Throwable) {
                        CrashReporter.report(registry, e)
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                CrashReporter.report(AssetRegistry::class.java, e)
                null
            }
        } else {
            null
        }
        AssetConfig(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (_: Exception) {
        null
    }
}

/**
 * Returns the first non-null converter result in list order.
 */
private suspend fun readConvertedBody(
    converters: ArrayList<ContentConverter>,
    body: ByteReadChannel,
    typeInfo: TypeInfo,
    charset: Charset,
): Any {
    val result = converters.asFlow()
        .map { converter -> converter.deserialize(charset, typeInfo, body) }
        .firstOrNull { it != null || body.isClosedForRead }
    if (result == null) {
        // No converter handled the content: hand back the unread channel
        if (!body.isClosedForRead) {
            return body
        }
        // With the channel drained and no result, a nullable target type yields NullBody and a
        // non-null type throws ContentConvertException.
        val kotlinType = typeInfo.kotlinType
        if (kotlinType == null || !kotlinType.isMarkedNullable) {
            throw ContentConvertException("No suitable converter found for $typeInfo", null)
        }
        return NullBody
    }
    return result
}

/**
 * Deletes stale versions of the master's use case from the asset directory, then passes the
 * current file with slaves to AssetRegistry.onMasterFileReady, downloading it first when needed.
 */
fun cacheAssetFiles(master: AssetConfig, slaves: ArrayList<AssetConfig>) {
    val useCaseName = master.useCase
    val versionId = master.versionId

    val assetDir = TensorShapes.assetDirectory()
    if (assetDir != null) {
        val existingFiles = assetDir.listFiles()
        if (existingFiles != null && existingFiles.isNotEmpty()) {
            val prefix = "${useCaseName}_$versionId"
            for (file in existingFiles) {
                val name = file.name
                // With useCase "ocr" and versionId 3 the prefix is "ocr_3": "ocr_2" is deleted,
                // "ocr_3" stays, and files of other use cases are left alone.
                if (name.startsWith(useCaseName) && !name.startsWith(prefix)) {
                    file.delete()
                }
            }
        }
    }

    val cacheKey = "${master.useCase}_$versionId"
    val assetUrl = master.assetUri
    val callback = AssetDownloadTask.Callback { file -> AssetRegistry.onMasterFileReady(file, slaves) }
    // Named with the same useCase_versionId form as the kept prefix, so the current file survives
    // the pruning above.
    val assetFile = File(TensorShapes.assetDirectory(), cacheKey)
    // The callback runs right away when the file already exists or there is no asset URI, in the
    // latter case with a path that may not exist; otherwise it is handed to the download task.
    if (assetUrl != null && !assetFile.exists()) {
        AssetDownloadTask(assetUrl, assetFile, callback)
            .execute(*arrayOfNulls<String>(0))
    } else {
        callback.onDownloaded(assetFile)
    }
}
