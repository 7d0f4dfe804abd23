/*
 * Shows a league ranking in a pull-to-refresh RecyclerView and can animate the current user's row
 * moving from its previous rank to its new one. updateData rebuilds the shared mVerticalList and
 * tags the row whose userId matches uid. When not animating, it inserts promotion and demotion
 * separators, then centres the user's row after a short delay. When animating, the row is first
 * placed at its old rank; showUpAnimation then overlays a copy of it, moves the real item in the
 * adapter, scrolls the list and slides the copy to the new spot. isAnimation stays set for the
 * whole run and makes the view drop touch events.
 */
package com.solravan.ai.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.data.bean.UserRankingListRsp
import com.solravan.ai.databinding.LayoutLeagueChartsViewBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.home.ChartTpisType
import com.solravan.ai.feature.home.LeagueChartsType
import com.solravan.ai.feature.home.LeagueType
import com.solravan.ai.feature.league.ChartsBinder
import com.solravan.ai.feature.league.ChartsTipBinder
import kotlin.math.abs

class LeagueChartsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutLeagueChartsViewBinding
    /**
     * Backing list shared by reference with verticalAdapter, so every change to it has to be
     * followed by a notify call on the adapter.
     */
    private val mVerticalList = mutableListOf<LeagueType>()
    private var mLinearLayoutManager = LinearLayoutManager(context)
    private var valueAnimator: ValueAnimator? = null
    /**
     * Set from the moment a move animation is scheduled until the overlay animator ends or is
     * cancelled; read by the touch overrides below.
     */
    private var isAnimation = false
    private val verticalAdapter = MultiTypeAdapter().apply {
        register(LeagueChartsType::class.java, ChartsBinder())
        register(ChartTpisType::class.java, ChartsTipBinder())
    }

    /**
     * Each pull gesture invokes onRefresh; the caller ends the refresh indicator with
     * finishRefresh.
     */
    fun addListenerCallBack(onRefresh: () -> Unit) {
        binding.smartRefresh.setOnRefreshListener {
            onRefresh.invoke()
        }
    }

    init {
        binding = LayoutLeagueChartsViewBinding.inflate(LayoutInflater.from(context), this)
        verticalAdapter.items = mVerticalList
        binding.verticalScrollView.adapter = verticalAdapter
        binding.verticalScrollView.layoutManager = mLinearLayoutManager
    }

    fun updateData(
        data: UserRankingListRsp,
        showAnimation: Boolean = false,
        rootAnnimation: ((anim: () -> Unit) -> Unit)? = null
    ) {
        mVerticalList.clear()
        var selfItem: LeagueChartsType? = null
        data.ranking?.forEach {
            // A null userId becomes -1, so it matches only when uid is -1 too; the matching row is
            // kept in selfItem so it can be found again by identity.
            if ((it.userId ?: -1L) == uid) {
                val cItem = LeagueChartsType(true, it)
                mVerticalList.add(cItem)
                selfItem = cItem
            } else {
                mVerticalList.add(LeagueChartsType(false, it))
            }
        }
        // Counts ranking rows only, so separator positions at or beyond it are ignored. upNum and
        // downNum are row counts from the top: inserting at that index puts the separator directly
        // after that many rows.
        val endIndex = mVerticalList.size
        val downNum = data.base?.downNum ?: -1
        val upNum = data.base?.upNum ?: -1
        var newSelfIndex = -1

        // oldSerialNum is 1-based, so a missing or 0 value gives -1 and skips the move. For
        // example, oldSerialNum 4 gives index 3: the user's row is taken from its new position
        // (kept in newSelfIndex) and reinserted at 3, so the list first shows the old rank.
        val oldSerialNum = data.base?.oldSerialNum ?: 0
        val newIndex = oldSerialNum - 1
        if (showAnimation && selfItem != null) {
            newSelfIndex = mVerticalList.indexOf(selfItem)
            if (newSelfIndex > -1 && newIndex > -1 && newIndex < mVerticalList.size) {
                mVerticalList.removeAt(newSelfIndex)
                mVerticalList.add(newIndex, selfItem!!)
            }
        }

        // Separators are added only in the non-animated layout. Each pair is inserted larger index
        // first, so the first insertion does not shift the second one's index; for example,
        // downNum 3 and upNum 10 insert at 10 and then at 3.
        if (!showAnimation) {
            if (downNum < upNum) {
                if (upNum > 0 && upNum < endIndex) {
                    val RANK = data.base?.rank ?: -2
                    val LEVEL_LIST_SIZE = data.levelList?.size ?: -1
                    // When rank equals the number of levels, a top-level tip is used instead of
                    // the numbered promotion tip that carries upNum.
                    if (RANK==LEVEL_LIST_SIZE){
                        mVerticalList.add(upNum, ChartTpisType(ChartTpisType.LEVEL_TYPE_UP_TOP))
                        if (newSelfIndex >= upNum) newSelfIndex++
                    }else{
                        mVerticalList.add(
                            upNum, ChartTpisType(
                                1,
                                upNum
                            )
                        ) // 添加升级分隔符
                        if (newSelfIndex >= upNum) newSelfIndex++
                    }

                }
                if (downNum > 0 && downNum < endIndex) {
                    mVerticalList.add(downNum, ChartTpisType(ChartTpisType.LEVEL_TYPE_DOWN)) // 添加降级分隔符
                    if (newSelfIndex >= downNum) newSelfIndex++
                }
            } else {
                if (downNum > 0 && downNum < endIndex) {
                    mVerticalList.add(downNum, ChartTpisType(ChartTpisType.LEVEL_TYPE_DOWN)) // 添加降级分隔符
                    if (newSelfIndex >= downNum) newSelfIndex++
                }
                if (upNum > 0 && upNum < endIndex) {
                    val RANK = data.base?.rank ?: -2
                    val LEVEL_LIST_SIZE = data.levelList?.size ?: -1
                    if (RANK==LEVEL_LIST_SIZE){
                        mVerticalList.add(upNum, ChartTpisType(ChartTpisType.LEVEL_TYPE_UP_TOP))
                        if (newSelfIndex >= upNum) newSelfIndex++
                    }else{
                        mVerticalList.add(
                            upNum, ChartTpisType(
                                1,
                                upNum
                            )
                        ) // 添加升级分隔符
                        if (newSelfIndex >= upNum) newSelfIndex++
                    }

                }
            }
        }
        verticalAdapter.notifyDataSetChanged()
        // Looked up again after reordering and separator insertion, so it is the row's current
        // adapter position; for an animated update this is the old rank.
        var selfIndex = if (selfItem == null) -1 else mVerticalList.indexOf(selfItem)
        // Delayed 20 ms so the adapter has laid out the new items and the RecyclerView height is
        // known.
        binding.verticalScrollView.postDelayed({
            if (selfIndex > -1) {
                // Assumes 72dp rows: (2i+1)*h/2 is the middle of row i. With 216px rows, index 3
                // and a 1200px list, this scrolls by 756 - 600 = 156px, relative to the current
                // scroll position.
                binding.verticalScrollView.scrollBy(
                    0, (selfIndex * 2 + 1) * dip2px(
                        context, 72f
                    ) / 2 - binding.verticalScrollView.height / 2
                )
            }
            // The caller decides when the move animation starts by invoking the passed lambda;
            // touches are blocked from here on, even before it runs.
            if (showAnimation && rootAnnimation != null) {
                isAnimation = true
                rootAnnimation {
                    showUpAnimation(selfIndex, newSelfIndex, selfItem)
                }
            }
        }, 20)
    }

    // 自身位置发生改变，做动画
    private fun showUpAnimation(
        selfIndex: Int,
        newSelfIndex: Int,
        selfItem: LeagueChartsType?
    ) {
        // The row already sits at its new index, so there is nothing to move and the touch block
        // is lifted at once.
        if (selfIndex == newSelfIndex) {
            isAnimation = false
            return
        }
        isAnimation = true
        // Sets how long the other rows take to slide when the item is moved in the adapter below.
        binding.verticalScrollView.itemAnimator?.moveDuration = 200
        // 新建自身的view
        val selfView = LayoutInflater.from(context).inflate(R.layout.item_charts, null)
        val view = mLinearLayoutManager.findViewByPosition(selfIndex)
        if (view != null) {
            val location = IntArray(2)
            val location2 = IntArray(2)
            binding.verticalScrollView.getLocationOnScreen(location)
            view.getLocationOnScreen(location2)
            // Distance of the row's top below the RecyclerView top; it becomes the overlay's top
            // margin inside this layout.
            val offset = location2[1] - location[1]
            val layoutParmas =
                LayoutParams(view.width, view.height).apply {
                    topToTop = LayoutParams.PARENT_ID
                    topMargin = offset
                }
            selfView.setBackgroundColor(context.resources.getColor(R.color._3478f6))
            addView(selfView, layoutParmas)
            // Binds the same data as the list row, so the copy looks identical to the row it
            // covers.
            val holder = ChartsBinder.Holder(selfView)
            selfItem?.let {
                holder.bindData(it)
                // Moves the real item to its new index and flags it; the remove-then-insert
                // notifications make the RecyclerView animate the rows in between shifting.
                mVerticalList.removeAt(selfIndex)
                it.isAnimation = true
                mVerticalList.add(newSelfIndex, it)
                verticalAdapter.notifyItemRemoved(selfIndex)
                verticalAdapter.notifyItemInserted(newSelfIndex)
            }
            // Posted so the adapter change is applied before visible positions are measured.
            // valueMax is how far the overlay travels in pixels: its top margin becomes offset
            // minus the animated value, so positive moves it up and negative moves it down.
            binding.verticalScrollView.post {
                // 根据上升，还是下降计算
                var valueMax = 0
                try {
                    if (newSelfIndex > selfIndex) {
                        val lastPos = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                        // The new position is not fully visible below, so the overlay travels only
                        // to the list's bottom edge (height - offset - row height, stored as a
                        // negative value) and the list scrolls the remaining distance.
                        if (newSelfIndex >= lastPos) {
                            // 自身新位置的view还不可见时滚动列表
                            val maxOffset =
                                -(binding.verticalScrollView.height - offset - view.height)
                            valueMax = maxOffset
                            // Example: moving from index 2 to 12 with 200px rows and 300px below
                            // the overlay scrolls (10+1)*200 - 300 = 1900px.
                            val sc = (newSelfIndex - selfIndex + 1) * view.height - abs(maxOffset)
                            binding.verticalScrollView.smoothScrollBy(
                                0,
                                sc,
                                AccelerateDecelerateInterpolator(),
                                500
                            )
                        } else {
                            // The target is visible and the value is negative; for example, moving
                            // from 2 to 5 with 200px rows gives -600, sliding the overlay 600px
                            // down.
                            valueMax = (selfIndex - newSelfIndex) * view.height
                        }
                    } else {
                        val firstPos =
                            mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastPos = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                        // The new position lies above the first fully visible row, so the overlay
                        // rises to the list top (valueMax = offset) and the list scrolls up for
                        // the rest.
                        if (newSelfIndex < firstPos) {
                            // 自身新位置的view还不可见时滚动列表
                            val maxOffset = offset
                            valueMax = maxOffset
                            var sc =
                                (selfIndex - newSelfIndex+1) * view.height - maxOffset
                            // 处理rv最后一个view没有铺满的情况
                            if (lastPos == mVerticalList.size -1) {
                                val view2 = mLinearLayoutManager.findViewByPosition(lastPos)
                                if (view2 != null) {
                                    val location3 = IntArray(2)
                                    val location4 = IntArray(2)
                                    view2.getLocationOnScreen(location3)
                                    binding.verticalScrollView.getLocationOnScreen(location4)
                                    val sl = location4[1] + binding.verticalScrollView.height
                                    val l = location3[1] + view2.height - sl
                                    if (l < 0) sc += 0 else sc += l
                                    sc -= view.height
                                }
                            }
                            // The negated distance scrolls the content toward earlier rows.
                            binding.verticalScrollView.smoothScrollBy(
                                0,
                                -sc,
                                AccelerateDecelerateInterpolator(), 500
                            )
                        } else {
                            // The target is visible and the value is positive; for example, moving
                            // from 5 to 2 with 200px rows gives 600, lifting the overlay 600px.
                            valueMax = (selfIndex - newSelfIndex) * view.height
                        }
                    }
                } catch (e: Exception) {
                    // A failure while measuring or scrolling is reported, and the overlay still
                    // animates by whatever valueMax held at that point.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("LeagueChartsView error ", e))
                }
                // Cancelling the previous animator also removes its overlay through
                // onAnimationCancel before the new one starts.
                valueAnimator?.cancel()
                // Given a single value, the animator runs from 0 to valueMax over 500 ms, the same
                // duration as the scroll.
                valueAnimator = ValueAnimator.ofInt(valueMax).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        try {
                            val layoutParams = (selfView.layoutParams as? LayoutParams)
                            layoutParams?.let {
                                // The overlay's top margin moves from offset to offset - valueMax.
                                it.topMargin = offset - (animation.animatedValue as Int)
                                selfView.layoutParams = layoutParams
                            }
                        } catch (e: Exception) {
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // Removes the overlay, clears the item's flag and redraws the list so the
                        // real row shows at its new position.
                        override fun onAnimationEnd(animation: Animator) {
                            isAnimation = false
                            try {
                                removeView(selfView)
                            } catch (e: Exception) {
                            }
                            try {
                                selfItem?.let {
                                    it.isAnimation = false
                                    verticalAdapter.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            isAnimation = false
                            try {
                                removeView(selfView)
                            } catch (e: Exception) {
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                valueAnimator?.start()
            }
        } else {
            // No view is laid out at selfIndex, so no overlay is drawn and the list keeps its
            // current order.
            isAnimation = false
        }
    }

    companion object {
        const val TAG = "LeagueChartsView"
    }

    fun finishRefresh() {
        binding.smartRefresh.finishRefresh()
    }

    fun setRefreshEnable(enable: Boolean) {
        binding.smartRefresh.setEnableRefresh(enable)
    }

    /**
     * Cancelling here also runs onAnimationCancel, which removes any overlay still attached.
     */
    override fun onDetachedFromWindow() {
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * Keeps this layout from taking over a gesture while a move is running.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isAnimation) return false
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false while animating means neither this layout nor its children, including the
     * list and the refresh header, receive the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isAnimation) return false
        return super.dispatchTouchEvent(ev)
    }
}
