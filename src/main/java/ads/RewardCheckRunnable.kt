/*
 * Dismisses the progress dialog in every case, then shows the reward ad if the manager reports it
 * as loaded; otherwise it calls the listener's onFailed with "Reward not loaded".
 */
package ads

import adcore.AdManager
import adcore.RewardAds
import android.app.Activity
import android.app.ProgressDialog

/**
 * Kiểm tra và hiện Reward ads nếu sẵn sàng, ở @CameraFragment
 */

class RewardCheckRunnable(
    val progressDialog: ProgressDialog,
    val management: AdManager,
    val activity: Activity,
    val rewardListener: RewardAds.RewardListener
) : Runnable {
    override fun run() {
        progressDialog.dismiss()

        if (management.isRewardLoaded) {
            management.showReward(activity, rewardListener)
        } else {
            rewardListener.onFailed("Reward not loaded")
        }
    }
}
