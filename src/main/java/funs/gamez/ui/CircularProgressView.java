/*
 * Draws a full background ring and, over it, a progress arc that starts at the top and sweeps
 * clockwise by progress percent. The colours and stroke widths come from XML attributes, and each
 * width defaults to 5. When both gradient colours are given, the progress stroke is shaded by a
 * linear gradient along the view's diagonal. That gradient is rebuilt on each size change.
 * setProgress stores the value and asks for a redraw.
 */
package funs.gamez.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import funs.gamez.llk.girls.R;

/**
 * A ring whose arc, from the top and clockwise, covers progress/100 of the circle.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] gradientColors;
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        ring(backPaint, a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY),
                a.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        ring(progPaint, a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE),
                a.getDimension(R.styleable.CircularProgressView_progWidth, 5));
        // The gradient is used only when both colours are set; otherwise the plain progress colour
        // stays.
        if (a.hasValue(R.styleable.CircularProgressView_progStartColor) && a.hasValue(R.styleable.CircularProgressView_progFirstColor)) {
            gradientColors = new int[]{a.getColor(R.styleable.CircularProgressView_progStartColor, 0),
                    a.getColor(R.styleable.CircularProgressView_progFirstColor, 0)};
        }
        progress = a.getInt(R.styleable.CircularProgressView_progress, 0);
        a.recycle();
    }

    private static void ring(Paint paint, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insets each side by half the wider stroke so the round-capped strokes are not clipped at
        // the view edges; strokes of 5 and 8 give an inset of 4.
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2;
        oval.set(inset, inset, w - inset, h - inset);
        if (gradientColors != null) {
            progPaint.setShader(new LinearGradient(0, 0, w, h, gradientColors, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at -90 degrees, the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees, a
        // quarter circle ending at the right.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
