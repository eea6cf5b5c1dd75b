/*
 * Loads one native ad and fills a NativeAdView layout from it. loadAd keeps the delivered ad in
 * nativeAd and tells the callback at once, while a NativeAdListener reports failures and hooks
 * paid events. bindView does nothing until that ad arrives; it then copies the ad's texts, rating
 * and icon into the layout and registers those views with the SDK's NativeAdView.
 */
package app.ads

import adapi.NativeAdLoader
import admanager.AdController.NativeLoadCallback
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.veltelix.ads.NativeAdView
import com.ixlefen.challenge.faceemoji.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdWrapper(val adUnitId: String?) : NativeAdLoader {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var nativeAd: NativeAd? = null

    /**
     * With a null unit id, no request is made and the callback is never called.
     */
    override fun loadAd(context: Context, callback: NativeLoadCallback): NativeAdLoader {
        if (adUnitId == null) {
            return this
        }
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad->
                nativeAd = ad
                callback.onAdLoaded(this)
            }
            .withAdListener(NativeAdListener(callback, this, context))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            .build().loadAd(AdRequest.Builder().build())
        return this
    }

    override fun bindView(view: NativeAdView) {
        try {
            if (adUnitId != null && nativeAd != null) {
                val nativeAd = (nativeAd)
                var adData = nativeAd?.store
                val adAdv = nativeAd?.advertiser
                val headline = nativeAd?.headline
                val body = nativeAd?.body
                val callToAction = nativeAd?.callToAction
                val starRating = nativeAd?.starRating
                val icon = nativeAd?.icon
                // The layout must hold the SDK NativeAdView under native_ad_view and a MediaView
                // under media_view. A missing or wrongly typed view throws, and the handler at the
                // end logs the exception.
                val adView = (view.findViewById<View>(R.id.native_ad_view) as com.google.android.gms.ads.nativead.NativeAdView)
                val mediaView = view.findViewById<MediaView>(R.id.media_view)
                adView.callToActionView = view.callToActionView
                adView.headlineView = view.headlineView
                adView.mediaView = mediaView
                // adData ends up as the advertiser text. Store "Play" with an empty advertiser
                // keeps "Play"; advertiser "Acme" gives "Acme" whether or not a store is set; both
                // empty gives an empty string.
                view.advertiserView?.visibility=View.VISIBLE
                // The advertiser text view shows the store only when no advertiser is given
                if (!TextUtils.isEmpty(nativeAd?.store) && TextUtils.isEmpty(nativeAd?.advertiser)) {
                    adView.storeView = view.advertiserView
                } else if (!TextUtils.isEmpty(adAdv)) {
                    adView.advertiserView = view.advertiserView
                    adData = adAdv
                } else {
                    adData = ""
                }
                view.headlineView?.let { headlineView -> headlineView.text = headline }
                view.callToActionView?.let { ctaView -> ctaView.text = callToAction }
                // A positive rating swaps the advertiser text for the rating bar, with max 5 and
                // the rating as its value, for example 4.5. A null or zero rating hides the bar
                // and shows adData instead.
                if (starRating != null && (starRating) > 0) {
                    view.advertiserView?.setVisibility(View.GONE)
                    view.ratingBar?.setVisibility(View.VISIBLE)
                    view.ratingBar?.setMax(5)
                    view.ratingBar?.rating = starRating.toFloat()
                    view.ratingBar?.let { star -> adView.setStarRatingView(star) }

                } else {
                    view.advertiserView?.text=adData
                    view.advertiserView?.setVisibility(View.VISIBLE)
                    view.ratingBar?.setVisibility(View.GONE)
                }
                if (icon != null) {
                    view.iconView?.setVisibility(View.VISIBLE)
                    view.iconView?.setImageDrawable(icon.drawable)
                } else {

                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                    view.iconView?.setVisibility(View.INVISIBLE)
                }
                view.bodyView?.let { bodyView ->
                    bodyView.text = body
                    adView.bodyView = bodyView
                }
                // The ad is handed over last, after every asset view has been registered on the
                // SDK view.
                nativeAd?.let { adView.setNativeAd(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
