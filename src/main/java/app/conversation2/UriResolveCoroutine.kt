/*
 * Turns the restored upload URIs in the screen state into FileUpload records and hands the list to
 * the view model with the conversation id from the RestoreUploads action. Each file's name and
 * size come from the content resolver, and its MIME type from the URI.
 */
package app.conversation2

import android.database.Cursor
import android.net.Uri
import app.action.UiAction
import app.upload.FileUpload
import checkout.policy.OrderPolicyScreens
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resolveUris(
    viewModel: ConversationViewModel,
    conversationItem: UiAction
) {
    viewModel.savedState.put(emptyList<String>(), "RESTORED_URIS_KEY")
    val uriStrings = viewModel.screenStateReadOnly.value.restoredUris
    val collected = ArrayList<FileUpload>()
    for (uriStr in uriStrings) {
        val resolver = viewModel.uploadFileResourceProvider
        val contentUri = Uri.parse(uriStr)
        // A null cursor, an empty cursor or a missing column leaves the defaults. For example, a
        // provider without a _size column yields a FileUpload with size 0 and whatever name it did
        // report.
        val cursor: Cursor? = resolver.context.contentResolver.query(contentUri, null, null, null, null)
        var fileName = ""
        var fileSize = 0L
        cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex("_display_name")
                if (nameIndex >= 0) fileName = it.getString(nameIndex) ?: ""
                val sizeIndex = it.getColumnIndex("_size")
                if (sizeIndex >= 0) fileSize = it.getLong(sizeIndex)
            }
        }
        val mimeType = OrderPolicyScreens.getMimeTypeFromUrl(contentUri)
        val info = FileUpload(
            fileSize,
            contentUri.toString(),
            fileName,
            mimeType
        )
        collected.add(info)
    }
    viewModel.handleLoadedResult(this, collected, (conversationItem as RestoreUploads).conversationId)
}
