/*
 * Subclass of CoreHelper holding a PhotoFragment reference; it declares no members of its own.
 */
package com.ixlefen.challenge.faceemoji.ui

import core.CoreHelper

class PhotoFragmentHelper(private val photoFragment: PhotoFragment) : CoreHelper()
