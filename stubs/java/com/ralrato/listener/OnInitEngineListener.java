package com.ralrato.listener;

/**
 * Stand-in for the speech-assessment engine's init listener (com.ralrato; the vendor library is
 * not available). See com.ralrato.SkEgnManager.
 */
public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String error);
}
