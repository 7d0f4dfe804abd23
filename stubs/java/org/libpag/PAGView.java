/*
 * play() runs a 0-to-1 ValueAnimator for the composition's duration in milliseconds and forwards
 * its events to a copy of the listener list; stop() and detaching cancel it, and a cancelled run
 * reports cancel but not end.
 */
package org.libpag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libpag's PAGView (com.tencent.tav:libpag, not served by the package registry and
 * native): draws nothing, but keeps the composition, plays it for its length and as many times as
 * repeatCount says (0 or less: forever), and tells its listeners as the real view does.
 */
public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private volatile PAGComposition composition;
    private int repeatCount = 1;
    private ValueAnimator animator;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepts "assets://name" or a file path; false when nothing can be loaded. */
    public boolean setPath(String path) {
        // Any non-empty path counts as loaded in this stub, even one that names no file, unlike
        // libpag, which gives false when the file cannot be loaded.
        PAGFile file = PAGFile.Load(path);
        this.composition = file;
        return file != null;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    public void play() {
        PAGComposition current = composition;
        if (current == null || isPlaying()) {
            return;
        }
        ValueAnimator next = ValueAnimator.ofFloat(0f, 1f);
        next.setDuration(current.duration() / 1000);
        next.setRepeatCount(repeatCount <= 0 ? ValueAnimator.INFINITE : repeatCount - 1);
        next.addUpdateListener(a -> {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
        });
        next.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator a) {
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(PAGView.this);
            }

            @Override
            public void onAnimationRepeat(Animator a) {
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
            }

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(PAGView.this);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == a) {
                    animator = null;
                }
                if (!cancelled) {
                    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
                }
            }
        });
        animator = next;
        next.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
