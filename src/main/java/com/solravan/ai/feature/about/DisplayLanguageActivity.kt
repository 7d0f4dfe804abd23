/*
 * Lists the languages defined by three parallel string arrays, marks the one stored in
 * CacheManager and lets the user pick another. initViews registers a DisplayLangBinder, builds the
 * list while locating the cached entry, then attaches the adapter. The setup loop and the binder's
 * click callback share mDisplayLang as the current selection. A click persists the choice at once;
 * only the later animationEnd callback broadcasts "display_language_change" locally and closes the
 * screen.
 */
package com.solravan.ai.feature.about

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.foundation.mvvm.viewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityDisplayLanguageBinding
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.widget.DecorationFactory2

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedList

@AndroidEntryPoint
class DisplayLanguageActivity :
    Hilt_DisplayLanguageActivity<ActivityDisplayLanguageBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DisplayLanguageActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mDisplayLang: DisplayLang? = null

    val viewModel: HomeViewModel by viewModels2()

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        val contentAdapter = MultiTypeAdapter()
        contentAdapter.register(DisplayLang::class.java, DisplayLangBinder(block = { position: Int, displayLang: DisplayLang ->
            val lastDisplayLang = mDisplayLang
            mDisplayLang = displayLang

            CacheManager.setDisplayLanguage(displayLang)

            // Refresh the previously selected item so it drops its selected state
            if (lastDisplayLang != null && lastDisplayLang != mDisplayLang) {
                // indexOf compares by equals, and -1 (the old entry no longer in items) skips the
                // refresh. The payload makes RecyclerView rebind that row with a non-empty payload
                // list instead of doing a full bind.
                val position = contentAdapter.items.indexOf(lastDisplayLang)
                if (position > -1) {
                    contentAdapter.notifyItemChanged(
                        position,
                        "select_status_change"
                    )
                }
            }
        }, animationEnd = {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("display_language_change"))
            finish()
        }))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            DecorationFactory2.obtain(
                bottom = 6,
                bottomSpace = 12,
            )
        )

        val langCodes = resources.getStringArray(R.array.lang_code)
        val langNames = resources.getStringArray(R.array.lang_name)
        val langAbbrs = resources.getStringArray(R.array.lang_abbr)

        val dataList = LinkedList<DisplayLang>()

        val currentSelect = CacheManager.getDisplayLanguage()

        // The loop follows langCodes, so lang_name and lang_abbr need at least as many entries, or
        // indexing throws ArrayIndexOutOfBoundsException.
        for (index in langCodes.indices) {
            val langCode = langCodes[index]
            val langName = langNames[index]
            val langAbbr = langAbbrs[index]

            val displayLang = DisplayLang(langCode, langName, langAbbr)
            dataList.add(displayLang)

            // With no cached language, currentSelect?.code is null and null.equals(code) is false,
            // so nothing starts selected. If codes repeat, the last match wins.
            if (currentSelect?.code.equals(langCodes[index])) {
                mDisplayLang = dataList.last
            }
        }

        contentAdapter.items = dataList
        binding.recyclerView.adapter = contentAdapter

        // Leaving by back keeps any choice already cached but skips the broadcast, which only
        // animationEnd sends.
        binding.backImg.setOnClickListener {
            onBackPressed()
        }
    }
}
