/*
 * Tests the saved words and lines screen and a topic's sample lines against a BackendStub, started
 * for each test with a token set. Items are saved by calling the API service directly before the
 * screen opens. List holders are looked up after a fresh layout, and waitUntil polls their loaded
 * data before it is read. Outcomes are checked on screen and again by reading back the server's
 * collection list.
 */
package com.solravan.ai.feature

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.data.bean.Words
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.topic.LikeListReq
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.home.topic.TopicDetailActivity
import com.solravan.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The saved words and lines pages and a topic's sample lines, which can be saved.
 */
@RunWith(RobolectricTestRunner::class)
class SavedJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        backend = BackendStub.start()
        CacheManager.setToken("tk-saved")
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Lays the list out at exactly 1080 by 1920. This is repeated before each lookup because
     * holders exist only for positions bound in the latest layout.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * runBlocking finishes every save request, in argument order, before the test goes on.
     */
    private fun save(vararg letters: Letters) = runBlocking {
        letters.forEach { ApiManager.getInstance().getApiDefaultService().like(LikeReq(it)) }
    }

    /**
     * Reads back the saved contents of one type from the server; the !! fails if the response has
     * no data.
     */
    private fun savedOnServer(type: WordType) = runBlocking {
        ApiManager.getInstance().getApiDefaultService().getCollectionList(LikeListReq(type)).data!!.map { it.content }
    }

    @Test
    fun savedScreenListsWordsAndLinesAndUnsavingRemovesAWord() {
        save(Words("apple"), Words("pear"), Lines("How are you?"))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SavedActivity.start(host, WordType.Line)
        val intent = shadowOf(host).nextStartedActivity
        val saved = Robolectric.buildActivity(SavedActivity::class.java, intent).setup().get()
        // Starting with WordType.Line opens page 1, so lines are on page 1 and words on page 0.
        assertEquals(1, saved.binding.bodyViewpager.currentItem)

        // The pager's first child is the RecyclerView that holds its pages; each page holder's
        // item.list holds that page's loaded entries.
        val pages = saved.binding.bodyViewpager.getChildAt(0) as RecyclerView
        fun page(i: Int): LikeListBinder.Holder {
            layOut(pages)
            return pages.findViewHolderForAdapterPosition(i) as LikeListBinder.Holder
        }
        waitUntil("the saved lines") { page(1).item.list.size == 1 }
        assertEquals(listOf("How are you?"), page(1).item.list.map { it.content })

        // Switching without animation lets the next layout inside page bind page 0 at once.
        saved.binding.bodyViewpager.setCurrentItem(0, false)
        waitUntil("the saved words") { page(0).item.list.size == 2 }
        val words = page(0)
        assertEquals(listOf("apple", "pear"), words.item.list.map { it.content })

        layOut(words.recyclerView)
        // Tapping the first word's dislike image unsaves apple, so the list must drop to one entry
        // and the server must keep only pear.
        tap(words.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.dislike_img))

        waitUntil("the unsaved word to go") { words.item.list.size == 1 }
        assertEquals(listOf("pear"), savedOnServer(WordType.Word))
    }

    @Test
    fun topicShowsItsGoalsAndSavesASampleLine() {
        // Opens topic 2 from BackendStub's data; a non-empty title marks that the topic has
        // loaded.
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra(TopicDetailActivity.KEY_TOPIC_ID, 2)
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        waitUntil("the topic") { topic.binding.tvTitle.text.isNotEmpty() }
        assertEquals("At the airport", topic.binding.tvTitle.text.toString())
        assertTrue(topic.binding.goalsTv.text.contains("at the airport"))

        tap(topic.binding.lines)
        layOut(topic.binding.recyclerView)
        // Keeps the first line as an object so its isCollect flag can be polled after the like
        // tap.
        val line = topic.adapter.items[0] as Letters
        tap(topic.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.like_img))
        waitUntil("the line saved") { line.isCollect }
        assertEquals(listOf(line.content), savedOnServer(WordType.Line))

        // Continue only has to start ChatActivity; the chat screen itself is not built.
        tap(topic.binding.btnContinue)
        val chat = shadowOf(topic).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
    }
}
