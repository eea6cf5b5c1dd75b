// Stand-in for the Facebook SDK's automatic event logging switch (renamed); no live code reaches it.
package autolog

object AutoLogManager {
    var started = false
}
