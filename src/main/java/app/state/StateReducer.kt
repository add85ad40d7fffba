package app.state

/** The swap screen's state reducers by case (the project cases of address.ui.MultiCaseFunction). */
typealias StateReducer = address.ui.lambda.MultiCaseFunction
