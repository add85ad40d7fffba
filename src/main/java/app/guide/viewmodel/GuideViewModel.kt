/*
 * Runs an article viewer from the actions passed to handleAction: loading an article, walking back
 * through earlier URLs, retrying, changing theme, or sending one-shot effects. The screen state
 * lives in one StateFlow that moves from idle or loading to success or error and always carries
 * the back stack, URL and theme. Effects such as opening or sharing a URL go through a Channel, so
 * each one reaches a single collector. A URL that is not an article, or a GuideKitException while
 * loading, is handed out as an OpenUrl effect instead of being shown.
 */
package app.guide.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.midatro.ArticleAttachmentItem
import app.support.ArticleUrlMatcher
import app.support.GuideKitException
import app.support.LocaleMapper
import app.messaging.MessagingTheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GuideViewModel(private val guideKit: ArticleUrlMatcher) : ViewModel() {

    private val _uiState = MutableStateFlow<ArticleViewerState>(IdleState(emptyList(), "", MessagingTheme.DEFAULT))
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the effect;
     * that is why every send runs in its own coroutine.
     */
    private val _effects = Channel<GuideEffect>()
    val effects = _effects.receiveAsFlow()

    fun handleAction(action: DismissAction) {
        when (action) {
            is Load -> loadArticle(action.url)
            GuideArticleEvent.GoBack -> goBack()
            GuideArticleEvent.Retry -> retry()
            is OpenAttachment -> openAttachment(action.attachment)
            GuideArticleEvent.Share -> shareArticle()
            is RefreshTheme -> updateTheme(action.theme)
        }
    }

    private fun retry() {
        // Reloads the current URL; loadArticle pushes nothing onto the back stack here because the
        // state is not a success for a different URL.
        handleAction(Load(uiState.value.url))
    }

    private fun updateTheme(theme: MessagingTheme) {
        // An unchanged theme leaves the state untouched.
        if (theme != uiState.value.messagingTheme) {
            _uiState.update {
                it.copy(backStack = it.backStack, url = it.url, messagingTheme = theme)
            }
        }
    }

    private fun goBack() {
        // Example: stack [a, b] while showing c gives an idle state with stack [a] and URL b, then
        // loads b; the idle state keeps b from being pushed again.
        val lastUrl = uiState.value.backStack.lastOrNull()
        if (lastUrl != null) {
            val backStack = uiState.value.backStack.dropLast(1)
            _uiState.update {
                IdleState(
                    backStack = backStack,
                    url = lastUrl,
                    messagingTheme = it.messagingTheme,
                )
            }
            handleAction(Load(lastUrl))
        } else viewModelScope.launch { _effects.send(ClearErrorEvent) }
    }

    private fun loadArticle(url: String) {
        viewModelScope.launch {
            if (!guideKit.isArticleUrl(url)) {
                // not an article link, let it be opened elsewhere
                _effects.send(OpenUrl(url))
                return@launch
            }
            _uiState.update {
                // The previous URL is pushed only when leaving a shown article for another URL:
                // success at c with stack [a] loading d gives [a, c], and reloading c keeps [a].
                LoadingState(
                    backStack = if (it is SuccessGuideArticleState && it.url != url) it.backStack + it.url else it.backStack,
                    url = url,
                    messagingTheme = it.messagingTheme,
                )
            }

            viewModelScope.launch {
                try {
                    // getOrThrow turns a failed Result into an exception, so every failure ends in
                    // one of the catch blocks below.
                    val parsedUrl = guideKit.parseUrlSafely(url).getOrThrow()

                    // fetch title & body
                    val response = guideKit.fetchArticle(parsedUrl.articleId, parsedUrl.locale, url).getOrThrow()
                    // A missing title or body is shown as an empty string, not treated as an
                    // error.
                    val title = response.title ?: ""
                    val body = response.body ?: ""
                    val attachments = response.attachments.toAttachments()

                    _uiState.update {
                        SuccessGuideArticleState(
                            backStack = it.backStack,
                            url = it.url,
                            title = title,
                            htmlBody = body,
                            attachments = attachments,
                            messagingTheme = it.messagingTheme,
                        )
                    }

                    guideKit.fetchArticleBody(
                        parsedUrl.articleId,
                        LocaleMapper.toHelpCenterLocale(response.locale),
                        parsedUrl.url,
                    )
                } catch (e: GuideKitException) {
                    // This catch must stay before the general one, or GuideKitException would be
                    // caught as an Exception and end in the error state.
                    viewModelScope.launch { _effects.send(OpenUrl(url)) }
                } catch (e: Exception) {
                    // The error state keeps the back stack and URL, so Retry can reload the same
                    // article.
                    _uiState.update { ErrorState(it.backStack, it.url, it.messagingTheme) }
                }
            }
        }
    }

    private fun openAttachment(attachment: ArticleAttachmentItem) {
        viewModelScope.launch { _effects.send(OpenUrl(attachment.contentUrl)) }
    }

    private fun shareArticle() {
        // Shares whatever URL the state holds, whether or not the article has loaded.
        viewModelScope.launch { _effects.send(ShareUrl(uiState.value.url)) }
    }
}
