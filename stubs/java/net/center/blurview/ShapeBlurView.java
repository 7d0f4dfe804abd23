/*
 * Before every frame, a pre-draw listener on the root view runs capture(), which redraws the
 * window into a bitmap one eighth the view's size, shifted so the view's top-left is the origin;
 * the static capturing flag makes every blur view's draw() skip itself meanwhile. onDraw then
 * stretches that bitmap with filtering over the view and paints the overlay color on top.
 */
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for ShapeBlurView (com.github.centerzx:ShapeBlurView, not served by the package
 * registry): before each frame it draws the window content behind itself at 1/8 size, then shows
 * that scaled back up with bilinear filtering (a coarse blur) under a light overlay.
 */
public class ShapeBlurView extends View {
    private static final int DOWNSAMPLE = 8;
    /** True while a blur view draws the window into its own bitmap, so blur views skip themselves. */
    private static boolean capturing;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final int[] location = new int[2];
    private final int[] rootLocation = new int[2];
    private int overlayColor = Color.argb(0x66, 0xFF, 0xFF, 0xFF);
    private Bitmap blurred;
    private Canvas blurCanvas;
    private View root;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        capture();
        return true;
    };

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        root = getRootView();
        root.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            root = null;
        }
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
            blurCanvas = null;
        }
        super.onDetachedFromWindow();
    }

    private void capture() {
        if (capturing || root == null || !isShown() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            if (blurred != null) {
                blurred.recycle();
            }
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurCanvas = new Canvas(blurred);
        }
        getLocationInWindow(location);
        root.getLocationInWindow(rootLocation);
        blurred.eraseColor(Color.TRANSPARENT);
        int saved = blurCanvas.save();
        blurCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        blurCanvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        try {
            root.draw(blurCanvas);
        } finally {
            capturing = false;
            blurCanvas.restoreToCount(saved);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            src.set(0, 0, blurred.getWidth(), blurred.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, src, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
