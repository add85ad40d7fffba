/*
 * Reads a wallet's transactions over REST and over a socket topic, and every path ends in
 * TransactionMapper with the request's WalletData, so results come back as mapped entries. REST
 * reads format the from and to bounds with DateTime.formatDefault and pass the page and page size
 * through. Socket messages are first parsed with the same Gson into NwTransactionsResponse. The
 * socket manager and Gson are also exposed for code that handles the topics itself.
 */
package app.repository

import com.jalronex.data.mappers.TransactionMapper
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import api.WalletTransferApi
import app.datetime.DateTime
import com.google.gson.Gson
import app.ui.viewmodel.SocketManager
import marks.TransactionGateway
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.network.transaction.NwTransactionsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import services.BinanceSocket

/**
 * Constructor dependencies never change and nothing is cached, so each call goes to the API or the
 * socket anew.
 */
class TransactionRepository2(
    private val operationApi: WalletTransferApi,
    val transactionMapper: TransactionMapper,
    private val socketManager: SocketManager,
    private val gson: Gson
) : TransactionGateway {

    /** The JSON parser the socket's transaction messages are read with. */
    val jsonParser: Gson get() = gson

    /**
     * The walletUuid argument is sent as the profile UUID, while the wallet's own UUID is read
     * from transactionRequestData.walletData. The wallet data also tags each mapped entry.
     */
    override suspend fun getWalletTransactions(
        walletUuid: String,
        transactionRequestData: TransactionRequestData
    ) = transactionMapper.map(
        wallet = transactionRequestData.walletData,
        transactions = operationApi.getWalletTransactionsByProfile(
            walletUuid = transactionRequestData.walletData.uuid,
            profileUuid = walletUuid,
            to = DateTime.formatDefault(transactionRequestData.to),
            from = DateTime.formatDefault(transactionRequestData.from),
            pageSize = transactionRequestData.pageSize,
            page = transactionRequestData.page
        ).transactionList
    )

    /**
     * Lists only EXCHANGE transactions for the request's wallet, with no profile argument, using
     * the same date formatting and paging as the profile-scoped call.
     */
    suspend fun getExchangeTransactions(
        transactionRequestData: TransactionRequestData
    ) = transactionMapper.map(
        wallet = transactionRequestData.walletData,
        transactions = operationApi.getWalletTransactions(
            walletUuid = transactionRequestData.walletData.uuid,
            to = DateTime.formatDefault(transactionRequestData.to),
            from = DateTime.formatDefault(transactionRequestData.from),
            pageSize = transactionRequestData.pageSize,
            page = transactionRequestData.page,
            transactionTypes = "EXCHANGE"
        ).transactionList
    )

    /**
     * Fetches one transaction by its UUID within walletData's wallet and maps it against that
     * wallet.
     */
    suspend fun getWalletTransaction(
        walletData: WalletData,
        transactionId: String
    ) = transactionMapper.map(
        walletData,
        operationApi.getTransaction(
            walletUuid = walletData.uuid,
            transactionUuid = transactionId
        )
    )

    /**
     * The given UUID is sent as the transactionUuid parameter, and only the verificationUrl field
     * of the response is returned.
     */
    suspend fun getWalletLinkVerificationUrl(walletUuid: String) =
        operationApi.getSignWalletLink(transactionUuid = walletUuid).verificationUrl

    /**
     * The wallet's transactions as the socket pushes them on "/app/wallets/<uuid>/transactions",
     * each message parsed like the REST list and mapped for [walletData].
     */
    fun fetchWalletTransactions(walletData: WalletData): Flow<List<DbTransactionData>> =
        socketManager.observeTopic(String.format("/app/wallets/%s/transactions", walletData.uuid), false)
            .map { transactionMapper.map(walletData, gson.fromJson(it, NwTransactionsResponse::class.java).transactionList) }

    /** The socket the wallets' transaction topics are opened on (the transaction mediator's handle). */
    val socket: BinanceSocket get() = socketManager

    /** The mediator's name for [getWalletLinkVerificationUrl]. */
    suspend fun getSignWalletLink(transactionUuid: String) = getWalletLinkVerificationUrl(transactionUuid)

    /** One socket message of a wallet's transaction topic, parsed and mapped like [fetchWalletTransactions] does. */
    fun parseWalletTransactions(walletData: WalletData, message: String): List<DbTransactionData> =
        transactionMapper.map(walletData, gson.fromJson(message, NwTransactionsResponse::class.java).transactionList)
}
