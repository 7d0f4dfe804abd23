/*
 * Source-only int annotation that limits annotated fields and parameters to the two picker ids,
 * which PreferencesActivity reads from its KEY_ITEM_ID extra.
 */
package com.solravan.ai.feature.preferences

import androidx.annotation.IntDef

@IntDef(PreferencesItemId.NATIVE_LANGUAGE, PreferencesItemId.ENGLISH_LEVEL)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class PreferencesItemId {
    companion object {
        const val NATIVE_LANGUAGE = 1
        const val ENGLISH_LEVEL = 2
    }
}
