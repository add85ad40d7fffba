package com.jalronex.application.entities

import app.events.ResultMode

/** The result shown when the user backs out of signing a transaction. */
data object TransactionSignCancelled : ResultMode
