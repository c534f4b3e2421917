package com.filippudak.ProgressPieView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ProgressPieView widget, which is not served: its text over a pie filled to
 * progress percent.
 */
public class ProgressPieView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(129, 199, 132));
    }

    /**
     * Any value is kept here and drawn as a share of 100; the library rejects values outside zero
     * to its max.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawArc(bounds, -90, 3.6f * progress, true, paint);
        super.onDraw(canvas);
    }
}
