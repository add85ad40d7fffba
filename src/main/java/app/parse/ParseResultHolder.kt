package app.parse

import app.article.ArticleViewState
import app.banner.ButtonBannerBuilder
import logging.LoggingTags
import app.reset.ResetHandlerFactory
import app.timing.TimingLogger
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds two values whose meaning depends on the constructor that created the holder.
 */
class ParseResultHolder : u3.s_2, xq.k_2 {
  var primaryField: Any? = null
  var secondField: Any? = null

  /**
   * updateState relies on this constructor's ArticleViewState in secondField.
   */
  constructor() {
    primaryField = ResetHandlerFactory(16)
    secondField = ArticleViewState(0, 0, "", "")
  }

  /**
   * toInstant expects exactly this pair: an error text and the input it came from.
   */
  constructor(error: String, input: CharSequence) {
    primaryField = error
    secondField = input
  }

  /**
   * Both fields stay null.
   */
  constructor(unused: Int)

  override fun a(): xq.h_2? {
    return null
  }

  override fun b(query: u3.o_2, extra: u3.l): D3.q_2 {
    // Throws ClassCastException unless primaryField is a u3.s_2 and secondField a List.
    return m3.m((primaryField as u3.s_2).b(query, extra), secondField as List<*>)
  }

  override fun c(): D3.q_2 {
    return m3.m((primaryField as u3.s_2).c(), secondField as List<*>)
  }

  /**
   * If this holder contains a scheduled task, cancels it and flags it to not execute.
   */
  fun cancelScheduled() {
    // The skip flag is set before cancelling, so a run that has already started can observe it.
    val pair = primaryField as ButtonBannerBuilder<*, *>?
    if (pair != null) {
      (pair.second as AtomicBoolean).set(true)
      (pair.first as ScheduledFuture<*>).cancel(true)
    }
    // Cleared even when no task was held.
    primaryField = null
  }

  fun reset() {
    this.primaryField = null
    this.secondField = null
  }

  /** Flushes the logger in [secondField] and drops it once the flush succeeded. */
  fun tryFlush() {
    val logger = secondField as TimingLogger?
    val flushed: Boolean
    if (logger != null) {
      flushed = logger.flush(1000, null)
    } else {
      LoggingTags.level
      flushed = false
    }
    // A failed flush keeps the logger so a later call can retry.
    if (flushed) {
      secondField = null
    }
  }

  /** Logs the [message] through the logger in [secondField]. */
  fun logMessage(message: String) {
    val logger = secondField as TimingLogger?
    if (logger != null) {
      logger.log(message)
      return
    }
    LoggingTags.level
  }

  /**
   * Replaces the state in [secondField] with the result of [stateUpdate].
   */
  fun updateState(stateUpdate: (ArticleViewState) -> ArticleViewState) {
    // Fails when secondField is not an ArticleViewState, for example after reset().
    secondField = stateUpdate(secondField as ArticleViewState)
  }

  override fun toInstant(): xq.h_2 {
    // Always throws.
    throw Ap.s_2(
      (primaryField as String) + " when parsing an Instant from \"" + xq.j_2.j(64, secondField as CharSequence) + "\"",
      7
    )
  }
}
