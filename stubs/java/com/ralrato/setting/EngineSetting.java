package com.ralrato.setting;

import android.content.Context;

import com.ralrato.listener.OnInitEngineListener;

/**
 * Stand-in for the speech-assessment engine's settings (com.ralrato; the vendor library is not
 * available). The engine reads isVADEnabled (stop a recording by itself once the speaker falls
 * silent) and the init listener; the online-provision and server settings are kept but unused,
 * as scoring runs on the device.
 */
public class EngineSetting {
    private static volatile EngineSetting instance;

    private boolean sdkLogEnabled;
    private boolean useOnlineProvision;
    private boolean vadEnabled;
    private boolean needUpdateOnlineProvision;
    private String serverAddress;
    private OnInitEngineListener onInitEngineListener;

    private EngineSetting() {
    }

    public static EngineSetting getInstance(Context context) {
        if (instance == null) {
            synchronized (EngineSetting.class) {
                if (instance == null) {
                    instance = new EngineSetting();
                }
            }
        }
        return instance;
    }

    public void setSDKLogEnabled(boolean enabled) {
        sdkLogEnabled = enabled;
    }

    public boolean isSDKLogEnabled() {
        return sdkLogEnabled;
    }

    public boolean isUseOnlineProvision() {
        return useOnlineProvision;
    }

    public void setUseOnlineProvision(boolean useOnlineProvision) {
        this.useOnlineProvision = useOnlineProvision;
    }

    public boolean isVADEnabled() {
        return vadEnabled;
    }

    public void setVADEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }

    public void setNeedUpdateOnlineProvision(boolean needUpdate) {
        needUpdateOnlineProvision = needUpdate;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return onInitEngineListener;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        onInitEngineListener = listener;
    }
}
