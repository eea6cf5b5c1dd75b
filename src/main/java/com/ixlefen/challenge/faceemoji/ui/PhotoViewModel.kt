package com.ixlefen.challenge.faceemoji.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** PhotoFragment's state: the photos it steps through and the one shown. */
class PhotoViewModel : ViewModel() {
    var photos: List<Uri> = emptyList()
    /**
     * Starts at the first photo; with an empty list nothing is shown.
     */
    val currentPosition = MutableLiveData(0)
}
