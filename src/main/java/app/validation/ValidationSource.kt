package app.validation

/** A store that the send flow checks a coin against (the confirm-network preferences). */
interface ValidationSource {
    /** Forgets every stored choice (sign-out). */
    fun clear()
}
