package com.jalronex.application.ui.base.events

/**
 * Base interface for event actions
 */
interface BaseEvent
