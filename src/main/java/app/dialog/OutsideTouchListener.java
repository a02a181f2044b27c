/*
 * Turns touches that land outside a dialog's content area into events the dialog handles as
 * outside touches. The constructor keeps the dialog, an inset and the scaled window touch slop.
 * onTouch rebuilds the content bounds for each event and lets inside touches pass. Outside touches
 * go to Dialog.onTouchEvent as an edited copy.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only rect.left and rect.top are kept as the inset, so the rect's right and bottom have no
     * effect.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        // For example, content left 0, width 300 and inset 16 give a span of 16 to 316.
        int left = contentView.getLeft() + this.left;
        int right = contentView.getWidth() + left;
        int top = contentView.getTop() + this.top;
        RectF rectF = new RectF(left, top, right, contentView.getHeight() + top);
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        // Returning false leaves touches inside the content for the view's normal handling.
        if (rectF.contains(x, y)) {
            return false;
        }

        final MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 this overwrites the ACTION_OUTSIDE set above and makes an ACTION_DOWN one
        // pixel past the slop, above and left of the window. For example, slop 16 puts it at (-17,
        // -17), which the dialog's out-of-bounds test treats as outside.
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
