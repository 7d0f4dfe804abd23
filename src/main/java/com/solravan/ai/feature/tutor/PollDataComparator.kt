/*
 * Orders strings by emptiness alone: null or empty sort before non-empty, and ties compare equal.
 */
package com.solravan.ai.feature.tutor

class PollDataComparator<T>: Comparator<String?> {
    override fun compare(o1: String?, o2: String?): Int {
        val c1 = !o1.isNullOrEmpty()
        val c2 = !o2.isNullOrEmpty()
        //空字符串排在前面，非空字符串排在后面
        return c1.compareTo(c2)
    }
}
