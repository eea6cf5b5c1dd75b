/*
 * Two consent states, each carrying its string form in value.
 */
package privacy

enum class ConsentStatus(val value:String) {
    OPT_IN("opted_in"), OPT_OUT("opted_out")
}
