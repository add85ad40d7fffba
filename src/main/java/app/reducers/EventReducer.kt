package app.reducers

/** A state reducer that reads the event it was built with (the cases of app.coroutines.lambda.ActionLambda). */
typealias EventReducer = app.coroutines.lambda.ActionLambda
