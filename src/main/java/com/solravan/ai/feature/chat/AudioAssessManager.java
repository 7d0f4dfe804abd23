/*
 * Runs pronunciation assessment with the Azure Speech SDK on a recorded WAV file and returns the
 * scored result through a callback. assess copies the file into the app cache, picks the
 * recognition locale from the cached learning language and starts continuous recognition. Each
 * recognized event adds one parsed Sentence to a per-instance list. When the session stops, the
 * list and the hasResult flag go to the callback, and the SDK objects are released on a background
 * thread.
 */
package com.solravan.ai.feature.chat;

import android.content.Context;
import android.util.Log;

import com.common.foundation.utils.gson.GsonUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig;
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGradingSystem;
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGranularity;
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentResult;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.solravan.ai.App;
import com.solravan.ai.AppEnv;
import com.solravan.ai.cahce.CacheManager;
import com.solravan.ai.data.bean.LearnLanguage;
import com.solravan.ai.data.bean.Sentence;
import com.solravan.ai.data.bean.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioAssessManager {


    //Azure
    private static final String TAG = "AudioAssessManager";

    /**
     * Called once per assess call, either from the session-stopped handler or from the
     * setup-failure path; hasResult is false when no recognized event produced an NBest entry.
     */
    public interface Callback {
        public void onAssessFinish(boolean hasResult, Sentence result);
    }

    /**
     * Sentences from recognized events, in arrival order; the SDK listeners append to it and every
     * assess call clears it first.
     */
    private List<Sentence> sentenceList = new LinkedList<>();
    /**
     * Becomes true once any recognized event yields a parsed Sentence; reset by each assess call.
     */
    private boolean hasResult;

    /**
     * Copies the file at the given path into the cache directory under its last path segment and
     * returns the copy's path, e.g. "/x/rec/a.wav" becomes cacheDir + "/a.wav". If a file with
     * that name is already cached, it is returned without copying. I/O errors are rethrown as
     * RuntimeException, which the catch in assess handles.
     */
    private String copyAssetToCacheAndGetFilePath(String filename) {
        Context context = App.Companion.getAppContext();
        File cacheDir = context.getCacheDir();
        File outFile = new File(cacheDir+"/" + filename.substring(filename.lastIndexOf("/")+1));
        if (!outFile.exists()) {
            try {
                InputStream inputStream = new FileInputStream(filename);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                FileOutputStream fos = new FileOutputStream(outFile);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                Log.d(TAG, "copyAssetToCacheAndGetFilePath: " + e.getMessage());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return outFile.getPath();
    }

    /**
     * Soft reference to the caller's callback, replaced by every assess call; once it is cleared
     * or collected, get() returns null and no result is delivered.
     */
    private SoftReference<Callback> mWeakCallBack = null;

    /**
     * Maps the cached learning language name to a speech locale; a null language or any name not
     * listed falls back to "en-US".
     */
    public String getLanguage() {
        String language = "";
        LearnLanguage learnLanguageSelf = CacheManager.INSTANCE.getLearnLanguage();
        if (learnLanguageSelf != null) {
            switch (learnLanguageSelf.getName()){
                case "Spanish":
                    language = "es-ES";
                    break;
                case "Japanese":
                    language = "ja-JP";
                    break;
                case "Korean":
                    language = "ko-KR";
                    break;
                case "French":
                    language = "fr-FR";
                    break;
                case "Chinese (Traditional)":
                    language = "zh-TW";
                    break;
                case "Chinese (Simplified)":
                    language = "zh-CN";
                    break;
                default:
                    language = "en-US";
                    break;
            }
        }else{
            language = "en-US";
        }
        Log.d(TAG, "getLanguage: " + language);
        return language;
    }

    /**
     * Starts an asynchronous assessment and returns at once; the result arrives later through
     * weakCallback. A failure during setup is reported to Crashlytics and delivered with hasResult
     * false.
     */
    public void assess(String fileName, String referenceText, SoftReference<Callback> weakCallback) {
        /* config */
        hasResult = false;
        sentenceList.clear();
        mWeakCallBack = weakCallback;
        try {
            // Held in a one-element final array so the cleanup lambda below can reach it.
            final SpeechConfig[] speechConfig = {null};

            // AppEnv supplies both key and region, chosen by the region of the currently selected
            // role.
            speechConfig[0] = SpeechConfig.fromSubscription(
                AppEnv.INSTANCE.getSpeechConfigKey(CacheManager.INSTANCE.getSelectedRoles().getRegion()),
                AppEnv.INSTANCE.getSpeechConfigRegion(CacheManager.INSTANCE.getSelectedRoles().getRegion()));

            /* audio format */
            AudioConfig audioConfig = AudioConfig.fromWavFileInput(copyAssetToCacheAndGetFilePath(fileName));


            /* pronunciation assessment */
            SpeechRecognizer recognizer = new SpeechRecognizer(speechConfig[0], getLanguage(), audioConfig);
            // Scores use a 0 to 100 scale down to phoneme level, with prosody added next; applyTo
            // must run before recognition starts.
            final PronunciationAssessmentConfig pronunciationAssessmentConfig =
                    new PronunciationAssessmentConfig(referenceText,
                            PronunciationAssessmentGradingSystem.HundredMark,
                            PronunciationAssessmentGranularity.Phoneme);

            pronunciationAssessmentConfig.enableProsodyAssessment();

            /* start assessment to recognize speech */
            pronunciationAssessmentConfig.applyTo(recognizer);
            // The listeners below reach the field through this. because this local list shares its
            // name.
            List<Map<String, String>> sentenceList = new ArrayList<>();

            recognizer.recognized.addEventListener((o, speechRecognitionResultEventArgs) -> {
                String s = speechRecognitionResultEventArgs.getResult().getText();
                Log.i(TAG, "Final result received2: " + o);
                Log.i(TAG, "Final result received: " + s);
                PronunciationAssessmentResult pronunciationAssessmentResult = PronunciationAssessmentResult.fromResult(speechRecognitionResultEventArgs.getResult());
                Log.i(TAG, "Accuracy score: " + pronunciationAssessmentResult.getAccuracyScore() + ";  pronunciation score: " + pronunciationAssessmentResult.getPronunciationScore() + ", completeness score: " + pronunciationAssessmentResult.getCompletenessScore() + ", fluency score: " + pronunciationAssessmentResult.getFluencyScore());

                // Full service response as JSON; the stored Sentence is built from this, not from
                // the result object logged above.
                String jstring = speechRecognitionResultEventArgs.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_JsonResult);

                try {
                    System.out.println("jstring: " + new JSONObject(jstring).toString(2));
                    JSONObject response = new JSONObject(jstring);
                    // Events without an NBest array are skipped and leave hasResult unchanged.
                    JSONArray nBest = response.optJSONArray("NBest");
                    if (nBest == null) {
                        return;
                    }


                    // Only the first NBest entry is kept; an empty array makes getString(0) throw
                    // JSONException, which the catch below logs.
                    Sentence sentence = GsonUtil.Companion.fromJson(nBest.getString(0), Sentence.class);
                    this.sentenceList.add(sentence);
                    hasResult = true;

                    Log.d(TAG, "sentence: " + sentence.getWordList().size() + " " + response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            recognizer.sessionStopped.addEventListener((o, sessionEventArgs) -> {
                Log.i(TAG, "Session stopped: "+o);
                Log.i(TAG, "Session stopped2: "+sessionEventArgs.toString());
                Callback callback = mWeakCallBack.get();
                if (callback!=null){
                    Log.i(TAG, "Session stopped2: callback is not null");
                    callback.onAssessFinish(hasResult,Sentence.Companion.merge(this.sentenceList));
                }else{
                    Log.i(TAG, "Session stopped2: callback is null");
                }
                // Clears the reference passed to this call so no later event reaches the same
                // callback.
                weakCallback.clear();
                // Stopping waits on a future, so it runs on its own thread and this handler
                // returns without blocking; the recognizer and both configs are closed only after
                // the stop finishes.
                new Thread(() -> {
                    try {
                        recognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    recognizer.close();
                    audioConfig.close();
                    speechConfig[0].close();
                }).start();

            });
            recognizer.startContinuousRecognitionAsync();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            User user = CacheManager.INSTANCE.getUser();
            String userStr = "";
            if (user != null) {
                userStr = "AudioAssessManager--assess==user_id ==" + user.getId();
            }
            // Wraps the failure with the user id, when a user is cached, so the Crashlytics report
            // can be tied to an account.
            Exception crashLogException = new Exception(userStr, ex);
            FirebaseCrashlytics.getInstance().recordException(crashLogException);
            Callback callback = mWeakCallBack.get();
            if (callback != null) {
                // Reports hasResult false whatever the list holds at this point.
                callback.onAssessFinish(false, Sentence.Companion.merge(this.sentenceList));
            }
        }
    }
}
