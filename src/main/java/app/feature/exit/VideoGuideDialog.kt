/*
 * Shows a title-less guide dialog that neither the back button nor an outside touch can close. A
 * tap on the container view is the only way to dismiss it.
 */
package app.feature.exit

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.ixlefen.challenge.faceemoji.R

class VideoGuideDialog(private val owner: FragmentActivity) : Dialog(owner), View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.video_guide_dialog)
        // Making the dialog not cancelable also stops touches outside it from dismissing it.
        setCancelable(false)
        // The !! fails at once if the layout has no view with the container id.
        findViewById<View>(R.id.container)!!.setOnClickListener(this)
    }

}
