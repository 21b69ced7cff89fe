package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/** The route arguments of the root graph: a match's fixture id, an article's slug, a video's index. */
val liveMatchIdArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }
val newsSlugArgument: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
val videoIndexArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }

/** The links that open a match: the app's own scheme and the site's match pages. */
val firstLiveMatchDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "sportvectru://match/{id}" }
val secondLiveMatchDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://homepage.example/match/{id}" }
val thirdLiveMatchDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://homepage.example/match/{id}" }
val fourthLiveMatchDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.homepage.example/match/{id}" }
val fifthLiveMatchDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.homepage.example/match/{id}" }

/** The links that open an article, in the same forms. */
val firstNewsDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "sportvectru://news/{slug}" }
val secondNewsDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://homepage.example/news/{slug}" }
val thirdNewsDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://homepage.example/news/{slug}" }
val fourthNewsDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.homepage.example/news/{slug}" }
val fifthNewsDeepLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.homepage.example/news/{slug}" }
