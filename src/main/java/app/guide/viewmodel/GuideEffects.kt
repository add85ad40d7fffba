package app.guide.viewmodel

/** The guide view model's name for its effects, the [ArticleViewerEvent]s its host handles. */
typealias GuideEffect = ArticleViewerEvent

/** The guide view model's name for [LoadUrlInBrowser]: a non-article link goes to the browser. */
typealias OpenUrl = LoadUrlInBrowser
