/*
 * Runs block and returns its value. A Throwable accepted by filter becomes handler's result, which
 * is null by default, and any other Throwable is rethrown. debugThrow is never read.
 */
@file:JvmName("ExceptionExpand")

package com.common.foundation.utils.expand

/**
 * @param filter 期望"捕获"并处理的异常
 * @param debugThrow 未使用
 * @param handler 处理被"捕获"异常
 */
fun <R> tryCatchBlock(
    block: () -> R?,
    filter: (Throwable) -> Boolean = { true },
    debugThrow: Boolean = true,
    handler: (Throwable) -> R? = { null },
): R? {
    var result: R? = null
    try {
        result = block.invoke()
    } catch (e: Throwable) {
        if (filter.invoke(e)) {
            result = handler.invoke(e)
        } else {
            throw e
        }
    }
    return result
}
