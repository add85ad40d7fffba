package app.action

/** What the store does after an effect, declared as SessionSnapshot. */
typealias EffectOutcome = SessionSnapshot

/** An outcome that completes the dispatch with a result, declared as Ends. */
typealias CompletedOutcome = Ends

/** An outcome that dispatches a next action, declared as Continues. */
typealias ChainedOutcome = Continues
