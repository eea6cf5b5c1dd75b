/*
 * Holds text and a target package for a forced update; all fields default to null.
 */
package update

data class ForceUpdateInfo(
    val title:String?=null,val des:String?=null,
    val packageName:String?=null,
    val ctaAction:String?=null
)
