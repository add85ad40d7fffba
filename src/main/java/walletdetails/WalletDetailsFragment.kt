package walletdetails

/** The crypto wallet's deposit details ("wallet_data": the wallet): its address and QR code. */
typealias WalletDetailsFragment = deposit.DepositQrFragment
