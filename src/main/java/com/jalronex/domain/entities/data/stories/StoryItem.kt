/*
 * Pairs a story's url with its duration, held as a Long.
 */
package com.jalronex.domain.entities.data.stories

data class StoryItem(
    val url: String,
    val duration: Long,
)
