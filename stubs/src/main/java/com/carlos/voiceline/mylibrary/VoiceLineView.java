// Stand-in for the unserved com.carlos voiceline library: only the members this app calls.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A voice wave: a sine line across the view that keeps moving while the view is shown.
 */
public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        TypedValue value = new TypedValue();
        paint.setColor(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
                ? value.data : Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        float amplitude = getHeight() / 3f;
        path.reset();
        for (int x = 0; x <= width; x += 4) {
            // The wave is flat at both ends and highest in the middle.
            float envelope = (float) Math.sin(Math.PI * x / Math.max(1, width));
            float y = centerY + amplitude * envelope * (float) Math.sin(2 * Math.PI * x / Math.max(1, width) * 3 + phase);
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        if (isShown()) {
            phase += 0.15f;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        invalidate();
    }
}
