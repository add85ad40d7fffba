/*
 * Turns each incoming SessionState2 command into one Event inside a single suspend function.
 * Status updates and a persisted user are rewrapped straight from the command's fields.
 * ReportFailure always yields a generic failure with a null second value, whatever the command
 * holds. StopConnection does its teardown inline. Most other commands, or their conversation id,
 * are passed to the matching ExchangeViewModel method, and that method's Event is returned
 * unchanged. Commands that match no branch fall to a default that returns NoAction without calling
 * the repository.
 */
package app.conversation4

import app.action.CheckPending
import app.action.ConnectionStopped
import app.action.ConversationAddedEvent
import app.action.ConversationRemovedEvent
import app.action.ConversationUpdateEvent
import app.action.CreateConversation
import app.action.DeleteMessage
import app.action.Disconnect
import app.action.DownloadAttachmentAction
import app.action.Event
import app.action.FailureReported
import app.action.FetchMessage
import app.action.FetchMessageStatus
import app.action.FetchTokenStatus
import app.action.FetchUpdate
import app.action.ForwardAction
import app.action.GetConversation
import app.action.GetCurrentUser
import app.action.HandleDownload
import app.action.LoadConversation
import app.action.LoadProactiveMessage
import app.action.LoginUser
import app.action.MessageReceived
import app.action.NetworkConnectionChanged
import app.action.NetworkConnectionStatusUpdate
import app.action.NoAction
import app.action.PersistedUserReceived
import app.action.RealtimeConnectionChanged
import app.action.RealtimeConnectionStatusUpdate
import app.action.ReceivePersistedUser
import app.action.ReportFailure
import app.action.ResendMessage
import app.action.RetryRequest
import app.action.SendMessage
import app.action.SendRequest
import app.action.SendTyping
import app.action.SessionState2
import app.action.StartConnection
import app.action.StartConversation
import app.action.StopConnection
import app.action.SubscribeToChannel
import app.action.SyncConversation
import app.action.SyncMembers
import app.action.UpdateReaction
import app.action.UpdateUserStatus
import app.action.UploadFile
import logging.LoggingTags
import app.core.ErrorHolder
import app.result.ErrorReason
import java.util.Objects

// Maps each command to the event it produces.
suspend fun CommandDispatchCoroutine(repository: ExchangeViewModel, command: SessionState2): Event =
    when (command) {
        is NetworkConnectionStatusUpdate -> NetworkConnectionChanged(command.connectionStatus)
        is StartConnection -> repository.connect()
        is StopConnection -> {
            // Stopping tears down two things in order: first the network callback held by the
            // repository's connectivity observer, then the realtime client.
            val connectivityObserver = repository.connectivityObserver
            val isMonitoring = connectivityObserver.isMonitoring
            // The callback is unregistered only while the monitoring flag is set. A second
            // StopConnection finds the flag false and goes straight to the realtime disconnect.
            if (isMonitoring.get()) {
                // The flag is cleared before unregistering. If unregistering then throws, the
                // observer is already marked as not monitoring, and later stops will not try
                // again.
                isMonitoring.set(false)
                try {
                    // The safe call skips unregistering when the observer has no connectivity
                    // manager. The flag has still been cleared above, so monitoring counts as
                    // stopped either way.
                    connectivityObserver.connectivityManager?.unregisterNetworkCallback(
                        connectivityObserver.networkCallback
                    )
                } catch (e: IllegalArgumentException) {
                    // the callback was not registered
                    LoggingTags.level
                }
            }
            // The realtime client is disconnected whether or not monitoring was active, so every
            // stop reaches it.
            repository.fayeClient.disconnect()
            // ConnectionStopped takes no arguments and is returned once both teardown steps have
            // run. If the disconnect call throws, no event is produced.
            ConnectionStopped
        }

        is RealtimeConnectionStatusUpdate -> RealtimeConnectionChanged(command.connectionStatus)
        is ReportFailure -> FailureReported(
            ErrorHolder(
                ErrorReason.GENERIC
            ),
            null
        )

        is FetchTokenStatus -> repository.fetchTokenStatus()
        is LoginUser -> repository.startSession(command)
        is Disconnect -> repository.disconnect()
        is SendRequest -> repository.sendRequest(command)
        is SyncConversation -> repository.syncConversation(command)
        is ConversationAddedEvent -> repository.createUser(command.conversationId)
        is ConversationRemovedEvent -> repository.deleteConversation(command.conversationId)
        is ConversationUpdateEvent -> repository.subscribeChannel(command)
        is StartConversation -> repository.handleMessageEvent(command)
        is GetConversation -> repository.getMetadata(command)
        is FetchUpdate -> repository.fetchUpdate(command)
        is DeleteMessage -> repository.deleteMessage(command)
        is UploadFile -> repository.uploadFile(command)
        is DownloadAttachmentAction -> repository.downloadAttachment(command)
        is SendMessage -> repository.sendMessage(command)
        is UpdateReaction -> repository.updateReaction(command)
        is ResendMessage -> repository.resendMessage(command)
        is SendTyping -> repository.sendTyping(command)
        is FetchMessageStatus -> repository.fetchMessageStatus(command)
        is LoadConversation -> repository.loadConversation(command)
        is SubscribeToChannel -> repository.subscribeToChannel(command)
        is FetchMessage -> repository.fetchMessage(command)
        is ReceivePersistedUser -> PersistedUserReceived(command.user)

        is GetCurrentUser -> repository.getCurrentUser()
        is ForwardAction -> repository.forwardAction(command)
        is CheckPending -> repository.checkPending(command)
        is LoadProactiveMessage -> repository.loadProactiveMessage(command)
        is CreateConversation -> repository.createConversation(command)
        is SyncMembers -> repository.syncMembers(command)
        is RetryRequest -> repository.retryRequest(command)
        is MessageReceived -> repository.markConversationRead(command)
        is HandleDownload -> repository.handleDownload(command)
        is UpdateUserStatus -> repository.updateUserStatus(command)

        else -> {
            // Any command not matched above, such as a newly added SessionState2 subtype, lands
            // here, so the when never fails on an unknown command.
            Objects.toString(command)
            LoggingTags.level
            // NoAction is the result on this path, and the repository is never called for such
            // commands.
            NoAction

        }
    }
