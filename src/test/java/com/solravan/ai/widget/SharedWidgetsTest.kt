package com.solravan.ai.widget

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.utils.FastDoubleClickUtils
import androidx.recyclerview.widget.RecyclerView
import com.solravan.ai.R
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.feature.SavedActivity
import com.solravan.ai.widget.account.SwitchConfirmData
import com.solravan.ai.widget.account.SwitchConfirmDialog
import com.solravan.ai.widget.account.SwitchConfirmListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The shared widgets draw the state that their screens give them.
 */
@RunWith(RobolectricTestRunner::class)
class SharedWidgetsTest {

    @Test
    fun savedScreenTabsFollowTheOpenedPageAndTaps() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SavedActivity::class.java)
            .putExtra(SavedActivity.EXTRA_WORD_TYPE, WordType.Line.value)
        val activity = Robolectric.buildActivity(SavedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val indicator = activity.findViewById<TabPageIndicator>(R.id.indicator)
        val tabs = indicator.getChildAt(0) as LinearLayout
        val titles = (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(activity.getString(R.string.words), activity.getString(R.string.lines)), titles)
        // Opened on the lines page: its tab is the selected one.
        assertEquals(1, indicator.currentPosition)
        val selectedColor = (tabs.getChildAt(1) as TextView).currentTextColor

        tabs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.binding.bodyViewpager.currentItem)
        assertEquals(0, indicator.currentPosition)
        assertEquals(selectedColor, (tabs.getChildAt(0) as TextView).currentTextColor)
    }

    @Test
    fun listDecorationAddsOuterSpaceOnlyAtTheListEdges() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        val decoration = DecorationFactory.get0_8_0_8Space22_16_22_27()
        list.addItemDecoration(decoration)
        FrameLayout(context).addView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val lm = list.layoutManager!!
        fun px(dp: Int) = com.common.foundation.utils.UIHelper.dp2px(dp)
        // Item gap 8dp above and below; 22dp at the sides, 16dp above the first, 27dp below the last.
        val (first, middle, last) = (0..2).map { list.getChildAt(it) }
        assertEquals(px(8) + px(16), lm.getTopDecorationHeight(first))
        assertEquals(px(22), lm.getLeftDecorationWidth(first))
        assertEquals(px(8), lm.getTopDecorationHeight(middle))
        assertEquals(px(8), lm.getBottomDecorationHeight(middle))
        assertEquals(px(8) + px(27), lm.getBottomDecorationHeight(last))
    }

    @Test
    fun deletePopupDeletesItsItemOnceAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val deleted = mutableListOf<String>()
        val popup = DeletePopupWindow(activity, "lesson-7") { deleted += it }
        popup.showAsDropDown(activity.window.decorView)
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        popup.contentView.performClick()
        // A second tap 100 ms after the first is dropped.
        FastDoubleClickUtils.lastClickTime -= 100
        popup.contentView.performClick()
        assertEquals(listOf("lesson-7"), deleted)
        assertFalse(popup.isShowing)
    }

    @Test
    fun switchConfirmShowsItsTitleAndReportsTheChosenButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = SwitchConfirmDialog(activity, object : SwitchConfirmListener {
            override fun onClickRightBtn() {
                chosen += "right"
            }
        }, SwitchConfirmData(titleStr = "Clear the chat log?"))
        dialog.show()
        assertEquals("Clear the chat log?", dialog.binding.tvTitle.text.toString())
        assertEquals(activity.getString(R.string.confirm), dialog.binding.btnRight.text.toString())
        dialog.binding.btnRight.performClick()
        assertEquals(listOf("right"), chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pullDownListStopsAtItsMaximumAndSpringsBack() {
        val context = RuntimeEnvironment.getApplication()
        val list = PullDownRecycleView(context).apply { layoutManager = LinearLayoutManager(context) }
        val pulls = mutableListOf<Float>()
        list.mPullListener = object : PullListener {
            override fun onPullChange(translationY: Float, per: Float) {
                pulls += per
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 800)
        val max = list.getPullMaxHeight()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 100f, y, 0).also {
            list.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 10f + max / 2)
        assertEquals(max / 2, list.translationY, 0.5f)
        // Pulled past the maximum: held at it.
        touch(MotionEvent.ACTION_MOVE, 10f + max * 3)
        assertEquals(max, list.translationY, 0.01f)
        assertEquals(1f, pulls.last(), 0.001f)

        touch(MotionEvent.ACTION_UP, 10f + max * 3)
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertEquals(0f, list.translationY, 0.01f)
        assertTrue(pulls.last() == 0f)
    }
}
