package com.solravan.ai

import com.solravan.ai.cahce.CacheManager

/**
 * The speech service's subscription key and region for a role's region. The keys are those
 * CacheManager holds (the signed-in user's, else the built-in ones); a role without a region, or
 * with a region no key is held for, uses the default region.
 */
object AppEnv {
    private const val DEFAULT_SPEECH_REGION = "eastus"

    fun getSpeechConfigRegion(region: String?): String {
        return if (!region.isNullOrEmpty() && !CacheManager.getMicrosoftKey(region).isNullOrEmpty()) region
        else DEFAULT_SPEECH_REGION
    }

    fun getSpeechConfigKey(region: String?): String {
        return CacheManager.getMicrosoftKey(getSpeechConfigRegion(region)) ?: ""
    }
}
