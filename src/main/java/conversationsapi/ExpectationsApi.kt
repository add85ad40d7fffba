package conversationsapi

/** The end user's expectations service (wait times) that the user's REST client holds; nothing calls it yet. */
interface ExpectationsApi
