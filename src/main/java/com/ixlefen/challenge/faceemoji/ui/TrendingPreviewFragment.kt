/*
 * Shows the trending videos from the shared TrendingViewModel in a ViewPager2, starts at the item
 * named in the navigation arguments, and plays the video of whichever page becomes visible. Page
 * changes from the pager callback, plus one delayed jump to the starting page, all go through
 * pageSelectionSubject into pageOnItemVisible. That method finds the bound view holder and passes
 * its PlayerView, progress bar and try-now button to PlayerHelper, sometimes only after a camera
 * ad. The player pauses and resumes with the fragment and is stopped and released with its view,
 * and binding is null outside the view's lifetime, so every binding!! read assumes the view
 * exists.
 */
package com.ixlefen.challenge.faceemoji.ui

import ads.AdsUtils
import analytics.Analytics
import analytics.AnalyticsManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import billing.BillingViewModel
import com.ixlefen.challenge.faceemoji.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import databinding.FragmentTrendingPreviewBinding
import dialogs.RetryDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import permission.PermissionHelper
import prefs.AppPreferences
import tracking.TrackerHelper
import app.feature.exit.HomeFragmentArgs
import app.feature.exit.TrendingPreviewArgs
import app.feature.exit.VideoGuideDialog
import video.PlayerHelper
import video.TrendingCallbacks
import video.TrendingItem
import video.TrendingPagerAdapter
import viewmodel.TrendingViewModel

/**
 * Acts as its own click listener for the back arrow and as the TrendingCallbacks.Listener given to
 * the pager adapter, which reports try-now clicks back through onTryNowClick.
 */
class TrendingPreviewFragment : Fragment(), View.OnClickListener, Player.EventListener, TrendingCallbacks.Listener {

    private var binding: FragmentTrendingPreviewBinding? = null
    private val args by navArgs<TrendingPreviewArgs>()
    /**
     * Null when the screen was opened by video URL alone; the observer then matches entries by
     * args.videoUrl instead.
     */
    private val initialVideoItem by lazy { args.trendingItem }
    private val analyticsManager: AnalyticsManager by inject()
    private val trackerHelper: TrackerHelper by inject()
    val prefsHelper: AppPreferences by inject()

    private val viewModel: TrendingViewModel by sharedViewModel()
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Cleared and refilled on each emission of trendingVideos; item(index) reads it with
     * getOrNull, so positions outside it give null instead of throwing.
     */
    private val itemList: MutableList<TrendingItem> by lazy { mutableListOf() }

    /**
     * Built on first use with requireContext, so it must not be touched before attach.
     */
    val playerHelper by lazy {
        PlayerHelper(
            requireContext(),
            trackerHelper
        )
    }

    private val billingViewModel by inject<BillingViewModel>()

    var isGuideShown: Boolean = false
    /**
     * Counts how many locked pages have been made visible; the third one opens the retry dialog,
     * once, guarded by isGuideShown.
     */
    var exposureCount = 0
    var currentPosition = 0

    /**
     * Lazy and owned by the fragment, so it outlives a view; each onViewCreated subscribes anew
     * and onDestroyView disposes that subscription.
     */
    private val pageSelectionSubject: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }
    private var pageSubscription: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so it is ready before any try-now click can reach onTryNowClick.
        permissionHelper = PermissionHelper(this@TrendingPreviewFragment)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivArrow -> onArrowClick()
        }
    }

    private fun onArrowClick() {
        Analytics.logEvent(this, "trending_click_back", null)
        // Navigation back waits for the ad callback; with no activity neither the ad nor goBack
        // runs.
        activity?.let { AdsUtils.showCameraAd(it) { goBack() } }
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    private val pagerAdapter by lazy {
        TrendingPagerAdapter(
            requireActivity(),
            playerHelper,
            this@TrendingPreviewFragment
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper and adapter outlive the view, but the player is released here, so a recreated
        // view relies on PlayerHelper to set up playback again.
        playerHelper.player?.stop()
        playerHelper.player?.release()
        // A selection still posted (the 300 ms jump) then reaches no page of the old view.
        pageSubscription?.dispose()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        playerHelper.pause()
    }

    override fun onResume() {
        super.onResume()
        playerHelper.resume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentTrendingPreviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logScreen(this, "trending_detail")

        binding!!.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Logs a scroll only when the pager settles with no pixel offset on a page
                    // other than the last reported one, e.g. leaving page 2 and resting on page 3.
                    if (currentPosition != position) {
                        if (positionOffsetPixels == 0) {
                            Log.d("TAG", "VIEW-PAGER: ---> evnet")
                            Analytics.logEvent(
                                this@TrendingPreviewFragment,
                                "trending_scroll",
                                null
                            )
                        }
                    }
                    currentPosition = position
                }

                override fun onPageSelected(position: Int) {
                    // Every selection, including the one caused by setCurrentItem in the observer,
                    // triggers playback logic through the subject.
                    pageSelectionSubject.onNext(position)
                    if (position == currentPosition) {
                        Analytics.logEvent(
                            this@TrendingPreviewFragment,
                            "trending_scroll",
                            null
                        )
                    }

                    // Becomes an empty string when the page has no wrapped item or getTypeEffect
                    // returns null.
                    currentTypeEffect = itemList[position].item?.getTypeEffect() ?: ""
                    Log.d("TAG", "onPageSelected: $currentTypeEffect")
                }
            })
        }
        Analytics.onBackPressed(this) { goBack() }

        viewModel.trendingVideos
            .observe(viewLifecycleOwner) { currentList ->
                itemList.clear()
                // Example: with videos [a, b, c] and no initial item, videoUrl b gives index 1 and
                // an unknown URL gives 0; with an initial item that is not in the list, indexOf
                // gives -1 and the pager gets no items.
                itemList.addAll(
                    if (currentList.isEmpty()) emptyList()
                    else currentList.run {
                        // Local list that shadows the itemList field; the two loops below append
                        // entries 0 until selectedIndex and then selectedIndex until size, so the
                        // order stays that of currentList.
                        val itemList = mutableListOf<TrendingItem>()

                        // Without an initial item, an unmatched video URL starts from the first entry.
                        val selectedIndex = if (initialVideoItem == null) indexOfFirst {
                            it.video() == args.videoUrl
                        }.coerceAtLeast(0) else indexOf(args.trendingItem)

                        if (selectedIndex != -1) {
                            for (index in 0 until selectedIndex) {
                                itemList.add(TrendingItem(this[index], null))
                            }
                            for (index in selectedIndex until size) {
                                itemList.add(TrendingItem(this[index], null))
                            }
                        }
                        itemList
                    }
                )
                pagerAdapter.setItems(itemList)

                var itemIndex = -1

                // The loop does not stop at the first hit, so the last locked entry matching the
                // initial id or URL becomes the start page.
                for (index in itemList.indices) {
                    itemList[index]
                        .run {
                            if (isLocked && (item?.id == initialVideoItem?.id || item?.video() == args.videoUrl)) {
                                itemIndex = index
                            }
                        }
                }

                if (itemIndex != -1) {
                    binding!!.viewPager.setCurrentItem(itemIndex, false)
                    // The delay lets the pager lay out the page, because pageOnItemVisible plays
                    // nothing while findViewHolderForAdapterPosition returns null.
                    Handler().postDelayed({
                        pageSelectionSubject.onNext(itemIndex)
                    }, 300)
                }
            }

        binding!!.ivArrow.setOnClickListener(this)

        AdsUtils.showBottomBanner(requireActivity(), binding!!.banner)

        // The guide dialog opens only while the preference is unset or true, and the flag is
        // written false right after, so it appears once until preferences are cleared.
        if (prefsHelper.sharedPreferences().getBoolean("PREF_SHOW_GUIDE_TRENDING", true)) {
            VideoGuideDialog(requireActivity()).run {
                show()
                this.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            prefsHelper.sharedPreferences().edit().putBoolean("PREF_SHOW_GUIDE_TRENDING", false).apply()
        }

        // hide() exposes the subject only as an Observable; positions arrive on the thread that
        // called onNext, here the main thread.
        pageSubscription = pageSelectionSubject.hide().subscribe { position ->
            pageOnItemVisible(position)
        }
    }

    var currentTypeEffect: String = ""

    private fun pageOnItemVisible(position: Int) {
        item(position)?.apply {
            if (isLocked) {
                // Pre-increment means the count reaches 1, 2, 3 on the first three locked pages,
                // and only the third passes the check.
                if (++exposureCount > 2 && !isGuideShown) {
                    activity?.let { RetryDialog(it) { goBack() } }?.run {
                        setCancelable(true)
                        show()
                        this.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    isGuideShown = true
                }

                // Treats child 0 of the ViewPager2 as its internal RecyclerView; the cast throws
                // if that child is anything else.
                val viewHolder = binding!!.viewPager[INITIAL_INDEX]
                    .let { it as RecyclerView }
                    .findViewHolderForAdapterPosition(position)
                val videoView = viewHolder
                    .let { it?.itemView?.findViewById<View>(R.id.videoView) }
                    .let { it as PlayerView? }

                // Each lookup that comes back null, whether player view, progress bar, URL or
                // button, ends the method without starting playback.
                videoView?.let { playerView ->
                    val progressBar = viewHolder!!.itemView.findViewById<ProgressBar>(R.id.progressBar)
                        ?: return@let
                    item?.let { expertVideoItem ->
                        val videoUrl = expertVideoItem.video()
                        if (videoUrl != null) {
                            val playButton = viewHolder.itemView.findViewById<View>(R.id.buttonTryNow)
                            if (playButton != null) {

                                // Hides the banner for accounts flagged premium in the
                                // AppBillingHelper preferences; with no activity the check is not
                                // true, so the banner shows.
                                binding!!.banner.visibility = if ((activity?.let {
                                        (it.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).getBoolean(
                                            "PREF_IS_PREMIUM_ACCOUNT",
                                            false
                                        ))
                                    } == true) ) View.GONE else View.VISIBLE

                                // On page 0 item(-1) is null, so playback starts at once without
                                // an ad.
                                val previousItem = item(position - 1)
                                if (previousItem != null && !previousItem.isLocked) {
                                    val adHelper = billingViewModel
                                    val context: Context = requireActivity()
                                    // Non-premium users see the camera ad first and playback starts after
                                    // it; otherwise playback starts at once.
                                    val adShown = if (!context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                                            .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false) && !adHelper.isAdShowing
                                    ) {
                                        context as AppCompatActivity
                                        // isAdShowing lives on the injected BillingViewModel and
                                        // is reset only in the ad callback, so a second page
                                        // selection while an ad is open plays at once instead of
                                        // showing another ad.
                                        adHelper.isAdShowing = true
                                        AdsUtils.showCameraAd(context) {
                                            adHelper.isAdShowing = false
                                            playerHelper.resume()
                                            playerHelper.playVideo(videoUrl, playerView, progressBar, playButton)
                                        }
                                        true
                                    } else {
                                        false
                                    }
                                    if (!adShown) {
                                        playerHelper.resume()
                                        playerHelper.playVideo(
                                            videoUrl,
                                            playerView,
                                            progressBar,
                                            playButton
                                        )
                                    }
                                } else {
                                    playerHelper.resume()
                                    playerHelper.playVideo(videoUrl, playerView, progressBar, playButton)
                                }
                            }
                        }
                    }
                }
            } else {
                // Pages that are not locked stop the current video and hide the banner.
                playerHelper.pause()
                binding!!.banner.visibility = View.GONE
            }
        }
    }

    override fun onTryNowClick(id: Int?) {
        // The player position is in milliseconds and is sent as whole seconds, e.g. 12500 becomes
        // 12; with no player it is 0.
        Analytics.logEvent(
            this,
            "trending_click_try_now",
            mapOf(
                "video_id" to id.toString(),
                "video_position" to (playerHelper.player?.currentPosition?.div(1000L) ?: 0L).toString()
            )
        )

        // Navigation runs only through the permission helper's callback.
        permissionHelper.requestPermission(::doOnTryNow)
    }

    // Home opens the camera when it gets a videoUrl.
    private fun doOnTryNow() {
        playerHelper.release()
        // popUpTo with inclusive true removes the existing home destination and everything above
        // it, so the new home replaces it on the back stack.
        findNavController().navigate(
            R.id.homeFragment,
            HomeFragmentArgs(videoUrl = item(binding!!.viewPager.currentItem)?.item?.video()).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
        )
    }

    /**
     * A negative or too-large index returns null, which callers such as pageOnItemVisible treat as
     * nothing to do.
     */
    private fun item(index: Int) = itemList.getOrNull(index)

    companion object{
        // Child index read by pageOnItemVisible to reach the pager's RecyclerView.
        private const val INITIAL_INDEX = 0
    }
}
