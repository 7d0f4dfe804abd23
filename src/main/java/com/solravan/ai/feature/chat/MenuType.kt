/*
 * Defines the chat menu entries as a sealed hierarchy, each pairing a string resource with a
 * drawable resource. The fixed entries are singleton objects, while Task is a class, so each
 * instance carries its own mutable progress counts.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.R

sealed class MenuType(val nameResId:Int,val iconResId:Int) {
    object TalkAbout : MenuType(R.string.talk_about_dialog,R.drawable.icon_talk_about)
    object Hints : MenuType(R.string.hints,R.drawable.icon_assistant_hints)
    object Examples : MenuType(R.string.example,R.drawable.icon_assistant_examples)
    object Translate : MenuType(R.string.translate,R.drawable.icon_assistant_translate)
    object AudioScript : MenuType(R.string.v_51_17,R.drawable.svg_audio_script)
    object Saved : MenuType(R.string.saved,R.drawable.svg_collect_black)
    object Photo : MenuType(R.string.photo,R.drawable.ic_menu_photo)
    object Topic : MenuType(R.string.topic,R.drawable.icon_assistant_topic)
    /**
     * Unlike the other entries, Task instances hold mutable state, and taskTotalNum defaults to 3.
     */
    class Task(
        var taskFinishedNum:Int, //已完成的次数
        var taskTotalNum:Int = 3, //任务总次数
        var leftTimes:Int,  //次数限制，0：不可以完成任务
        var isSelected:Boolean = false) : MenuType(R.string.tasks_num,R.drawable.svg_menu_tasks)
}
