/*
 * Describes an available update; missing fields default to null, and isForceUpdate defaults to
 * false.
 */
package update

data class UpdateAppInfo(val lastVersionCode: Int? = null, val newFeature: String? = null,val isForceUpdate:Boolean=false)
