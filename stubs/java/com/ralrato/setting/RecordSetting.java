package com.ralrato.setting;

import java.util.ArrayList;

/**
 * Stand-in for the speech-assessment engine's per-recording settings (com.ralrato; the vendor
 * library is not available). The engine reads coreType (sent.* scores a sentence, para.* a
 * paragraph, *.cn / *.jp split the text by character), refText, recordFilePath and recordName,
 * sampleRate and channel; the other values are kept but unused.
 */
public class RecordSetting {
    private String coreType = "sent.eval";
    private String refText = "";
    private String audioType = "wav";
    private String recordFilePath = "";
    private String recordName = "";
    private int sampleRate = 16000;
    private int channel = 1;
    private boolean autoRetry;
    private String compress = "raw";
    private boolean needSoundIntensity;
    private boolean needWordScoreInParagraph;
    private String dictType;
    private int readtypeDiagnosis;
    private ArrayList<String> errIds = new ArrayList<>();

    public String getCoreType() {
        return coreType;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public String getCompress() {
        return compress;
    }

    public void setCompress(String compress) {
        this.compress = compress;
    }

    public boolean getNeedSoundIntensity() {
        return needSoundIntensity;
    }

    public void setNeedSoundIntensity(boolean needSoundIntensity) {
        this.needSoundIntensity = needSoundIntensity;
    }

    public boolean getNeedWordScoreInParagraph() {
        return needWordScoreInParagraph;
    }

    public void setNeedWordScoreInParagraph(boolean needWordScoreInParagraph) {
        this.needWordScoreInParagraph = needWordScoreInParagraph;
    }

    public void setDict_type(String dictType) {
        this.dictType = dictType;
    }

    public void setReadtypeDiagnosis(int readtypeDiagnosis) {
        this.readtypeDiagnosis = readtypeDiagnosis;
    }

    public void setErrIds(ArrayList<String> errIds) {
        this.errIds = errIds;
    }
}
