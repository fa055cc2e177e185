/*
 * Paints a primary-coloured shape behind its children whose lower edge curves down, reaching the
 * view's bottom only at the horizontal centre.
 */
package com.mimevel.rangouser.customWigits;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.mimevel.rangouser.R;

public class BottomCurveLayout extends RelativeLayout {
    /**
     * Sets how far above the view the oval's top lies, as a multiple of the height; larger values
     * raise the curve more at the sides. Changing it redraws nothing by itself.
     */
    public float curveValue= 5.0f;
    private Paint paint;
    private Path path;
    Context context;

    public BottomCurveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {

        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    }
    @Override
    protected void onDraw(Canvas canvas) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(getResources().getColor(R.color.colorPrimary));


        path = new Path();

        float zoomValue=getWidth()*0.8f;

        // For a 100 by 40 view: the oval spans x from -80 to 180 and y from -200 to 40, so its
        // bottom touches y 40 at x 50 and crosses x 0 near y 31.
        float top=  (-getHeight()*curveValue);
        float bottom=  getHeight();
        RectF arcRect = new RectF(-zoomValue, top, getWidth() + zoomValue, bottom);

        // Fill everything outside the lower half of a wide oval, leaving a curved bottom edge
        path.lineTo(arcRect.left, top);
        path.arcTo(arcRect, 0, 180, false);

        path.setFillType(Path.FillType.INVERSE_WINDING);
        Log.e("invalidate",curveValue+"");

        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
