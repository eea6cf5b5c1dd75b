package common

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics.Analytics

/**
 * Both log helpers hand straight to Analytics.logEvent; params may be null.
 */
fun Context.logEvent(name: String, params: Map<String, String>?) = Analytics.logEvent(this, name, params)

fun Fragment.logFragmentEvent(name: String, params: Map<String, String>?) = Analytics.logEvent(this, name, params)

/**
 * Fragment navigation also goes through Analytics.
 */
fun Fragment.navigate(id: Int, args: Bundle?) = Analytics.navigate(this, id, args)

/** True once the fragment is no longer attached or has no view. */
fun Fragment.isInvalid(): Boolean = !isAdded || view == null
