/*
 * Three loading stages in order: not started, in progress and finished.
 */
package com.solravan.ai.data.bean

enum class LoadStatus {
    /**
     * 未开始加载
     */
    INIT,

    /**
     * 正在加载
     */
    LOADING,

    /**
     * 加载完成
     */
    LOADED,
}
