package marks

/**
 * Signs an email address up for the newsletter; true when the server sent the confirmation mail.
 */
interface NewsletterGateway {
    suspend fun subscribeToNewsletter(email: String, source: String): Boolean
}
