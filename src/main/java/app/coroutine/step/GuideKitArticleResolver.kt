/*
 * Decides whether a URL points to a help-center article using the repository's host mapping and a
 * path pattern, and passes article and body loads to the repository with the URL encoded first.
 */
package app.coroutine.step

import app.support.ArticleUrlMatcher
import app.guide.HelpCenterArticle
import helpcenter.HelpCenterLocale
import app.providers.GuideKitRepository
import app.support.UrlParser
import events.codeless.UrlEncoder
import java.net.MalformedURLException
import java.net.URL

internal class GuideKitArticleResolver(
    private val guideKitRepository: GuideKitRepository
) : ArticleUrlMatcher {

    override suspend fun isArticleUrl(url: String): Boolean {
        // Obtain Host Mapping.
        val hostMappingResult = guideKitRepository.getHostMapping()

        // Without a host mapping no URL is treated as an article.
        if (hostMappingResult.isFailure) {
            return false
        }

        val hostMapping = hostMappingResult.getOrNull()!!.hostMapping

        // Create pattern matching.
        val urlObject: URL = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        val host = urlObject.host
        // For example the path /hc/en-us/articles/42-setup matches, while /hc/en-us/sections/42
        // does not.
        return when {
            // Suffix match: any host ending with the mapping passes, including ones with extra
            // leading labels.
            !host.endsWith(hostMapping) -> false
            else -> "/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?\$".toRegex().containsMatchIn(urlObject.path)
        }
    }

    /**
     * Any exception thrown by UrlParser.parse becomes a failure result instead of propagating.
     */
    override fun parseUrlSafely(url: String): Result<HelpCenterArticle> {
        return try {
            Result.success(UrlParser.parse(url))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchArticle(articleId: Long, locale: HelpCenterLocale, url: String) : Result<HelpCenterArticle>
    {
        val encodedUrl = UrlEncoder.encode(url)
        return guideKitRepository.loadArticle(articleId, locale, encodedUrl)
    }
    override suspend fun fetchArticleBody(articleId: Long, locale: HelpCenterLocale, url: String): Result<String> {
        val encodedUrl = UrlEncoder.encode(url)
        return guideKitRepository.loadArticleBody(articleId, locale, encodedUrl)
    }
}
