package headers

/**
 * The X-Zendesk-Client header's value: the platform of this client.
 */
class ZendeskClientHeaderValue : suspend () -> String {
    override suspend fun invoke(): String = "Android"
}
