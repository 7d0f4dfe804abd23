/*
 * Outcomes a recording attempt can report, including cancellation and a too-short recording.
 */
package com.solravan.ai.feature.audio

enum class RecordResult {
    OK,
    GENERIC_ERROR,
    CANCEL,
    ERROR_TOO_SHORT
}
