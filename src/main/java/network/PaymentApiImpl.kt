package network

import api.WalletTransferApi
import app.repository.PaymentRepository2

/** The payment repository's remote source (app.repository.PaymentRepository2). */
typealias PaymentApiImpl = PaymentRepository2

/** The Retrofit service behind it. */
val PaymentApiImpl.service: WalletTransferApi get() = operationApi
