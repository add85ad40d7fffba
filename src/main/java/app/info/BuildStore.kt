package app.info

/** The device build's facts, which [CombinedStoreInfo] hands on from its store; no caller reads one yet. */
interface BuildStore
