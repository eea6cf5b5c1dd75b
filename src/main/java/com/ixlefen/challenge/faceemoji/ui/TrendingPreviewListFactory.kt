/*
 * Factory that returns a new, empty ArrayList on every call, typed as Any.
 */
package com.ixlefen.challenge.faceemoji.ui

object TrendingPreviewListFactory : Function0<Any> {
    override fun invoke(): Any {
        return ArrayList<Any>()
    }
}
