/*
 * Draws a vertical track with low and high thumbs over the range 0 to 100, each labelled with its
 * formatted value. A touch moves the nearer thumb. yOf maps a value to a y position inside padded
 * bounds, and onTouchEvent inverts that same mapping. Both thumbs start at the ends, 0 and 100.
 */
package com.mimevel.rangouser.customWigits.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * A vertical seek bar with two thumbs bounding a range of 0 to 100, bottom to top. Each thumb shows
 * its value in the indicator text format.
 */
public class VerticalRangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default pattern gives one decimal place, so 7 shows as "7.0".
     */
    private DecimalFormat format = new DecimalFormat("0.0");
    private float low = 0f;
    private float high = 100f;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    private float pad() {
        // The padding is a quarter of the smaller side plus one pixel; a 100×400 view gets 26.
        return Math.min(getWidth(), getHeight()) / 4f + 1f;
    }

    private float yOf(float value) {
        float top = pad(), bottom = getHeight() - pad();
        // With height 400 and padding 26, the track runs from 374 up to 26, so the value 50 maps
        // to 374 - 348 × 0.5 = 200.
        return bottom - (bottom - top) * value / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is half the padding (13 in the example), and the line width is half of
        // that.
        float x = getWidth() / 2f, r = pad() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(r / 2f);
        canvas.drawLine(x, yOf(0f), x, yOf(100f), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x, yOf(low), x, yOf(high), paint);
        canvas.drawCircle(x, yOf(low), r, paint);
        canvas.drawCircle(x, yOf(high), r, paint);
        // The low label sits below its thumb and the high label above its own, which keeps them
        // apart when the thumbs are close.
        canvas.drawText(format.format(low), 0, yOf(low) + r * 3, paint);
        canvas.drawText(format.format(high), 0, yOf(high) - r * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float top = yOf(100f), bottom = yOf(0f);
        // Without a positive track length, the division below would fail, so the touch is not
        // consumed.
        if (bottom <= top) {
            return false;
        }
        // This inverts yOf and clamps the result to 0 to 100. In the example, y = 200 gives (374 -
        // 200) × 100 / 348 = 50.
        float value = Math.max(0f, Math.min(100f, (bottom - event.getY()) * 100f / (bottom - top)));
        // The nearer thumb follows the finger; the two never cross.
        if (Math.abs(value - low) <= Math.abs(value - high)) {
            // On a tie the low thumb moves. The min and max calls keep low ≤ high.
            low = Math.min(value, high);
        } else {
            high = Math.max(value, low);
        }
        invalidate();
        // Returning true from the first touch is what keeps the move events coming.
        return true;
    }
}
