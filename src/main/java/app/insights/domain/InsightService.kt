package app.insights.domain

import app.insights.data.InsightRepository

/**
 * Sends the insight events through [repository].
 */
class InsightService(val repository: InsightRepository)
