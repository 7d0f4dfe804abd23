/*
 * Wraps an example item with autoplay, height, animation and manual-play flags, and inherits
 * synthesizer release from BaseAudioItem.
 */
package com.solravan.ai.data.bean

abstract class BaseScriptedDialogieItemType(
    var item: PreparationExamplesItem,
    var autoPlay: Boolean = true,
    var mUpItemHeight: Int = 0,
    var showAnimation: Boolean = true,
    var isSelfPlayClick: Boolean = false// 是否手动点击播放
) : BaseAudioItem() {
}
