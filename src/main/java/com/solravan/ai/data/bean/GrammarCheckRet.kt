/*
 * Maps integer grammar-check states to enum constants, and from() turns a raw code back into a
 * constant.
 */
package com.solravan.ai.data.bean

enum class GrammarCheckRet(val value: Int) {
    NOT_CHECK(0),
    OK(1),
    FAIL(2),
    ERR_NETWORK(3),
    LOADING(4);

    companion object {
        // Unknown values fall back to NOT_CHECK
        fun from(inValue: Int): GrammarCheckRet {
            var ret: GrammarCheckRet = NOT_CHECK
            // Scans the constants in declaration order, so from(2) returns FAIL and from(9) stays
            // NOT_CHECK.
            for (item in GrammarCheckRet.values()) {
                if (item.value == inValue) {
                    ret = item
                    break
                }
            }

            return ret
        }
    }
}
