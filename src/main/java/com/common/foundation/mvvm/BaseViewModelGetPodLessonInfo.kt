/*
 * Splits a lesson summary into newline-delimited sections and gives each one the word subtitles
 * whose offsets fall inside it, then stores the sections back on the response. Subtitles are
 * sorted by offset so that one cursor can resume where the previous section stopped.
 */
package com.common.foundation.mvvm

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.PodContentInfo
import com.solravan.ai.data.bean.PodLessonInfoRsp
import com.solravan.ai.data.bean.SubtitleInfo

fun buildPodLessonSections(ret: Result2<PodLessonInfoRsp>) {
    // 基于原始的 index 排序
    val sortedSubTitle = ret.t?.subTitle?.sortedBy {
        // The sort key lambda also sets each subtitle's vocabulary flag; only the offset is used
        // as the key.
        it.isVocabularys =
            ret.t?.vocabularys?.find { vocabulary ->
                vocabulary == it.text
            } != null
        it.textOffset
    }

    // 基于换行分段
    val sections = arrayListOf<PodContentInfo>()
    var originOffset = 0
    ret.t?.summary?.split("\n")?.forEach {
        if (it.isEmpty()) {
            // An empty line still counts its newline, so "ab\n\ncd" yields sections spanning 0–3
            // and 4–7.
            originOffset++
            return@forEach
        }

        val info =
            PodContentInfo(
                it,
                startInOriginIndex = originOffset,
                endInOriginIndex = originOffset + it.length + 1,
            )
        sections.add(info)
        originOffset += it.length + 1
    }

    var subtitleStart = 0
    sections.forEachIndexed { index, sectionInfo ->
        sectionInfo.sectionIndex = index
        val text = sectionInfo.content ?: ""
        val titleList = arrayListOf<SubtitleInfo>()

        for (i in subtitleStart until sortedSubTitle.orEmpty().size) {
            val subtitleItem = sortedSubTitle.orEmpty()[i]
            val currentOriginIndex = subtitleItem.textOffset ?: -1
            if (subtitleItem.boundaryType == "Word" &&
                currentOriginIndex >= sectionInfo.startInOriginIndex &&
                currentOriginIndex < sectionInfo.endInOriginIndex
            ) {
                val start = currentOriginIndex - sectionInfo.startInOriginIndex
                val end = start + (subtitleItem.wordLength ?: -1)

                // Rejects negative starts and words that run past this section's text.
                if (start <= -1 || end > text.length) {
                    continue
                }

                val wordText = text.substring(start, end)
                // Keeps only subtitles whose text matches the summary at that position, and
                // records their section-relative offset.
                if (subtitleItem.text == wordText) {
                    subtitleItem.sectionTextOffset = start
                    titleList.add(subtitleItem)
                }
            } else if (currentOriginIndex >= sectionInfo.endInOriginIndex) {
                // The first subtitle beyond this section becomes the next section's starting
                // point; entries in range that are not Word are passed over.
                subtitleStart = i
                break
            }
        }
        sectionInfo.sectionSubTitleList = titleList
    }

    ret.t?.sectionList = sections
}
