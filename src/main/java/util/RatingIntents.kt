/*
 * Opens the store listing or a mail draft from any Context. FLAG_ACTIVITY_NEW_TASK is added
 * because starting an activity from a non-activity context requires it.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Store page and feedback mail intents of the rating dialogs. */
object RatingIntents {
    fun openStorePage(context: Context, packageName: String) {
        try {
            // When no app handles market: links, the same listing opens as an https page instead.
            context.startActivity(view(Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(view(Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun sendFeedbackEmail(context: Context, email: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun view(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
