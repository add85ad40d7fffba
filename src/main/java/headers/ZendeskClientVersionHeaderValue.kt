package headers

/**
 * The X-Zendesk-Client-Version header's value: the SDK version that SdkVersionProvider also gives.
 */
class ZendeskClientVersionHeaderValue : suspend () -> String {
    override suspend fun invoke(): String = VERSION

    companion object {
        const val VERSION = "3.13.0"
    }
}
