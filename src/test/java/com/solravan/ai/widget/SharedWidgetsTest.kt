/*
 * Tests that shared widgets draw or report the state their screens give them, under Robolectric
 * with native graphics so pixels are really painted and can be read back. Each test starts from a
 * restarted app process, a fresh backend from BackendStub and a fixed token, and the backend is
 * stopped afterwards. A test builds either a bare widget or the screen that hosts it, drives it
 * with clicks, synthetic touches or a paused clock, and then checks pixels from drawn, text spans,
 * translations or listener counts. The save helper must run before a screen that loads saved words
 * is built, so that the screen finds them.
 */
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
import com.solravan.ai.feature.chat.view.TabScrollViewH
import com.solravan.ai.widget.account.CustomEditCl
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.airbnb.lottie.LottieCompositionFactory
import com.common.foundation.net.ApiManager
import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.data.bean.VocabularyWord
import com.solravan.ai.data.bean.Words
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.league.NewUserLeagueGuideActivity
import com.solravan.ai.feature.review.RandomPracticeWordActivity
import com.solravan.ai.feature.review.collect.WordsCollectActivity
import com.solravan.ai.feature.role.CreateRoleNewActivity
import com.solravan.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.robolectric.annotation.GraphicsMode
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout
import java.time.Duration
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.expand.textToPlaySpannable
import org.robolectric.shadows.ShadowChoreographer

/**
 * The shared widgets draw the state that their screens give them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedWidgetsTest : BackendScreenTest() {

    /**
     * The process is restarted first, then the backend, then the token is written, so the token in
     * CacheManager is the last state set before the test body runs.
     */
    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        CacheManager.setToken("tk-widgets")
    }

    /**
     * Only the backend is stopped here; activities the tests build are not closed by this method,
     * which is why several tests call finish() on the screens they open.
     */
    @After
    fun tearDown() = backend.stop()

    /** [view] drawn into a bitmap of its size. */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * runBlocking holds the test thread until every like call has returned, one per word and in
     * order, so a screen built afterwards loads with those words already sent.
     */
    private fun save(vararg words: Words) = runBlocking {
        words.forEach { ApiManager.getInstance().getApiDefaultService().like(LikeReq(it)) }
    }

    @Test
    fun savedScreenTabsFollowTheOpenedPageAndTaps() {
        // WordType.Line.value in the extra opens the screen on its second page, index 1, which the
        // indicator must then report.
        val intent = Intent(RuntimeEnvironment.getApplication(), SavedActivity::class.java)
            .putExtra(SavedActivity.EXTRA_WORD_TYPE, WordType.Line.value)
        val activity = Robolectric.buildActivity(SavedActivity::class.java, intent).setup().get()
        // Lets the work posted while the screen was set up run before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle()
        val indicator = activity.findViewById<TabPageIndicator>(R.id.indicator)
        val tabs = indicator.getChildAt(0) as LinearLayout
        val titles = (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(activity.getString(R.string.words), activity.getString(R.string.lines)), titles)
        // Opened on the lines page: its tab is the selected one.
        assertEquals(1, indicator.currentPosition)
        // The selected tab's colour is taken here so it can be checked on the other tab after the
        // tap moves the selection.
        val selectedColor = (tabs.getChildAt(1) as TextView).currentTextColor

        // Tapping the first tab must move both the pager and the indicator to index 0, and move
        // the selected colour with them.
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
        // The factory's decoration is measured on three plain items, so each of the first, middle
        // and last cases is checked once.
        val decoration = DecorationFactory.get0_8_0_8Space22_16_22_27()
        list.addItemDecoration(decoration)
        // Gives the list a parent before it is measured and laid out by hand.
        FrameLayout(context).addView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val lm = list.layoutManager!!
        fun px(dp: Int) = com.common.foundation.utils.UIHelper.dp2px(dp)
        // Item gap 8dp above and below; 22dp at the sides, 16dp above the first, 27dp below the last.
        val (first, middle, last) = (0..2).map { list.getChildAt(it) }
        // The first item gets its own 8dp gap plus the 16dp outer space, each converted to pixels
        // separately; at a density of 1 that is 8 + 16 = 24 px.
        assertEquals(px(8) + px(16), lm.getTopDecorationHeight(first))
        assertEquals(px(22), lm.getLeftDecorationWidth(first))
        assertEquals(px(8), lm.getTopDecorationHeight(middle))
        assertEquals(px(8), lm.getBottomDecorationHeight(middle))
        // Only the last item gets the 27dp outer space under its 8dp gap; the middle item above
        // keeps just the gap.
        assertEquals(px(8) + px(27), lm.getBottomDecorationHeight(last))
    }

    @Test
    fun tabRowSelectsATabAgainAfterAllWereUnselected() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = TabScrollViewH(context)
        repeat(3) { tabs.addTab(TextView(context)) }
        // Selecting index 1, clearing every tab, then selecting index 1 again checks that the
        // repeated index is still applied after the clear.
        tabs.setTapSelected(1)
        tabs.setunSelected()
        tabs.setTapSelected(1)
        // The row's first child is the LinearLayout that holds the tabs, so its child 1 is the tab
        // selected above.
        assertTrue((tabs.getChildAt(0) as LinearLayout).getChildAt(1).isSelected)
    }

    @Test
    fun accountFieldTakesTheColoursItsLayoutSets() {
        val context = RuntimeEnvironment.getApplication()
        // Each attribute points to a colour resource, and the field must resolve all three while
        // it is being constructed.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cec_hint_color, "@color/_8e95a3")
            .addAttribute(R.attr.cec_text_color, "@color/_05142f")
            .addAttribute(R.attr.cec_line_color, "@color/_3478f6")
            .build()
        val field = CustomEditCl(context, attrs)
        val edit = field.findViewById<TextView>(R.id.edit_view)
        assertEquals(context.getColor(R.color._8e95a3), edit.currentHintTextColor)
        assertEquals(context.getColor(R.color._05142f), edit.currentTextColor)
        assertEquals(context.getColor(R.color._3478f6), (field.findViewById<View>(R.id.line_view).background as ColorDrawable).color)
    }

    /** A 100 px [LoadingView] past its first frame, which only starts its clock. */
    private fun loadingRing(ring: LoadingView): Bitmap {
        // Lays the ring out at 100 by 100 without a measure pass; the first draw only starts the
        // clock, so the second draw is the frame returned.
        ring.layout(0, 0, 100, 100)
        drawn(ring)
        return drawn(ring)
    }

    @Test
    fun loadingRingSweepsFromItsStartColourRoundItsCentre() {
        // Red start, blue end and a 10 px stroke make the colour at each point of the sweep easy
        // to tell apart.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.startColor, "#ff0000")
            .addAttribute(R.attr.endColor, "#0000ff")
            .addAttribute(R.attr.strokeWidth, "10px")
            .build()
        val frame = loadingRing(LoadingView(RuntimeEnvironment.getApplication(), attrs))
        // Clockwise from the right: a quarter round (below the centre) still mostly red, five eighths
        // round (upper left) mostly blue.
        val below = frame.getPixel(50, 95)
        val upperLeft = frame.getPixel(18, 18)
        assertTrue(Color.red(below) > Color.blue(below))
        assertTrue(Color.blue(upperLeft) > Color.red(upperLeft))
    }

    @Test
    fun loadingRingMadeInCodeIsDrawn() {
        val frame = loadingRing(LoadingView(RuntimeEnvironment.getApplication()))
        // Reads all 10,000 pixels; any pixel that is not fully transparent shows the ring made
        // without attributes has drawn something.
        val pixels = IntArray(100 * 100).also { frame.getPixels(it, 0, 100, 0, 0, 100, 100) }
        assertTrue(pixels.any { Color.alpha(it) > 0 })
    }

    @Test
    fun loadingRingStopsAskingForFramesWhilePaused() {
        val ring = LoadingView(RuntimeEnvironment.getApplication())
        ring.pause = true
        // Clears earlier invalidations so only those caused by the draws in loadingRing are
        // counted.
        shadowOf(ring).clearWasInvalidated()
        loadingRing(ring)
        assertFalse(shadowOf(ring).wasInvalidated())
        ring.pause = false
        // Turning pause off must ask for a frame at once, with no draw in between.
        assertTrue(shadowOf(ring).wasInvalidated())
    }

    @Test
    fun deletePopupDeletesItsItemOnceAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val deleted = mutableListOf<String>()
        val popup = DeletePopupWindow(activity, "lesson-7") { deleted += it }
        popup.showAsDropDown(activity.window.decorView)
        // Puts the last click far in the past so the first tap passes the FastDoubleClickUtils
        // guard.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        popup.contentView.performClick()
        // A second tap 100 ms after the first is dropped.
        FastDoubleClickUtils.lastClickTime -= 100
        popup.contentView.performClick()
        // The callback gets the key the popup was built with, exactly once, and the popup has
        // dismissed itself.
        assertEquals(listOf("lesson-7"), deleted)
        assertFalse(popup.isShowing)
    }

    @Test
    fun switchConfirmShowsItsTitleAndReportsTheChosenButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        // Only onClickRightBtn is overridden, so the interface's other methods must have default
        // bodies.
        val dialog = SwitchConfirmDialog(activity, object : SwitchConfirmListener {
            override fun onClickRightBtn() {
                chosen += "right"
            }
        }, SwitchConfirmData(titleStr = "Clear the chat log?"))
        dialog.show()
        assertEquals("Clear the chat log?", dialog.binding.tvTitle.text.toString())
        // Given only a title, the right button shows the confirm string.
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
        // Read after layout, so the maximum is taken from the list as laid out at 500 by 800.
        val max = list.getPullMaxHeight()
        // Each event uses a fixed x of 100 and time 0, and is recycled right after dispatch.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 100f, y, 0).also {
            list.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 10f + max / 2)
        // Below the maximum the list follows the finger one to one: a drag of max / 2 from y = 10
        // moves it by max / 2.
        assertEquals(max / 2, list.translationY, 0.5f)
        // Pulled past the maximum: held at it.
        touch(MotionEvent.ACTION_MOVE, 10f + max * 3)
        assertEquals(max, list.translationY, 0.01f)
        // With a maximum of 200, a move to y = 610 is a 600 px drag; it is held at 200 and
        // reported as a fraction of 1.
        assertEquals(1f, pulls.last(), 0.001f)

        touch(MotionEvent.ACTION_UP, 10f + max * 3)
        // Gives the release animation 400 ms to run, after which the list is back at 0 and the
        // last fraction reported is 0.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertEquals(0f, list.translationY, 0.01f)
        assertTrue(pulls.last() == 0f)
    }
    @Test
    fun savedWordsEyeMasksTheWordWithItsMaskColour() {
        save(Words("apple"))
        val saved = Robolectric.buildActivity(WordsCollectActivity::class.java).setup().get()
        waitUntil("the saved word") { saved.binding.contentListView.adapter?.itemCount == 1 }
        // Fetches the row again on each call, so the view checked is the one bound after a tap.
        fun origin() = row(saved.binding.contentListView, 0).findViewById<MaskTextView>(R.id.tv_origin)
        val mask = saved.getColor(R.color._ebf1f6)
        // Samples half the width of the first line's text, at the line's vertical centre, which
        // falls inside the word where the mask block would be painted.
        fun middleOfWord(tv: MaskTextView): Int {
            val line = android.graphics.Rect().also { tv.getLineBounds(0, it) }
            return drawn(tv).getPixel((line.left + tv.getLineTextWidth(0) / 2).toInt(), line.centerY())
        }
        // Before the eye is tapped, the word itself is drawn, not the mask colour.
        assertNotEquals(mask, middleOfWord(origin()))

        // The eye goes: translations hidden, then the words hidden.
        tap(saved.binding.maskLl)
        tap(saved.binding.maskLl)
        assertTrue(origin().mShowMask)
        assertFalse(row(saved.binding.contentListView, 0).findViewById<MaskTextView>(R.id.tv_translate).mShowMask)
        assertEquals(mask, middleOfWord(origin()))
    }

    @Test
    fun practisedWordsBlankIsMaskedUntilTheRightWordIsChosen() {
        save(Words("apple"), Words("pear"))
        // Starts a practice task of type "VocabularyPractice" over the two saved words; its id is
        // the "task_id" the screen loads.
        val taskId = runBlocking {
            ApiManager.getInstance().getApiDefaultService().startUserRandomWSList("VocabularyPractice").data!!.taskId!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RandomPracticeWordActivity::class.java).putExtra("task_id", taskId)
        val practice = Robolectric.buildActivity(RandomPracticeWordActivity::class.java, intent).setup().get()
        val pages = practice.binding.viewPager2.getChildAt(0) as RecyclerView
        // Two saved words give two questions, and the first page must exist before its views are
        // read.
        waitUntil("the first question") { practice.adapter.items.size == 2 && pages.findViewHolderForAdapterPosition(0) != null }
        val page = pages.findViewHolderForAdapterPosition(0)!!.itemView
        val question = practice.adapter.items[0] as VocabularyPractice
        val content = page.findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // The blank is the single RoundedMaskSpan in the sentence.
        val blank = text.getSpans(0, text.length, RoundedMaskSpan::class.java).single()
        val start = text.getSpanStart(blank)
        val end = text.getSpanEnd(blank)
        // The blank is as long as the longest choice, and covered by a block of the mask colour.
        assertEquals(question.words!!.maxOf { it.word!!.length }, end - start)
        val layout = content.layout
        val line = layout.getLineForOffset(start)
        // x is halfway between the left edges of the blank's first and last characters; for a
        // blank over offsets 10 to 15, that is between the edges of characters 10 and 14.
        val x = content.totalPaddingLeft + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end - 1)) / 2
        val y = content.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2
        assertEquals(practice.getColor(R.color._ebf1f6), drawn(content).getPixel(x.toInt(), y))

        val choices = page.findViewById<LinearLayout>(R.id.choose_ll)
        // The right choice is found through the VocabularyWord each choice view carries as its
        // tag, not by its position.
        val right = (0 until choices.childCount).map { choices.getChildAt(it) }.single { (it.tag as VocabularyWord).correct == true }
        tap(right)
        val answered = content.text as Spanned
        // After the right choice the mask span is gone, and a single green ForegroundColorSpan
        // covers exactly the chosen word.
        assertTrue(answered.getSpans(0, answered.length, RoundedMaskSpan::class.java).isEmpty())
        val word = (right.tag as VocabularyWord).word!!
        val green = answered.getSpans(0, answered.length, ForegroundColorSpan::class.java).single()
        assertEquals(practice.getColor(R.color._04d187), green.foregroundColor)
        assertEquals(word, answered.subSequence(answered.getSpanStart(green), answered.getSpanEnd(green)).toString())
        practice.finish()
    }

    @Test
    fun leagueGuideDotsFollowThePages() {
        val guide = Robolectric.buildActivity(NewUserLeagueGuideActivity::class.java).setup().get()
        val dots = guide.binding.indicator
        waitUntil("the dots laid out") { dots.width > 0 }
        val selected = guide.getColor(R.color._3478f6)
        val normal = guide.getColor(R.color._d6dbe5)
        // Three pages: three dots of 6dp, 6dp apart, centred.
        val size = com.common.foundation.utils.UIHelper.dp2px(6)
        // Three dots and two gaps, each one dot wide, take 5 * size; centring that and adding half
        // a dot gives the first centre, e.g. (100 - 30) / 2 + 3 = 38 for a 100 px row with 6 px
        // dots, then 50 and 62.
        val first = (dots.width - (3 * size + 2 * size)) / 2 + size / 2
        fun dot(i: Int) = drawn(dots).getPixel(first + i * 2 * size, dots.height / 2)
        assertEquals(listOf(selected, normal, normal), (0..2).map { dot(it) })

        // Continue moves the pager to its second page, and the selected colour moves to the second
        // dot.
        tap(guide.binding.actionContinue)
        waitUntil("the second page") { guide.binding.viewPager2.currentItem == 1 }
        assertEquals(listOf(normal, selected, normal), (0..2).map { dot(it) })
        guide.finish()
    }

    @Test
    fun aiWriterShowsItsLoadingAnimationUntilTheRolePlayIsWritten() {
        // The cached user is marked as VIP before the screen is built.
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":true}", User::class.java), false)
        val create = Robolectric.buildActivity(CreateRoleNewActivity::class.java).setup().get()
        val list = create.binding.recycleView
        val header = row(list, 0)
        val writing = header.findViewById<SafeLottieAnimationView>(R.id.write_lottie_view)
        waitUntil("the writing animation loaded") { writing.composition != null }
        row(list, 0)

        // The tap shows the animation at once, before the answer can come.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        header.findViewById<View>(R.id.generate_cl).performClick()
        assertEquals(View.VISIBLE, writing.visibility)
        assertTrue(writing.isAnimating)
        // The animation starts hidden, so it is laid out once shown.
        row(list, 0)
        val frame = drawn(writing)
        // The centre pixel of the visible animation must be exactly this colour.
        assertEquals(Color.parseColor("#2c6be0"), frame.getPixel(frame.width / 2, frame.height / 2))

        // Waits until the header holds the written text; by then the animation must be hidden and
        // stopped.
        waitUntil("the written role play") { !create.mCreateRolePlayHeaderCardType.mDesInputText.isNullOrEmpty() }
        assertEquals(View.GONE, writing.visibility)
        assertFalse(writing.isAnimating)
        create.finish()
    }

    @Test
    fun wrappersSurviveAnAnimationThatFailsToLoadOrDraw() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lottie = SafeLottieAnimationView(activity)
        activity.setContentView(lottie)
        // The load of this asset fails; the wrapper has to absorb that failure and keep a null
        // composition.
        lottie.setAnimation("lottie/missing.json")
        var failure: Throwable? = null
        // A second load of the same asset with a failure listener tells the test when the failure
        // has been delivered.
        LottieCompositionFactory.fromAsset(activity, "lottie/missing.json").addFailureListener { failure = it }
        // A plain LottieAnimationView throws here, on the main thread.
        waitUntil("the failed load") { failure != null }
        assertNull(lottie.composition)

        val webp = WebpImageView(activity)
        // A drawable that throws on every draw; the wrapper must catch it and leave the pixel
        // transparent.
        webp.setImageDrawable(object : ColorDrawable(Color.RED) {
            override fun draw(canvas: Canvas) = throw IllegalStateException("Canvas: trying to use a recycled bitmap")
        })
        webp.layout(0, 0, 10, 10)
        assertEquals(Color.TRANSPARENT, drawn(webp).getPixel(5, 5))
    }

    @Test
    fun pullDownViewReportsOneDownwardPullPerTouch() {
        val view = PullDownView(RuntimeEnvironment.getApplication())
        var pulls = 0
        view.setPullDownListener(object : PullDownListener {
            override fun handleSwipeDown() {
                pulls++
            }
        })
        fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0).also {
            view.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        // A move upward from the down point (y 100 to 20) is not a pull.
        touch(MotionEvent.ACTION_MOVE, 100f, 20f)
        // From the down point this is 100 px sideways but only 30 px down, so it still does not
        // count.
        touch(MotionEvent.ACTION_MOVE, 200f, 130f)
        assertEquals(0, pulls)
        // 100 px down and 20 px sideways counts as one pull; the further move to y = 300 in the
        // same touch adds none.
        touch(MotionEvent.ACTION_MOVE, 120f, 200f)
        touch(MotionEvent.ACTION_MOVE, 120f, 300f)
        assertEquals(1, pulls)

        touch(MotionEvent.ACTION_UP, 120f, 300f)
        // A new touch can be counted again: 80 px straight down gives the second pull.
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 100f, 180f)
        assertEquals(2, pulls)
    }
    @Test
    fun shimmerSweepsItsShineOverTheChildWhileShown() {
        // Its screens hide it by hiding it or its parent (the audio script and tutor voice dialogs).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        shimmer.addView(View(activity).apply { setBackgroundColor(Color.BLACK) }, FrameLayout.LayoutParams(300, 100))
        parent.addView(shimmer, FrameLayout.LayoutParams(300, 100))
        // Frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        activity.setContentView(parent)
        // One 16 ms frame is enough for the shimmer to have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertTrue(shimmer.isShimmerStarted)
        fun middleAlpha() = Color.alpha(drawn(shimmer).getPixel(150, 50))
        // The child shows dimmed, then the shine passes over its middle half a sweep later.
        assertTrue(middleAlpha() in 1..100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(middleAlpha() > 200)

        // Hiding the parent stops the shimmer, and showing it again restarts it.
        parent.visibility = View.GONE
        assertFalse(shimmer.isShimmerStarted)
        parent.visibility = View.VISIBLE
        assertTrue(shimmer.isShimmerStarted)

        // After hideShimmer the child is drawn at full alpha, and showing the parent again no
        // longer restarts the shimmer.
        shimmer.hideShimmer()
        assertEquals(255, middleAlpha())
        parent.visibility = View.GONE
        parent.visibility = View.VISIBLE
        assertFalse(shimmer.isShimmerStarted)
        // This class has no @After step for the choreographer, so the test unpauses it itself.
        ShadowChoreographer.setPaused(false)
    }
    @Test
    fun examplesPlayIconPlaysOnlyWhenTapped() {
        // As the expansion dialog's example sentences build it (textToPlaySpannable).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val example = AppCompatTextView(activity)
        activity.setContentView(example, android.view.ViewGroup.LayoutParams(1080, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        // The icon is 48 px square, so 24 px past its start is its middle.
        val icon = PlayDrawable(activity, 0, activity.getColor(R.color._3478f6)).apply { setBounds(0, 0, 48, 48) }
        var plays = 0
        example.textToPlaySpannable("Say <hello> now", icon) { plays++ }
        example.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        example.layout(0, 0, 1080, example.measuredHeight)
        val text = example.text as Spanned
        // Building the text leaves exactly one PlayImageSpan, which holds the icon.
        val span = text.getSpans(0, text.length, PlayImageSpan::class.java).single()
        val y = example.height / 2f
        fun tapAt(x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(0, 0, it, x, y, 0).apply { example.dispatchTouchEvent(this); recycle() }
        }
        // A tap 2 px into "Say" lands on plain text and must not play.
        tapAt(example.totalPaddingLeft + example.layout.getPrimaryHorizontal(text.indexOf("Say")) + 2)
        assertEquals(0, plays)
        // A tap in the middle of the icon plays once, from a single down and up.
        tapAt(example.totalPaddingLeft + example.layout.getPrimaryHorizontal(text.getSpanStart(span)) + 24)
        assertEquals(1, plays)
    }
}
