package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's RecognitionEventArgs (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class RecognitionEventArgs extends SessionEventArgs {
    private final long offset;

    public RecognitionEventArgs(String sessionId, long offset) {
        super(sessionId);
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }
}
