/*
 * Turns each incoming Action into an ActionResult by dispatching on its type to a handler method.
 * Each handler delegates to the conversation processor, the realtime client, the metadata holder
 * or the attachment downloader. handle moves all of this work onto the IO dispatcher. Most
 * network-facing calls are wrapped in authenticationErrorHandler.execute. Handlers with a try
 * block convert the exceptions they expect into a typed result holding a Failure, or into
 * NoOpResult, and every broad Exception catch rethrows CancellationException. Attachment downloads
 * are either reused from the app's external documents folder or enqueued with the platform
 * DownloadManager and tracked on the downloader's own scope.
 */
package app.conversation4

import action.AccountDownloadAction
import action.Action
import action.ActionHandler
import action.ActionLike
import app.core.ActionResult
import app.action.ActivityEventReceived
import app.action.AlreadyLoggedInResult
import app.action.AttachmentDownloadStarted
import action.ChannelAction
import action.ChannelSubscriptionResult
import action.ConnectAction
import app.action.ConversationAddedResult
import action.ConversationLoaded
import action.CreateConversationAction
import action.CreateUserAction
import action.CreateUserResult
import action.DeleteConversationAction
import action.DeleteConversationResult
import action.DeleteMessageAction
import action.DeleteMessageResult
import action.DisconnectAction
import action.DisconnectResult
import action.DownloadAction
import action.FetchTokenStatusAction
import action.FetchUpdateAction
import action.GetCurrentUserAction
import action.ItemsMarkedAsRead
import action.LoadConversationAction
import action.LoginResult
import app.action.LoginUser
import action.MembersAction
import action.MessageEventAction
import action.MessageEventResult
import action.MessageFetchAction
import action.MetadataAction
import action.MetadataResult
import action.NoOpResult
import app.action.OpenAttachmentFromFile
import action.PendingAction
import action.ProactiveAction
import action.ProactiveMessageResult
import action.ReactionAction
import action.ReactionUpdated
import action.ReadAction
import action.ResendAction
import action.ResendResult
import app.fiat.RetryAction
import action.RetryResult
import action.SendMessageAction
import app.action.SendMessageResult
import action.SendRequestAction
import action.StatusAction
import action.StatusResult
import action.StatusUpdateAction
import action.StatusUpdateResult
import action.SubscribeAction
import action.SyncAction
import action.SyncResult
import action.TokenStatusResult
import action.TypingAction
import action.TypingSent
import action.UploadAction
import action.UploadResult
import app.action.UserAccessRevoked
import action.UserInfoLoaded

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import attachment.DownloadEnqueued
import attachment.DownloadPending
import attachment.DownloadedFile

import app.core2.JwtExpiry

import connectivity.ConnectivityObserverLike

import connection.ConnectionStatus
import core.Failure
import core.Success

import app.attachment.AttachmentDownloader

import errors.AccessRevokedException
import app.authentication.error.AuthenticationException
import errors.ConversationClosedException
import errors.ConversationNotFoundException
import errors.InvalidJwtException
import errors.MessageNotFoundException
import errors.ProactiveMessageNotFoundException
import errors.UserAlreadyLoggedInException
import errors.UserNotFoundException

import java.io.File

import app.core2.JwtDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import media.MimeTypeResolver

import metadata.TaggedHolder

import app.conversation.model.MessageContent
import model.MessageStatus
import model.requiresAuthorization
import model.resolveMessage

import network.HttpException

import app.realtime.RealtimeClient

import app.conversation5.ConversationProcessor

import support.AuthHeaders
import support.DownloadResult
import app.support2.ResultUnwrapper

import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state of its own. Every handler reads and writes through these collaborators,
 * so results depend on the shared stores reached through userStore and storage.
 */
internal class ConversationActionHandler(
    private val userActionProcessorRepository: ConversationProcessor,
    private val sunCoFayeClient: RealtimeClient,
    private val metadataManager: TaggedHolder,
    private val attachmentDownloader: AttachmentDownloader,
    private val authenticationErrorHandler: AuthErrorHandler,
    private val connectivityObserver: ConnectivityObserverLike,
) : ActionHandler {

    /**
     * The whole dispatch runs inside withContext(Dispatchers.IO), so every handler, including the
     * file-system checks in downloadAttachment, runs off the caller's thread. The when is used as
     * a value with no else branch, so a new Action subtype needs a matching branch here before
     * this compiles.
     */
    override suspend fun handle(action: Action): ActionResult =
        withContext(Dispatchers.IO) {
            // Branches are tried in order, so an action that is an ActionLike is forwarded even if
            // it also matches a later type.
            when (action) {
                is ActionLike -> forwardAction(action)
                // ConnectAction, GetCurrentUserAction, DisconnectAction and FetchTokenStatusAction
                // are matched by equality rather than with is.
                ConnectAction -> connect()
                is SendRequestAction -> sendRequest(action)
                is FetchUpdateAction -> fetchUpdate(action)
                is AccountDownloadAction -> handleDownload(action)
                is SyncAction -> syncConversation(action)
                is SubscribeAction -> subscribeToChannel(action)
                is StatusAction -> fetchMessageStatus(action)
                is LoadConversationAction -> loadConversation(action)
                is TypingAction -> sendTyping(action)
                is MessageFetchAction -> fetchMessage(action)
                is PendingAction -> checkPending(action)
                is MembersAction -> syncMembers(action)
                is CreateUserAction -> createUser(action.name)
                is DeleteConversationAction -> deleteConversation(action.id)
                is ChannelAction -> subscribeChannel(action)
                is MessageEventAction -> handleMessageEvent(action)
                is DownloadAction -> downloadAttachment(action)
                is MetadataAction -> getMetadata(action)
                is UploadAction -> uploadFile(action)
                is ProactiveAction -> loadProactiveMessage(action)
                GetCurrentUserAction -> getCurrentUser()
                is StatusUpdateAction -> updateUserStatus(action)
                is SendMessageAction -> sendMessage(action)
                is LoginUser -> startSession(action)
                DisconnectAction -> disconnect()
                is ReadAction -> markConversationRead(action)
                is ReactionAction -> updateReaction(action)
                is CreateConversationAction -> createConversation(action)
                is DeleteMessageAction -> deleteMessage(action)
                FetchTokenStatusAction -> fetchTokenStatus()
                is ResendAction -> resendMessage(action)
                is RetryAction -> retryRequest(action)
            }
        }

    /**
     * Hands the payload of the action to the user info store.
     *
     * @param action The action carrying the payload.
     */
    suspend fun forwardAction(action: ActionLike): ActionResult {

        // The wrapped action.action is passed on, not the ActionLike itself. Nothing the store
        // returns reaches the caller.
        userActionProcessorRepository.storage.userInfo.process(action.action)
        return NoOpResult
    }

    /**
     * Connects the faye client when it is disconnected and the user has
     * conversations; otherwise the connection attempt is skipped.
     */
    suspend fun connect(): ActionResult {

        // The ping check runs first on every call, whether or not a connection is then attempted.
        connectivityObserver.checkIfPingable()
        // Both conditions must hold. For example, a DISCONNECTED client whose user has zero
        // subscribed channels skips the connect. Any status other than DISCONNECTED also skips it,
        // even when channels exist.
        if (sunCoFayeClient.cachedStatus.value == ConnectionStatus.DISCONNECTED &&
            userActionProcessorRepository.userStore.getUserMetadata().subscribedChannels.isNotEmpty()
        ) {
            // The connection is only started here. Its outcome is not reported, because the result
            // is NoOpResult on both paths.
            sunCoFayeClient.connect()
            return NoOpResult
        }
        // The skip message is built but not used further.
        ("\"Skipping connection attempt as the faye client is ${sunCoFayeClient.cachedStatus.value}.\n" +
            "                    |User has ${userActionProcessorRepository.userStore.getUserMetadata().subscribedChannels.size} conversations.\n").trimMargin()
        return NoOpResult
    }

    /**
     * Runs the request with authentication error handling. Any failure
     * results in [NoOpResult].
     *
     * @param action An action describing which operation is performed.
     */
    suspend fun sendRequest(action: SendRequestAction): ActionResult =
        try {

            // The result is whatever the processor's sendRequest returns through execute.
            authenticationErrorHandler.execute { userActionProcessorRepository.sendRequest(action) }
        } catch (e: HttpException) {

            // HTTP errors and other non-cancellation errors both end as NoOpResult. The caller
            // therefore receives the same value for a failure as for a request that produced
            // nothing.
            NoOpResult
        } catch (e: Exception) {

            // Cancellation is rethrown so the coroutine calling handle still stops. Without this
            // check it would be absorbed into NoOpResult like any other error.
            if (e is CancellationException) throw e

            NoOpResult
        }

    /**
     * Runs the update with authentication error handling. Any failure
     * results in [NoOpResult].
     *
     * @param action An action describing which operation is performed.
     */
    suspend fun fetchUpdate(action: FetchUpdateAction): ActionResult =
        try {

            // Uses the same error policy as sendRequest.
            authenticationErrorHandler.execute { userActionProcessorRepository.fetchUpdate(action) }
        } catch (e: HttpException) {

            NoOpResult
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            NoOpResult
        }

    /**
     * Handles the download according to its current status. A missing user
     * results in [NoOpResult].
     *
     * @param action An action describing which operation is performed.
     */
    private suspend fun handleDownload(action: AccountDownloadAction): ActionResult =
        try {

            // A DownloadPending status goes to retryDownload; every other status is passed to
            // updateDownloadStatus.
            if (action.status is DownloadPending) {
                authenticationErrorHandler.execute { userActionProcessorRepository.retryDownload(action) }
            } else {
                authenticationErrorHandler.execute { userActionProcessorRepository.updateDownloadStatus(action) }
            }
        } catch (e: UserNotFoundException) {

            NoOpResult
        }

    private suspend fun syncConversation(action: SyncAction): ActionResult {

        // The stored user metadata is compared with the action's user before anything is changed.
        val subscribedChannelsResponse = userActionProcessorRepository.userStore.getUserMetadata()

        // A matching id returns early, without uploading metadata or reading the token.
        if (subscribedChannelsResponse.id == action.user.id) {
            return NoOpResult
        }

        // Reached only when the stored id differs from the action's user id.
        userActionProcessorRepository.userStore.uploadUserMetadata(
            showChannels = true
        )

        // Metadata is read a second time, after the upload, rather than reused from the first
        // read. A null token gives NoOpResult instead of a SyncResult.
        val authToken = userActionProcessorRepository.userStore.getUserMetadata().authToken
        if (authToken != null) {
            return SyncResult(authToken)
        }
        return NoOpResult
    }

    private suspend fun subscribeToChannel(action: SubscribeAction): ActionResult =
        try {

            // Any non-cancellation failure becomes NoOpResult, as in sendRequest.
            authenticationErrorHandler.execute { userActionProcessorRepository.subscribeToChannel(action) }
        } catch (e: HttpException) {

            NoOpResult
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            NoOpResult
        }

    private suspend fun fetchMessageStatus(action: StatusAction): ActionResult {
        // The id is captured before the try so that both failure branches can report which status
        // lookup failed.
        val id = action.id
        return try {
            authenticationErrorHandler.execute { userActionProcessorRepository.fetchMessageStatus(id) }
        } catch (e: HttpException) {

            // Failures are reported as a StatusResult carrying the Failure and the same id, not as
            // NoOpResult.
            StatusResult(Failure(e), id)
        } catch (e: Exception) {

            if (e !is CancellationException) {

                StatusResult(Failure(e), id)
            } else throw e
        }
    }

    private suspend fun loadConversation(action: LoadConversationAction): ActionResult {
        // The value returned by getEverythingItem is not passed on. ConversationLoaded carries
        // only the channel id.
        userActionProcessorRepository.storage.userInfo.getEverythingItem(action.channelId)
        return ConversationLoaded(action.channelId)
    }

    private suspend fun sendTyping(action: TypingAction): ActionResult {
        // There is no try block here, so an exception from sendTypingIndicator propagates out of
        // handle instead of producing TypingSent.
        userActionProcessorRepository.storage.userInfo.sendTypingIndicator(action.channelId)
        return TypingSent(action.channelId)
    }

    private suspend fun fetchMessage(action: MessageFetchAction): ActionResult =
        try {

            // The conversation returned for the message id is paired with that same id in the
            // result.
            val conversation = userActionProcessorRepository.processActivityEvent(action.messageId)
            ActivityEventReceived(action.messageId, conversation)
        } catch (e: Exception) {

            // Any non-cancellation error yields NoOpResult, and the message id is dropped.
            if (e !is CancellationException) {

                NoOpResult
            } else throw e
        }

    private suspend fun checkPending(action: PendingAction): ActionResult {
        // The queue check receives null, and no field of the action is read.
        userActionProcessorRepository.storage.messageQueue.checkPendingMessageQueue(null)
        return NoOpResult
    }

    private suspend fun syncMembers(action: MembersAction): ActionResult {
        // Members are fetched for the channel, but the result is NoOpResult regardless of what the
        // fetch returns.
        userActionProcessorRepository.storage.messageQueue.fetchAllMembers(action.channelId)
        return NoOpResult
    }

    private suspend fun createUser(name: String): ActionResult =
        try {
            // The dispatcher passes only the name. Errors are wrapped in CreateUserResult(Failure)
            // so the caller still gets a typed result.
            authenticationErrorHandler.execute { userActionProcessorRepository.createUser(name) }
        } catch (e: HttpException) {

            CreateUserResult(Failure(e))
        } catch (e: Exception) {

            if (e !is CancellationException) {

                CreateUserResult(Failure(e))
            } else throw e
        }

    private suspend fun deleteConversation(id: String): ActionResult =
        try {
            // Unlike the network handlers above, this call is not wrapped in
            // authenticationErrorHandler. On success the deleted id is returned inside Success.
            userActionProcessorRepository.deleteConversation(id)
            DeleteConversationResult(Success(id))
        } catch (e: UserNotFoundException) {

            // A missing user produces the same Failure result as the generic branch below.
            DeleteConversationResult(Failure(e))
        } catch (e: Exception) {

            if (e !is CancellationException) {

                DeleteConversationResult(Failure(e))
            } else throw e
        }

    private suspend fun subscribeChannel(action: ChannelAction): ActionResult =
        try {
            // Passes the channel id, kind and metadata through unchanged. The refreshed
            // conversation is wrapped in Success.
            val conversation = userActionProcessorRepository.refreshMultiplexChannelSubscription(
                action.channelId,
                action.kind,
                action.metadata,
            )
            ChannelSubscriptionResult(Success(conversation))
        } catch (e: UserNotFoundException) {

            ChannelSubscriptionResult(Failure(e))
        } catch (e: Exception) {

            if (e !is CancellationException) {

                ChannelSubscriptionResult(Failure(e))
            } else throw e
        }

    private suspend fun handleMessageEvent(action: MessageEventAction): ActionResult {
        val failure = try {
            // A successful execute returns straight out of the function. Only a caught exception
            // reaches the code after the try, as a Failure.
            return authenticationErrorHandler.execute { userActionProcessorRepository.messageEventReceived(action) }
        } catch (e: AccessRevokedException) {
            // AccessRevokedException, AuthenticationException and HttpException are each caught
            // separately, but all become Failure(e), exactly as in the generic branch.
            Failure(e)
        } catch (e: AuthenticationException) {
            Failure(e)
        } catch (e: HttpException) {
            Failure(e)
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            Failure(e)
        }
        // The user metadata is read after the failure and sent together with it.
        return MessageEventResult(failure, userActionProcessorRepository.userStore.getUserMetadata())
    }

    private suspend fun downloadAttachment(action: DownloadAction): ActionResult {

        val content = action.item.content
        // Only MessageContent.File items can be downloaded; any other content type gives
        // NoOpResult.
        if (content !is MessageContent.File) {
            return NoOpResult
        }
        val downloader = attachmentDownloader
        val mediaUrl = content.url
        val fileName = content.name
        val user = userActionProcessorRepository.userStore.getUserMetadata()
        // The header is first built from the stored user and then cleared when the content does
        // not require authorization. As a result it is sent only for content that does.
        var authorization: String? = AuthHeaders.forUser(user)
        val item = action.item
        val channelId = action.channelId
        if (!requiresAuthorization(item.content)) {
            authorization = null
        }
        val messageId = item.uuid

        // The local file name keeps the original name and extension, tagged with message and conversation ids.
        val extension = if (fileName.contains(".")) "." + fileName.substringAfterLast(".") else ""
        val suffix = "_" + messageId + "_" + channelId
        // Example: for name report.pdf, uuid m1 and channel c1, the extension is .pdf, the suffix
        // is _m1_c1 and the local name is report_m1_c1.pdf. For archive.tar.gz the result is
        // archive.tar_m1_c1.gz. A name with no dot, such as notes, becomes notes_m1_c1, because
        // substringBeforeLast falls back to the whole name.
        val localFileName = fileName.substringBeforeLast(".", fileName) + suffix + extension
        val context = downloader.context
        // getExternalFilesDir can return null, for example when external storage is unavailable.
        // In that case the File below is built from the file name alone.
        val documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val targetFile = File(documentsDir, localFileName)
        // The target must resolve inside the documents folder. A name with path segments such as
        // ../ that leaves the folder gives NoOpResult, and nothing is downloaded.
        if (!isInsideFolder(documentsDir, targetFile)) {
            return NoOpResult
        }
        // An existing file with the same derived name is reused as it stands, so a given message
        // in a given conversation is fetched only while no such file exists.
        val existingFile = targetFile.takeIf { it.exists() }

        val result: DownloadResult = if (existingFile == null) {
            // The MIME type is resolved from the media URL before the request is built.
            val mimeType = MimeTypeResolver.resolve(Uri.parse(mediaUrl))
            val request = DownloadManager.Request(Uri.parse(mediaUrl))
                .setMimeType(mimeType)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setTitle(localFileName)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS, localFileName)
            // The Authorization header is added only when a value remains after the
            // requiresAuthorization check.
            if (authorization != null) {
                request.addRequestHeader("Authorization", authorization)
            }
            // enqueue returns an id without waiting for the file. trackDownload then follows that
            // id on the downloader's own scope and is given the original file name, not the local
            // one.
            val downloadId = downloader.downloadManager.enqueue(request)
            downloader.scope.launch {
                downloader.trackDownload(downloadId, fileName, messageId, channelId)
            }
            DownloadEnqueued
        } else {
            DownloadedFile(existingFile)
        }

        // A reused file is opened directly. A new download is recorded as started through the
        // processor, and a missing user at that point gives NoOpResult.
        return when (result) {
            is DownloadedFile -> OpenAttachmentFromFile(result.file, channelId)
            DownloadEnqueued ->
                try {
                    AttachmentDownloadStarted(userActionProcessorRepository.markDownloadStarted(item, channelId))
                } catch (e: UserNotFoundException) {
                    NoOpResult
                }
        }
    }

    /**
     * Compares canonical paths, which resolve . and .. segments, with one separator appended to
     * the base. Example: a base of /data/docs becomes /data/docs/, so /data/docs/a.pdf passes
     * while /data/docs2/a.pdf fails. A bare prefix check without the separator would accept the
     * latter.
     */
    private fun isInsideFolder(folder: File?, file: File): Boolean {
        // trimEnd makes sure a base that already ends in a separator ends in exactly one after the
        // append. A null folder is replaced by File("").
        val basePath = (folder ?: File("")).canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    private suspend fun getMetadata(action: MetadataAction): ActionResult =
        try {

            // A locally stored conversation is returned with the flag set to true. Only when none
            // is stored does the fetch go through execute.
            val conversation = userActionProcessorRepository.getMetadata(action.channelId)
            if (conversation != null) {
                MetadataResult(Success(conversation), true)
            } else {
                authenticationErrorHandler.execute { userActionProcessorRepository.fetchMetadata(action) }
            }
        } catch (e: HttpException) {

            // Failures always carry false as the flag.
            MetadataResult(Failure(e), false)
        } catch (e: Exception) {

            if (e !is CancellationException) {

                MetadataResult(Failure(e), false)
            } else throw e
        }

    private suspend fun uploadFile(action: UploadAction): ActionResult =
        try {

            // There is no separate HttpException branch: every non-cancellation error becomes
            // UploadResult(Failure).
            authenticationErrorHandler.execute { userActionProcessorRepository.uploadMedia(action) }
        } catch (e: Exception) {

            if (e !is CancellationException) {

                UploadResult(Failure(e))
            } else throw e
        }

    private suspend fun loadProactiveMessage(action: ProactiveAction): ActionResult {
        val result = try {
            // Only ProactiveMessageNotFoundException is converted, into an
            // IllegalArgumentException naming the id. Other exceptions propagate out of handle.
            Success(userActionProcessorRepository.fetchProactiveMessage(action.messageId))
        } catch (e: ProactiveMessageNotFoundException) {

            Failure(IllegalArgumentException("Couldn't find proactive message for id ${action.messageId}"))
        }
        return ProactiveMessageResult(result)
    }

    private suspend fun getCurrentUser(): ActionResult =
        UserInfoLoaded(userActionProcessorRepository.storage.userInfo.load())

    private suspend fun updateUserStatus(action: StatusUpdateAction): ActionResult =
        try {
            // HTTP and other non-cancellation errors both become StatusUpdateResult(Failure).
            authenticationErrorHandler.execute { userActionProcessorRepository.changeUserStatus(action) }
        } catch (e: HttpException) {

            StatusUpdateResult(Failure(e))
        } catch (e: Exception) {

            if (e !is CancellationException) {

                StatusUpdateResult(Failure(e))
            } else throw e
        }

    private suspend fun sendMessage(action: SendMessageAction): ActionResult {
        val failure = try {
            // A successful send returns from inside the try. A missing user, a closed conversation
            // or a missing conversation ends quietly with NoOpResult. HTTP and other errors
            // continue below to build a SendMessageResult.
            return authenticationErrorHandler.execute { userActionProcessorRepository.sendMessage(action) }
        } catch (e: UserNotFoundException) {
            return NoOpResult
        } catch (e: ConversationClosedException) {
            return NoOpResult
        } catch (e: ConversationNotFoundException) {
            return NoOpResult
        } catch (e: HttpException) {
            Failure(e)
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            Failure(e)
        }
        val channelId = action.channelId
        // The conversation is read after the failure, so the result carries it as currently
        // stored, which may be null.
        val conversation = userActionProcessorRepository.getMetadata(channelId)
        return SendMessageResult(channelId, conversation, 0.0, failure)
    }

    private suspend fun startSession(action: LoginUser): ActionResult {
        val repository = userActionProcessorRepository
        return try {

            // The token passed as userId is decoded and checked for expiry before any login. An
            // expired token disconnects the realtime client, clears storage and reports
            // UserAccessRevoked with an InvalidJwtException.
            if (JwtExpiry.isExpired(ResultUnwrapper.unwrap(JwtDecoder(22).decode(action.userId)))) {
                sunCoFayeClient.disconnect()
                repository.storage.clear()
                UserAccessRevoked(Failure(InvalidJwtException()))
            } else {
                // Login runs first, and the realtime client is disconnected only after it
                // succeeds. If loginUser throws, the client is left as it was.
                val user = repository.loginUser(action.userId)
                sunCoFayeClient.disconnect()
                LoginResult(Success(user))
            }
        } catch (e: UserAlreadyLoggedInException) {

            // An already logged-in user is not treated as an error: the stored metadata is
            // returned as Success.
            AlreadyLoggedInResult(Success(userActionProcessorRepository.userStore.getUserMetadata()))
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            // Any other exception, including one raised while decoding the token or checking its
            // expiry, ends here as LoginResult(Failure).
            LoginResult(Failure(e))
        }
    }

    /**
     * Logs the user out and reports the result of revoking access.
     */
    suspend fun disconnect(): ActionResult =
        try {
            // Logout runs before access is revoked. If logoutUser throws, revokeAccess is not
            // called and the error becomes DisconnectResult(Failure).
            userActionProcessorRepository.logoutUser()
            DisconnectResult(authenticationErrorHandler.revokeAccess(null).result)
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            DisconnectResult(Failure(e))
        }

    private suspend fun markConversationRead(action: ReadAction): ActionResult =
        try {

            // The message to report is resolved from the item and from the conversation returned
            // by markItemsAsRead.
            val conversation = userActionProcessorRepository.markItemsAsRead(action.item, action.channelId)
            ItemsMarkedAsRead(resolveMessage(action.item, conversation), action.channelId, conversation)
        } catch (e: UserNotFoundException) {

            // A missing user or conversation gives NoOpResult. Other exceptions propagate out of
            // handle.
            NoOpResult
        } catch (e: ConversationNotFoundException) {

            NoOpResult
        }

    private suspend fun updateReaction(action: ReactionAction): ActionResult =
        try {

            val message = userActionProcessorRepository.updateReaction(action.item, action.channelId)
            // The conversation is read again after the reaction update. Its metadata, which is
            // null when no conversation is stored, decides shouldSync. The holder's current
            // metadata is sent along with the result.
            val conversation = userActionProcessorRepository.getMetadata(action.channelId)
            val channelId = action.channelId
            val shouldSync = metadataManager.shouldSync(conversation?.metadata)
            ReactionUpdated(message, channelId, conversation, shouldSync, metadataManager.currentMetadata())
        } catch (e: MessageNotFoundException) {

            // The three not-found cases give NoOpResult. Any other exception propagates out of
            // handle.
            NoOpResult
        } catch (e: UserNotFoundException) {

            NoOpResult
        } catch (e: ConversationNotFoundException) {

            NoOpResult
        }

    private suspend fun createConversation(action: CreateConversationAction): ActionResult =
        try {

            // HTTP and other non-cancellation errors both become ConversationAddedResult(Failure).
            authenticationErrorHandler.execute { userActionProcessorRepository.createConversation(action) }
        } catch (e: HttpException) {

            ConversationAddedResult(Failure(e))
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            ConversationAddedResult(Failure(e))
        }

    private suspend fun deleteMessage(action: DeleteMessageAction): ActionResult =
        try {

            // HTTP and other non-cancellation errors both become DeleteMessageResult(Failure).
            authenticationErrorHandler.execute { userActionProcessorRepository.deleteMessage(action) }
        } catch (e: HttpException) {

            DeleteMessageResult(Failure(e))
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            DeleteMessageResult(Failure(e))
        }

    private suspend fun fetchTokenStatus(): ActionResult =
        try {

            authenticationErrorHandler.execute { userActionProcessorRepository.fetchTokenStatus() }
        } catch (e: HttpException) {

            // Failures are reported with null as the second value.
            TokenStatusResult(Failure(e), null)
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            TokenStatusResult(Failure(e), null)
        }

    private suspend fun resendMessage(action: ResendAction): ActionResult {
        val error = try {

            // A successful resend returns from inside the try. HttpException and other errors are
            // kept as the error value, while a missing conversation ends with NoOpResult.
            return authenticationErrorHandler.execute { userActionProcessorRepository.resendMessage(action) }
        } catch (e: HttpException) {

            e
        } catch (e: ConversationNotFoundException) {

            return NoOpResult
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            e
        }
        val failure = Failure(error)
        val channelId = action.channelId
        // The message is reported with the status derived from the error.
        val failedMessage = action.item.copy(status = MessageStatus.fromThrowable(error))
        // The conversation is read after the failure and returned with the failed copy of the
        // message.
        val conversation = userActionProcessorRepository.getMetadata(action.channelId)
        return ResendResult(failure, channelId, failedMessage, conversation)
    }

    private suspend fun retryRequest(action: RetryAction): ActionResult =
        try {

            // Every non-cancellation failure, HTTP errors included, becomes RetryResult(Failure).
            authenticationErrorHandler.execute { userActionProcessorRepository.retryRequest(action) }
        } catch (e: Exception) {

            if (e is CancellationException) throw e

            RetryResult(Failure(e))
        }
}
