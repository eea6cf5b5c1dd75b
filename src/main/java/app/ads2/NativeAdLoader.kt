/*
 * Requests a native ad and later fills a supplied layout with its assets. load builds an AdLoader
 * whose success listener stores the ad in nativeAd and whose failure listener reports to the
 * callback. bindView reads nativeAd, so it does nothing until a load has succeeded. Binding copies
 * text and images into the layout's own views and registers those same views on the SDK ad view
 * before attaching the ad.
 */
package app.ads2

import android.content.Context
import android.text.TextUtils
import android.view.View

import app.ads.callbacks.NativeAdCallback
import app.ads.callbacks.NativeLoaderInstance

import com.veltelix.ads.NativeAdView
import com.ixlefen.challenge.faceemoji.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView as GNativeAdView

class NativeAdLoader(private val adUnitId: String?) : NativeLoaderInstance {
    /**
     * Written by NativeAdLoadedListener on success. It stays null if the load failed or the
     * activity was already destroyed.
     */
    var nativeAd: NativeAd? = null
    override fun bindView(
        root: NativeAdView
    ) {
        // Any exception, such as a failed cast when the views with these ids are not of the
        // expected types, is printed and leaves the layout partly bound.
        try {
            val adUnitId = adUnitId ?: return
            val unifiedNativeAd = nativeAd ?: return

            val store = unifiedNativeAd.store
            val advertiser = unifiedNativeAd.advertiser
            val headline = unifiedNativeAd.headline
            val body = unifiedNativeAd.body
            val cta = unifiedNativeAd.callToAction
            val starRating = unifiedNativeAd.starRating
            val icon = unifiedNativeAd.icon
            val adView = root.findViewById<View>(R.id.native_ad_view) as GNativeAdView
            val mediaView = root.findViewById<View>(R.id.media_view) as MediaView
            adView.callToActionView = root.callToActionView
            adView.headlineView = root.headlineView
            adView.mediaView = mediaView
            val adTag = root.adTagView
            adTag?.visibility = View.VISIBLE
            val adAttachment: String
            // The store is used only when there is no advertiser. For example, store "S" with an
            // empty advertiser shows "S", any non-empty advertiser wins, and when both are empty
            // the label is empty.
            if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
                adAttachment = store ?: ""
                adView.storeView = root.adTagView
            } else if (!TextUtils.isEmpty(advertiser)) {
                adAttachment = advertiser ?: ""
                adView.advertiserView = root.adTagView
            } else {
                adAttachment = ""
            }
            root.headlineView?.text = headline
            root.callToActionView?.text = cta
            // A positive rating replaces the tag with a five-step rating bar, so the attachment
            // text is not shown in that case.
            if (starRating != null && starRating > 0) {
                root.adTagView?.visibility = View.GONE
                root.ratingBar?.visibility = View.VISIBLE
                root.ratingBar?.max = 5
                root.ratingBar?.let { adView.starRatingView = it }
            } else {
                root.adTagView?.text = adAttachment
                root.adTagView?.visibility = View.VISIBLE
                root.ratingBar?.visibility = View.GONE
            }
            if (icon != null) {
                root.iconView?.visibility = View.VISIBLE
                root.iconView?.setImageDrawable(icon.drawable)
            } else {
                root.iconView?.visibility = View.GONE
            }
            root.bodyView?.apply {
                adView.bodyView = root.bodyView
                this.text = body
            }
            // The ad is attached last, after every asset view has been assigned to adView.
            adView.setNativeAd(unifiedNativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun load(context: Context, callback: NativeAdCallback?): NativeLoaderInstance {
        // Without a unit id no request is made and the callback is never called.
        val adUnitId = adUnitId ?: return this

        val adLoader = AdLoader.Builder(context, adUnitId).forNativeAd(
                NativeAdLoadedListener(this, callback, context)
            ).withAdListener(NativeAdFailureListener(callback)).withNativeAdOptions(
                NativeAdOptions.Builder().build()
            ).build()
        adLoader.loadAd(AdRequest.Builder().build())
        return this
    }
}
