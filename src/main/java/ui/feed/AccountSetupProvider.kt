package ui.feed

/** What the account setup screens read through their mediator; BaseMediator serves it. */
interface AccountSetupProvider
