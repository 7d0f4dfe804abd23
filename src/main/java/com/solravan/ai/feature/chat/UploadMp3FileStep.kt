/*
 * A private ChatViewModel suspend step that uploads an MP3 file with its viseme list through the
 * repository, and skips missing or empty files.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.AudioViseme
import java.io.File

private suspend fun ChatViewModel.uploadMp3FileStep(
    filePath: String,
    entityId: Int,
    entityType: String,
    d3Vao: List<AudioViseme>
) {
    val file = File(filePath)
    if (file.exists() && file.length() > 0) {
        repository.uploadMp3File(filePath, entityId, entityType, d3Vao)
    }
}
