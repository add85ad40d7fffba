package legacy

/** The implementation WrapperAdapter(19) picks below API 28 (P). */
class LegacyImpl
