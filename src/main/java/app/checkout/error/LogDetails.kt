package app.checkout.error

/** What a component's logs and errors are tagged with (its session and component). */
interface LogDetails
