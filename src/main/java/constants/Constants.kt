/*
 * Holds one shared integer constant, cont, set to zero.
 */
package constants

object Constants {

    const val cont=0
}
