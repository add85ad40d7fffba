package app.support

import app.guide.HelpCenterArticle
import helpcenter.HelpCenterLocale

/**
 * Tells help-centre article links apart from other URLs and loads the article they point at
 * (GuideKitArticleResolver; GuideViewModel opens links through it).
 */
interface ArticleUrlMatcher {
    suspend fun isArticleUrl(url: String): Boolean

    fun parseUrlSafely(url: String): Result<HelpCenterArticle>

    suspend fun fetchArticle(articleId: Long, locale: HelpCenterLocale, url: String): Result<HelpCenterArticle>

    suspend fun fetchArticleBody(articleId: Long, locale: HelpCenterLocale, url: String): Result<String>
}
