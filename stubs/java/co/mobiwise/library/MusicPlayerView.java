/*
 * Draws only a grey ring and an orange progress arc; the library's view also shows a cover image
 * and a play button.
 */
package co.mobiwise.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the MusicPlayerView widget, which is not served: a dial whose arc shows progress
 * of max seconds, counting a second at a time while started.
 */
public class MusicPlayerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setProgress(progress + 1);
            postDelayed(this, 1000);
        }
    };

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void start() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(12, 12, getWidth() - 12, getHeight() - 12);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, paint);
        paint.setColor(Color.rgb(255, 111, 0));
        canvas.drawArc(bounds, -90, max > 0 ? 360f * progress / max : 0, false, paint);
    }
}
