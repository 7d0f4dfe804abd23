package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's CancellationErrorCode (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public enum CancellationErrorCode {
    NoError, RuntimeError, BadRequest
}
