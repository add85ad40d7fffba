package modern

/** The implementation WrapperAdapter(19) picks on API 28 (P) and above. */
class Api28Impl
