package com.jalronex.application.entities

import app.events.OperationFailed
import app.events.ResultMode

/** The result shown when the user backs out of signing a transaction: the operation was not completed. */
val TransactionSignCancelled: ResultMode = OperationFailed
