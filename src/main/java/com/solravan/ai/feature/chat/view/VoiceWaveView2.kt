package com.solravan.ai.feature.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solravan.ai.R
import kotlin.math.sin

class VoiceWaveView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private val	kNumberOfWaves = 2

    /// Phase shift per frame.
    private val	_phaseShift: Float = -0.25f


    /// Minimum amplitude used when the voice level is lower.
    private val _idleAmplitude: Float = 0.01f

    private var _phase = 0.0f

    //Draw Step,ie. the density of waves.
    private val _density = 1.0f

    /// Number of sine periods across the view width.
    private val _frequency = 1.2f

    // Main wave width.
    private val _mainWaveWidth = 5.0f

    // Decorative waves width.
    private val _decorativeWavesWidth = 3.0f

    private var w = 0
    private var h = 0
    var value = 0.05f
    var paint  = Paint(Paint.ANTI_ALIAS_FLAG)
    var wavelinePath = Path()

    private var animating = true


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are ignored, so the last non-zero size is kept.
        if (w > 0 && h > 0) {
            this.w = w
            this.h = h
        }
    }

    fun addVoiceSize(voiceSize: Int) {
        // Level scaled by 220: voiceSize 110 gives 0.5. Values are not clamped, so 440 gives 2.0.
        this.value = voiceSize / 220f
        // 播放状态
        if (animating) postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = h
        val width  = w.toFloat()
        val max: Float = width / 2
        val mid = height.toDouble() / 2
        _phase += _phaseShift
        val amplitude  = Math.max(value, _idleAmplitude)
        //Interpolate the waves with the shader.
        for (i in 0 until kNumberOfWaves) {
            paint.shader = LinearGradient(0f, 0f, width, 0f,
                resources.getColor(R.color._3478f6),
                resources.getColor(R.color.color_FFFF7DC0), Shader.TileMode.CLAMP)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = _mainWaveWidth

            wavelinePath.reset()
            // Wave 0 gets factor 1.0 and wave 1 gets 0.25 of the amplitude (progress 1.0 and 0.5
            // in 1.5 * p - 0.5).
            val progress = 1.0f - i.toFloat() / kNumberOfWaves
            val normedAmplitude = (1.5f * progress - 0.5f) * amplitude

            // We use a parable to scale the sinus wave, that has its peak in the middle of the view.
            var x = 0f
            // Runs one step past the last whole step so the path reaches the right edge.
            while (x < width + _density) {
                // The parabola is 0 at both edges and 1 at the centre: x = 0 or width gives 0, and
                // x = max gives 1.
                val scaling = -Math.pow((x / max - 1).toDouble(), 2.0) + 1
                val y: Float = (scaling * mid * normedAmplitude * sin(2 * Math.PI * (x / width) * _frequency + _phase) + (0.5f * height)).toFloat()

                if (x == 0f) wavelinePath.moveTo(x, y) else wavelinePath.lineTo(x, y)
                x += _density
            }

            canvas.drawPath(wavelinePath, paint)
        }
        // Self-invalidating loop that shifts the phase by -0.25 each frame until quit clears
        // animating.
        if (animating) invalidate()
    }

    fun startLoop() {
        this.animating = true
        invalidate()
    }

    fun setCancel(cancel: Boolean) {

    }

    /**
     * 退出
     */
    fun quit() {
        // Stops after the current frame and also stops addVoiceSize from triggering redraws.
        animating = false
    }

    companion object {
        const val		TAG = "VoiceWaveView2"


    }

}
