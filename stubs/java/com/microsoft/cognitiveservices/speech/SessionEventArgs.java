package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SessionEventArgs (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SessionEventArgs {
    private final String sessionId;

    public SessionEventArgs(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        return "SessionId:" + sessionId;
    }
}
