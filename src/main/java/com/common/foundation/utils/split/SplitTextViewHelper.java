package com.common.foundation.utils.split;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravan.ai.data.bean.SKAudioWord;

/**
 * Makes the words of a TextView clickable. The spans are laid by an {@link ExplicitSplitter}
 * (from an assessment result); each word gets {@link #clickableSpan(SKAudioWord)}, whose click
 * reports the word and where it is drawn to the {@link WordClick}.
 */
public class SplitTextViewHelper {

    /** Lays the word spans on the TextView's text. */
    public interface ExplicitSplitter {
        void setSpans(Spannable spannable, boolean showDashline);
    }

    /** Click callbacks; each has an empty default so listeners implement the one they need. */
    public interface WordClick {
        /** x, y: on-screen left and bottom of the word; w, h: its width and line height. */
        default void onWordClick(SKAudioWord word, TextView textView, int x, int y, int w, int h,
                                 SplitTextViewHelper helper) {
        }

        default void onWordClick(String word) {
        }

        default void onJapWordClick(SKAudioWord word) {
        }
    }

    private final TextView textView;
    private ExplicitSplitter explicitSplitter;
    private WordClick wordClick;
    /** The plain text that splitNewWord lays the spans on. */
    public String mText;

    public SplitTextViewHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Lays the splitter's spans on mText and makes them clickable. When the TextView already shows
     * mText as a Spannable it is kept, with the spans others put on it (e.g. furigana).
     */
    public void splitNewWord(boolean showDashline) {
        String text = mText == null ? "" : mText;
        CharSequence current = textView.getText();
        if (!(current instanceof Spannable) || !text.equals(current.toString())) {
            textView.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
        }
        if (explicitSplitter != null) {
            explicitSplitter.setSpans((Spannable) textView.getText(), showDashline);
        }
        textView.setMovementMethod(ClickableSpanMovementMethod.getMovementInstance());
    }

    /** A span that reports a click on [word] to this helper's WordClick and to its own japWordClick. */
    public ClickableSpan clickableSpan(final SKAudioWord word) {
        return new JapClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                int[] offset = new int[4];
                meaurePosition(this, widget, offset);
                if (wordClick != null) {
                    wordClick.onWordClick(word, (TextView) widget, offset[0], offset[1], offset[2], offset[3],
                            SplitTextViewHelper.this);
                }
                if (getJapWordClick() != null) {
                    getJapWordClick().onJapWordClick(word);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the text's own colour, without the link underline.
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Where [span] is drawn in [widget]: offset[0] on-screen x of its start, offset[1] on-screen y
     * of its line's bottom, offset[2] its width (0 when it wraps to the next line), offset[3] the
     * line height. All stay 0 when the span or the layout is missing.
     */
    public static void meaurePosition(Object span, View widget, int[] offset) {
        if (!(widget instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) widget;
        Layout layout = textView.getLayout();
        CharSequence text = textView.getText();
        if (layout == null || !(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        int start = spanned.getSpanStart(span);
        int end = spanned.getSpanEnd(span);
        if (start < 0 || end < start) {
            return;
        }
        int line = layout.getLineForOffset(start);
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        int left = (int) layout.getPrimaryHorizontal(start);
        int right = layout.getLineForOffset(end) == line ? (int) layout.getPrimaryHorizontal(end) : left;
        offset[0] = location[0] + textView.getTotalPaddingLeft() - textView.getScrollX() + left;
        offset[1] = location[1] + textView.getTotalPaddingTop() - textView.getScrollY() + layout.getLineBottom(line);
        offset[2] = Math.abs(right - left);
        offset[3] = layout.getLineBottom(line) - layout.getLineTop(line);
    }

    public static class SplitTextViewHelperBuilder {
        private final TextView textView;
        private int selectColor;
        private boolean hasSelectColor;
        private ExplicitSplitter explicitSplitter;
        private String text;
        private WordClick wordClick;

        public SplitTextViewHelperBuilder(TextView textView) {
            this.textView = textView;
        }

        /** The colour of a word while it is pressed. */
        public SplitTextViewHelperBuilder setSelectColor(int selectColor) {
            this.selectColor = selectColor;
            this.hasSelectColor = true;
            return this;
        }

        public SplitTextViewHelperBuilder setExplicitSplitter(ExplicitSplitter explicitSplitter) {
            this.explicitSplitter = explicitSplitter;
            return this;
        }

        public SplitTextViewHelperBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public SplitTextViewHelperBuilder setWordClick(WordClick wordClick) {
            this.wordClick = wordClick;
            return this;
        }

        /** The spans are laid by splitNewWord, once the splitter knows the helper and its result. */
        public SplitTextViewHelper build() {
            SplitTextViewHelper helper = new SplitTextViewHelper(textView);
            helper.explicitSplitter = explicitSplitter;
            helper.wordClick = wordClick;
            helper.mText = text;
            if (hasSelectColor) {
                textView.setHighlightColor(selectColor);
            }
            textView.setMovementMethod(ClickableSpanMovementMethod.getMovementInstance());
            return helper;
        }
    }
}
