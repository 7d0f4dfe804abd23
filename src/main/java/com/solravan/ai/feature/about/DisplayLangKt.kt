/*
 * Turns an English language name into a label from string resources, which Android resolves
 * against the context's current configuration, so the same name gives text in the active app
 * language.
 */
package com.solravan.ai.feature.about

import android.content.Context

import com.solravan.ai.R

/**
 * Matching is exact and case-sensitive. "Chinese (Simplified)" hits its own branch, but "chinese
 * (simplified)", "Chinese" or an empty string all fall through to the English label, so unknown
 * input never throws and always returns some text.
 */
fun getDispayLangByCountry(context: Context, country: String): String {
    // The when expression only picks an Int resource id, and a single getString call reads it.
    // Adding a language therefore needs both a branch here and a matching string resource, or
    // compilation fails on the missing R field.
    return context.resources.getString(
        when (country) {
            "English" -> R.string.v_34_English
            "French" -> R.string.v_34_French
            "Chinese (Traditional)" -> R.string.v_34_Chinese_Traditional
            "Chinese (Simplified)" -> R.string.v_34_Chinese_Simplified
            "Spanish" -> R.string.v_34_Spanish
            "Italian" -> R.string.v_34_Italian
            "German" -> R.string.v_34_German
            "Malay" -> R.string.v_34_Malay
            "Indonesian" -> R.string.v_34_Indonesian
            "Vietnamese" -> R.string.v_34_Vietnamese
            "Russian" -> R.string.v_34_Russian
            "Ukrainian" -> R.string.v_34_Ukrainian
            "Swahili" -> R.string.v_34_Swahili
            "Hungarian" -> R.string.v_34_Hungarian
            "Icelandic" -> R.string.v_34_Icelandic
            "Bulgarian" -> R.string.v_34_Bulgarian
            "Finnish" -> R.string.v_34_Finnish
            "Bengali" -> R.string.v_34_Bengali
            "Punjabi" -> R.string.v_34_Punjabi
            "Estonian" -> R.string.v_34_Estonian
            "Korean" -> R.string.v_34_Korean
            "Japanese" -> R.string.v_34_Japanese
            "Polish" -> R.string.v_34_Polish
            "Norwegian" -> R.string.v_34_Norwegian
            "Danish" -> R.string.v_34_Danish
            "Lithuanian" -> R.string.v_34_Lithuanian
            "Urdu" -> R.string.v_34_Urdu
            "Swedish" -> R.string.v_34_Swedish
            "Romanian" -> R.string.v_34_Romanian
            "Persian" -> R.string.v_34_Persian
            "Albanian" -> R.string.v_34_Albanian
            "Afrikaans" -> R.string.v_34_Afrikaans
            "Slovak" -> R.string.v_34_Slovak
            "Greek" -> R.string.v_34_Greek
            "Czech" -> R.string.v_34_Czech
            "Azerbaijani" -> R.string.v_34_Azerbaijani
            "Arabic" -> R.string.v_34_Arabic
            "Hebrew" -> R.string.v_34_Hebrew
            "Hindi" -> R.string.v_34_Hindi
            "Marathi" -> R.string.v_34_Marathi
            "Dutch" -> R.string.v_34_Dutch
            "Gujarati" -> R.string.v_34_Gujarati
            "Slovenian" -> R.string.v_34_Slovenian
            "Croatian" -> R.string.v_34_Croatian
            "Serbian" -> R.string.v_34_Serbian
            "Portuguese" -> R.string.v_34_Portuguese
            "Galician" -> R.string.v_34_Galician
            "Thai" -> R.string.v_34_Thai
            "Latvian" -> R.string.v_34_Latvian
            "Georgian" -> R.string.v_34_Georgian
            "Welsh" -> R.string.v_34_Welsh
            "Turkish" -> R.string.v_34_Turkish
            "Haitian Creole" -> R.string.v_34_Haitian_Creole
            else -> R.string.v_34_English
        }
    )
}
