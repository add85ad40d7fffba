package app.viewstate

/** The state that TaggedHolder.bind() takes. */
interface ViewModelState
