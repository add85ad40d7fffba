package exchange2

import app.keyboard.TextResolver

/**
 * [BuySellState.copy] under the names the exchange screen's reducers (navigation2.StateReducer)
 * give its fields: the source side's loader, error and amount are isLoading, errorMessage and
 * sourceAmount, the destination side's isProcessing, errorDetails and destinationAmount, and
 * isSuccess is the continue button's enabled flag.
 */
internal fun BuySellState.copy(
    isLoading: Boolean = isFromLoaderVisible,
    isProcessing: Boolean = isToLoaderVisible,
    isSuccess: Boolean = isContinueButtonIsEnabled,
    errorMessage: TextResolver? = fromErrorText,
    errorDetails: TextResolver? = toErrorText,
    sourceAmount: String? = fromText,
    destinationAmount: String? = toText,
): BuySellState = copy(
    fromText = sourceAmount,
    fromErrorText = errorMessage,
    isFromLoaderVisible = isLoading,
    toText = destinationAmount,
    toErrorText = errorDetails,
    isToLoaderVisible = isProcessing,
    isContinueButtonIsEnabled = isSuccess,
)
