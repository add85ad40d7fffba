/*
 * Copies a picked content URI into the files cache and uploads it as one multipart part through
 * the conversations API. The constructor stores the app id, user id, conversations API,
 * expectations API and file client in untyped slots. appId, appUserId and api read those slots
 * back by cast. cacheContentUri names the cache file after the URL-safe Base64 of the source name,
 * copies the content only when that file is absent, and builds the request body from it. It
 * deletes the cached file once the upload returns or throws.
 */
package app.core.lambda

import android.net.Uri
import android.util.Base64
import app.conversation.ConversationsApi
import conversations.UploadRequest
import conversations.UploadResponse
import conversationsapi.ExpectationsApi
import filestore.RestClientFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer
import okio.sink
import okio.source

/**
 * The project kind of app.core.TaggedHolder (a merged class whose other kinds are library code;
 * it stays out of the build): 17, the chat user's REST client (the app, the user, the
 * conversations API and the files it uploads), with the same slots and body.
 */
internal class TaggedHolder(
    appId: String,
    appUserId: String,
    sunshineConversationsApi: ConversationsApi,
    endUserExpectationsApi: ExpectationsApi,
    restClientFiles: RestClientFiles
) {
    val kind: Int = 17
    /**
     * The slots are Any? vars, so every read casts. If a slot is set to a value of another type,
     * the typed getters and cacheContentUri throw ClassCastException.
     */
    var primary: Any? = appId
    var secondary: Any? = appUserId
    var tertiary: Any? = sunshineConversationsApi
    var quaternary: Any? = endUserExpectationsApi
    var extra: Any? = restClientFiles

    /** The slots under the names ConversationRepository reads them by. */
    val appId: String
        get() = primary as String
    val appUserId: String
        get() = secondary as String
    val api: ConversationsApi
        get() = tertiary as ConversationsApi

    suspend fun cacheContentUri(authorization: String, conversationId: String, upload: UploadRequest): UploadResponse {
        val files = extra as RestClientFiles
        val source = upload.file
        val uri = source.uri
        val name = source.name
        // An existing file with the same encoded name is reused without copying, so two uploads
        // whose sources share a name use one cache file.
        val cacheFile = try {
            // URL_SAFE swaps '+' and '/' for '-' and '_', so the encoded name's alphabet holds no
            // path separator.
            val fileName = Base64.encodeToString(name.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
            val file = File(files.cacheDir(), fileName)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
                // openInputStream gives null when the provider cannot open the URI. That case
                // becomes an IOException, so the catch below removes the empty file just created.
                val stream = files.context.contentResolver.openInputStream(Uri.parse(uri))
                    ?: throw IOException("Content resolver failed to find source for $uri")
                // use closes both the source and the sink even if writeAll throws. The stream is
                // opened with append false, so any bytes already in the file are replaced.
                stream.source().buffer().use { bufferedSource ->
                    FileOutputStream(file, false).sink().buffer().use { bufferedSink ->
                        bufferedSink.writeAll(bufferedSource)
                    }
                }
            }
            file
        } catch (error: Exception) {
            // Any failure deletes the file of the same encoded name and rethrows, so a partly
            // written copy is not picked up by the next call's exists check.
            val fileName = Base64.encodeToString(name.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
            File(files.cacheDir(), fileName).delete()
            throw error
        }
        // A null or unparseable mimeType gives a body with no media type.
        val body = cacheFile.asRequestBody(source.mimeType?.toMediaTypeOrNull())
        val api = tertiary as ConversationsApi
        val appId = primary as String
        // The part is named "source" and carries the original file name, not the encoded one.
        val part = MultipartBody.Part.createFormData("source", source.name, body)
        val response = try {
            api.uploadFile(authorization, appId, conversationId, upload.author, upload.metadata, part)
        } finally {
            // the cached copy is only needed while uploading
            val cached = extra as RestClientFiles
            // The same encoded name is worked out again from upload.file.name, so the delete
            // targets the file cacheFile points at.
            val fileName = Base64.encodeToString(upload.file.name.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
            File(cached.cacheDir(), fileName).delete()
        }
        return response
    }
}
