package app.config

/**
 * The config Home reads its update prompts from: the remote config's active values, then its
 * defaults; a missing key gives "".
 */
object FlurryConfigFactoryProvider {
    /**
     * Built on first access and shared after that. Kotlin's lazy is synchronized by default.
     */
    val flurryConfigFactory: RemoteConfigSource by lazy { RemoteConfigSource() }
}
