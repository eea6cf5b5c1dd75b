/*
 * Hosts activity_main and applies the saved language to its base context. It logs an analytics
 * event when started with a notification_time extra. Before forwarding pause and resume to
 * IronSource, it makes sure the shared AdManager exists.
 */
package com.ixlefen.challenge.faceemoji

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import adcore.AdManager
import com.ironsource.mediationsdk.IronSource
import kotlin.jvm.internal.AnalyticsBridge
import language.LanguageRepository
import prefs.AppPreferences

class MainActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var initialized = false
    }

    override fun attachBaseContext(context: Context?) {
        // The locale wrap happens here, before super, so every resource lookup of this activity
        // uses it; a null context throws.
        super.attachBaseContext(LanguageRepository.wrap(context!!, AppPreferences(context).load()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The "-1" default applies when extras exist without the key; with no intent or no extras
        // the result is null.
        val value = intent?.extras?.getString("notification_time", "-1")

        // This reduces to value != null && value != "-1". "-1" is the default for a missing extra, so
        // the event is logged only when the launch intent carries notification_time.
        if ((value == null || value != "-1") && value != null) {
            AnalyticsBridge.logEvent(this, "on_notification_click", mapOf("notification_time" to value))
        }
    }

    override fun onPause() {
        super.onPause()
        // Either lifecycle callback may be the first to need AdManager, so both create it lazily
        // with this activity.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        AdManager.instance!!
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        AdManager.instance!!
        IronSource.onResume(this)
    }
}
