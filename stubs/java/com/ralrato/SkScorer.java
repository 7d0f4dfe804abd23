package com.ralrato;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the speech-assessment engine (com.ralrato): scores a recording against
 * its reference text from the sound alone, as no recognizer is available here.
 *
 * The recording is cut into 20 ms frames; a frame is voiced when it is 12 dB above the noise
 * floor (the 10th percentile) and above a quiet-room level. Each word of the text is expected to
 * take 220 ms per syllable (250 ms per character for Chinese and Japanese). The voiced frames are
 * shared out among the words in order, in proportion to those times; when there is less voice
 * than 60% of the expected time, each word takes its 60% in turn, so the words that the voice did
 * not reach score 0. A word scores its coverage (its voiced time against 60% of its expected
 * time) times its clarity (its loudness over the noise floor, 30 dB counting as full).
 */
final class SkScorer {
    private static final int FRAME_MS = 20;
    private static final double MIN_VOICE_DB = 35;
    private static final double VOICE_OVER_NOISE_DB = 12;
    private static final double FULL_CLARITY_DB = 30;
    private static final double SYLLABLE_MS = 220;
    private static final double CHARACTER_MS = 250;
    private static final double NEEDED_SHARE = 0.6;
    private static final int PAUSE_FRAMES = 300 / FRAME_MS;

    private SkScorer() {
    }

    /** Loudness of 16-bit samples as 10·log10(mean square): 0 for silence, about 90 at full scale. */
    static double loudness(short[] samples, int from, int to) {
        if (to <= from) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double meanSquare = sum / (to - from);
        return meanSquare < 1 ? 0 : 10 * Math.log10(meanSquare);
    }

    private static final class Part {
        final String text;
        final int begin;
        final int end;
        final int charType;

        Part(String text, int begin, int end, int charType) {
            this.text = text;
            this.begin = begin;
            this.end = end;
            this.charType = charType;
        }
    }

    private static final class Word {
        final List<Part> parts = new ArrayList<>();
        String text = "";
        double expectedFrames;
        int overall;
        int pronunciation;
        int spanStart;
        int spanEnd;

        boolean endsSentence() {
            for (Part part : parts) {
                if (part.charType == 1 && part.text.matches(".*[.!?\u3002\uff01\uff1f].*")) {
                    return true;
                }
            }
            return false;
        }
    }

    static String score(short[] samples, int sampleRate, String refText, String coreType, String tokenId)
            throws JSONException {
        String text = refText == null ? "" : refText;
        boolean byCharacter = coreType != null && (coreType.endsWith(".cn") || coreType.endsWith(".jp"));
        List<Word> words = byCharacter ? splitCharacters(text) : splitWords(text);

        int frameLength = Math.max(1, sampleRate * FRAME_MS / 1000);
        int frameCount = samples.length / frameLength;
        double[] db = new double[frameCount];
        for (int i = 0; i < frameCount; i++) {
            db[i] = loudness(samples, i * frameLength, (i + 1) * frameLength);
        }
        double noise = 0;
        if (frameCount > 0) {
            double[] sorted = db.clone();
            Arrays.sort(sorted);
            noise = sorted[frameCount / 10];
        }
        double threshold = Math.max(MIN_VOICE_DB, noise + VOICE_OVER_NOISE_DB);
        List<Integer> voiced = new ArrayList<>();
        for (int i = 0; i < frameCount; i++) {
            if (db[i] > threshold) {
                voiced.add(i);
            }
        }

        double expectedTotal = 0;
        for (Word word : words) {
            expectedTotal += word.expectedFrames;
        }
        double needed = NEEDED_SHARE * expectedTotal;
        boolean enoughVoice = voiced.size() >= needed;
        double position = 0;
        double wordOverallSum = 0;
        for (Word word : words) {
            double share = enoughVoice ? voiced.size() * word.expectedFrames / expectedTotal
                    : NEEDED_SHARE * word.expectedFrames;
            int from = (int) Math.min(voiced.size(), Math.round(position));
            int to = (int) Math.min(voiced.size(), Math.round(position + share));
            position += share;
            if (to > from) {
                double coverage = Math.min(1, (to - from) / (NEEDED_SHARE * word.expectedFrames));
                double clarity = clarity(db, voiced.subList(from, to), noise);
                word.pronunciation = (int) Math.round(100 * clarity);
                word.overall = (int) Math.round(100 * clarity * coverage);
                word.spanStart = voiced.get(from) * FRAME_MS / 10;
                word.spanEnd = (voiced.get(to - 1) + 1) * FRAME_MS / 10;
            }
            wordOverallSum += word.overall;
        }

        int pronunciation = 0, integrity = 0, fluency = 0, speed = 0, pauseCount = 0, overall = 0;
        if (!voiced.isEmpty()) {
            int first = voiced.get(0);
            int last = voiced.get(voiced.size() - 1);
            int region = last - first + 1;
            for (int i = 1; i < voiced.size(); i++) {
                if (voiced.get(i) - voiced.get(i - 1) - 1 >= PAUSE_FRAMES) {
                    pauseCount++;
                }
            }
            pronunciation = (int) Math.round(100 * clarity(db, voiced, noise));
            integrity = expectedTotal == 0 ? 0 : (int) Math.round(100 * Math.min(1, voiced.size() / needed));
            fluency = (int) Math.round(100.0 * voiced.size() / region);
            speed = (int) Math.round(words.size() / (region * FRAME_MS / 60000.0));
            double meanWord = words.isEmpty() ? 0 : wordOverallSum / words.size();
            overall = (int) Math.round((2 * meanWord + fluency * integrity / 100.0) / 3);
        }

        JSONObject result = new JSONObject();
        result.put("overall", overall);
        result.put("pronunciation", pronunciation);
        result.put("integrity", integrity);
        result.put("fluency", fluency);
        result.put("rhythm", fluency);
        result.put("speed", speed);
        result.put("pause_count", pauseCount);
        JSONArray wordArray = new JSONArray();
        for (Word word : words) {
            wordArray.put(wordJson(word));
        }
        result.put("words", wordArray);
        if (coreType != null && coreType.startsWith("para")) {
            result.put("sentences", sentences(words, text));
        }

        JSONObject response = new JSONObject();
        response.put("tokenId", tokenId);
        response.put("refText", text);
        response.put("coreType", coreType);
        response.put("eof", 1);
        response.put("result", result);
        return response.toString();
    }

    static String error(int errId, String message, String tokenId) throws JSONException {
        JSONObject response = new JSONObject();
        response.put("tokenId", tokenId);
        response.put("eof", 1);
        response.put("errId", errId);
        response.put("error", message);
        return response.toString();
    }

    private static double clarity(double[] db, List<Integer> frames, double noise) {
        if (frames.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (int frame : frames) {
            sum += db[frame];
        }
        return Math.max(0, Math.min(1, (sum / frames.size() - noise) / FULL_CLARITY_DB));
    }

    private static JSONObject wordJson(Word word) throws JSONException {
        JSONObject scores = new JSONObject();
        scores.put("overall", word.overall);
        scores.put("pronunciation", word.pronunciation);
        scores.put("prominence", 0);
        scores.put("tone", 0);
        JSONObject span = new JSONObject();
        span.put("start", word.spanStart);
        span.put("end", word.spanEnd);
        JSONObject json = new JSONObject();
        json.put("word", word.text);
        json.put("charType", 0);
        json.put("readType", 0);
        json.put("scores", scores);
        json.put("span", span);
        json.put("word_parts", partsJson(word));
        json.put("phonemes", new JSONArray());
        json.put("phonics", new JSONArray());
        return json;
    }

    private static JSONArray partsJson(Word word) throws JSONException {
        JSONArray parts = new JSONArray();
        for (Part part : word.parts) {
            JSONObject json = new JSONObject();
            json.put("part", part.text);
            json.put("beginIndex", part.begin);
            json.put("endIndex", part.end);
            json.put("charType", part.charType);
            parts.put(json);
        }
        return parts;
    }

    private static JSONArray sentences(List<Word> words, String text) throws JSONException {
        JSONArray sentences = new JSONArray();
        List<Word> current = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            current.add(words.get(i));
            if (words.get(i).endsSentence() || i == words.size() - 1) {
                JSONArray details = new JSONArray();
                int sum = 0;
                for (Word word : current) {
                    JSONObject detail = new JSONObject();
                    detail.put("word", word.text);
                    detail.put("overall", word.overall);
                    detail.put("charType", 0);
                    detail.put("readType", 0);
                    detail.put("word_parts", partsJson(word));
                    details.put(detail);
                    sum += word.overall;
                }
                Part firstPart = current.get(0).parts.get(0);
                List<Part> lastParts = current.get(current.size() - 1).parts;
                JSONObject sentence = new JSONObject();
                sentence.put("overall", Math.round((float) sum / current.size()));
                sentence.put("sentence", text.substring(firstPart.begin, lastParts.get(lastParts.size() - 1).end));
                sentence.put("details", details);
                sentences.put(sentence);
                current = new ArrayList<>();
            }
        }
        return sentences;
    }

    /** Words between spaces; punctuation before or after a word becomes its own part (charType 1). */
    private static List<Word> splitWords(String text) {
        List<Word> words = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            while (i < text.length() && Character.isWhitespace(text.charAt(i))) i++;
            int start = i;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) i++;
            if (i == start) {
                break;
            }
            int coreStart = start;
            while (coreStart < i && !Character.isLetterOrDigit(text.charAt(coreStart))) coreStart++;
            int coreEnd = i;
            while (coreEnd > coreStart && !Character.isLetterOrDigit(text.charAt(coreEnd - 1))) coreEnd--;
            if (coreStart == coreEnd) {
                if (!words.isEmpty()) {
                    words.get(words.size() - 1).parts.add(new Part(text.substring(start, i), start, i, 1));
                }
                continue;
            }
            Word word = new Word();
            if (coreStart > start) {
                word.parts.add(new Part(text.substring(start, coreStart), start, coreStart, 1));
            }
            word.text = text.substring(coreStart, coreEnd);
            word.parts.add(new Part(word.text, coreStart, coreEnd, 0));
            if (i > coreEnd) {
                word.parts.add(new Part(text.substring(coreEnd, i), coreEnd, i, 1));
            }
            word.expectedFrames = syllables(word.text) * SYLLABLE_MS / FRAME_MS;
            words.add(word);
        }
        return words;
    }

    /** One word per letter or digit; other characters join the word before as its punctuation. */
    private static List<Word> splitCharacters(String text) {
        List<Word> words = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            String s = String.valueOf(c);
            if (Character.isLetterOrDigit(c)) {
                Word word = new Word();
                word.text = s;
                word.parts.add(new Part(s, i, i + 1, 0));
                word.expectedFrames = CHARACTER_MS / FRAME_MS;
                words.add(word);
            } else if (!words.isEmpty()) {
                words.get(words.size() - 1).parts.add(new Part(s, i, i + 1, 1));
            }
        }
        return words;
    }

    /** Hangul syllable blocks, else groups of vowels (accents removed); at least 1. */
    private static int syllables(String word) {
        int hangul = 0;
        for (int i = 0; i < word.length(); i++) {
            if (Character.UnicodeBlock.of(word.charAt(i)) == Character.UnicodeBlock.HANGUL_SYLLABLES) {
                hangul++;
            }
        }
        if (hangul > 0) {
            return hangul;
        }
        String plain = Normalizer.normalize(word.toLowerCase(), Normalizer.Form.NFD);
        int groups = 0;
        boolean inVowel = false;
        for (int i = 0; i < plain.length(); i++) {
            char c = plain.charAt(i);
            if (Character.getType(c) == Character.NON_SPACING_MARK) {
                continue;
            }
            boolean vowel = "aeiouy".indexOf(c) >= 0;
            if (vowel && !inVowel) {
                groups++;
            }
            inVowel = vowel;
        }
        return Math.max(1, groups);
    }
}
