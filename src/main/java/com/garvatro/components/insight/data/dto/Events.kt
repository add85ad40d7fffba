package com.garvatro.components.insight.data.dto

/**
 * The body of an insights post (api.insights.InsightsApi); no caller reads or sets its contents.
 */
class Events
