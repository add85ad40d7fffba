package com.jalronex.data.mediators

import app.flow3.IndexedFlow
import kotlinx.coroutines.flow.Flow

/**
 * A toggle's flow of enabled flags: [IndexedFlow] (a raw Java Flow) maps each upstream
 * FeatureToggleData to its enabled flag, picking the mapper by [kind].
 */
@Suppress("UNCHECKED_CAST")
internal fun toggleFlow(flow: Flow<*>, kind: Int): Flow<Boolean> = IndexedFlow(flow, kind) as Flow<Boolean>
