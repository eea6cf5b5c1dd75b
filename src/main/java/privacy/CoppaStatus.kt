/*
 * Three COPPA states. COPPA_NOTSET carries null instead of a boolean.
 */
package privacy

enum class CoppaStatus(val value: Boolean?) {
    COPPA_ENABLED(true), COPPA_DISABLED(false), COPPA_NOTSET(null)
}
