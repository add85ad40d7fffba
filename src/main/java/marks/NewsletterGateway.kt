package marks

/**
 * Signs an email address up for the newsletter; true when the server sent the confirmation mail.
 */
interface NewsletterGateway {
    suspend fun subscribeToNewsletter(email: String, source: String): Boolean

    /**
     * The mediator's form: signs [email] up under the device's [uuid]; the request body takes the
     * uuid first, as subscribeToNewsletter hands it on.
     */
    suspend fun subscribe(uuid: String, email: String): Boolean = subscribeToNewsletter(uuid, email)
}
