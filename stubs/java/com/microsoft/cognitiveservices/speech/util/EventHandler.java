package com.microsoft.cognitiveservices.speech.util;

/**
 * Stand-in for the Azure Speech SDK's EventHandler (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
