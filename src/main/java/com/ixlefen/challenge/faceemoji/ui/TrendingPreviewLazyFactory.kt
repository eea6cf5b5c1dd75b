/*
 * Factory that returns a new, empty ValueHolder on every call, typed as Any.
 */
package com.ixlefen.challenge.faceemoji.ui

import holder.ValueHolder

object TrendingPreviewLazyFactory : Function0<Any> {
    override fun invoke(): Any {
        return ValueHolder<Any>()
    }
}
