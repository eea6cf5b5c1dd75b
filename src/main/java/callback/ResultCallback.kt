/*
 * Lets code refer to adcore's ResultCallback under this package's name.
 */
package callback

typealias ResultCallback<T> = adcore.ResultCallback<T>
