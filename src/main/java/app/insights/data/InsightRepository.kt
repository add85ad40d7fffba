package app.insights.data

import api.insights.InsightsApi

/**
 * Source of the insight events, posted through [api].
 */
class InsightRepository(val api: InsightsApi)
