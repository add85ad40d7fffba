package insight.model

/** An event the components send to the insights service; its "type" field names its kind. */
interface InsightEvent
