/*
 * A setting is looked up by key, and implementations may return null.
 */
package app.config

interface ConfigSource {
    fun getString(key: String): String?
}
