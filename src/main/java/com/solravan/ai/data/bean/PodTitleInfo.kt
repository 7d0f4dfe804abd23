package com.solravan.ai.data.bean

/**
 * Plain class, so equality is by identity. All fields are read-only and may be null.
 */
class PodTitleInfo(
    val title: String? = null, //标题
    val thumbnail: String? = null, // 封面URL
    val vocabularys : List<String>? =null,
    val itemTitle :String ? = null,//item title
    val formIcon :String ? = null,//the icon from
):BasePodInfo(){

}
