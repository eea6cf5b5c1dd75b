package dialog

import android.content.Context
import android.content.DialogInterface
import update.ForceUpdateInfo
import util.RatingIntents

/** Forced update: opens the store page of the package the config names (this app if blank). */
class ForceUpdateClickListener(private val context: Context, private val info: ForceUpdateInfo) :
    DialogInterface.OnClickListener {
    /**
     * takeUnless maps both null and "" to null, so either opens this app's own store page.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) =
        RatingIntents.openStorePage(context, info.packageName.takeUnless { it.isNullOrEmpty() } ?: context.packageName)
}

/** Optional/forced version update: opens this app's store page. */
class UpdateClickListener(private val context: Context) : DialogInterface.OnClickListener {
    /**
     * The dialog is left as it is. Only the store page opens.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) =
        RatingIntents.openStorePage(context, context.packageName)
}

/** "Later" of the optional update: closes the dialog. */
class LaterClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // dialog is nullable in this callback, and null does nothing.
        dialog?.dismiss()
    }
}
