/*
 * Wraps each chat model's plugin serializer in a named object by Kotlin interface delegation, so
 * descriptor, serialize and deserialize on the object go straight to the model's own serializer.
 * Where an object declares instance, Java code can read it as a static field that holds the same
 * singleton as INSTANCE.
 */
package app.conversation.model

import kotlinx.serialization.KSerializer

// The chat models' serializers under the names their compiled serializer companions read them by
// (XSerializer.INSTANCE / XSerializer.instance); each is the model's own plugin serializer.

object LocationRequestSerializer : KSerializer<LocationRequest> by LocationRequest.serializer() {
    @JvmField
    val instance: LocationRequestSerializer = this
}

object WaitTimeDataSerializer : KSerializer<WaitTimeData> by WaitTimeData.serializer() {
    @JvmField
    val instance: WaitTimeDataSerializer = this
}

object ConversationSerializer : KSerializer<Conversation> by Conversation.serializer() {
    @JvmField
    val instance: ConversationSerializer = this
}

/**
 * This object has no instance field, so Java code reaches it only through INSTANCE.
 */
object ShareSerializer : KSerializer<Share> by Share.serializer()

object FieldOptionSerializer : KSerializer<FieldOption> by FieldOption.serializer()

object FormResponseSerializer : KSerializer<FormResponse> by FormResponse.serializer()

object FailedSerializer : KSerializer<Failed> by Failed.serializer() {
    @JvmField
    val instance: FailedSerializer = this
}

object UserSerializer : KSerializer<User> by User.serializer() {
    @JvmField
    val instance: UserSerializer = this
}

object FileSerializer : KSerializer<File> by File.serializer()

object EmailSerializer : KSerializer<Email> by Email.serializer() {
    @JvmField
    val instance: EmailSerializer = this
}

object WebViewSerializer : KSerializer<WebView> by WebView.serializer() {
    @JvmField
    val instance: WebViewSerializer = this
}

object SentSerializer : KSerializer<SentStatus> by SentStatus.serializer() {
    @JvmField
    val instance: SentSerializer = this
}

object PendingSerializer : KSerializer<PendingStatus> by PendingStatus.serializer() {
    @JvmField
    val instance: PendingSerializer = this
}
