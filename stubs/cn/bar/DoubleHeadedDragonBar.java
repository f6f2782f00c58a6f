// Stands in for DoubleHeadedDragonBar (cn.bar, not served): a range slider with two thumbs over positions 0..100.
package cn.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * While a thumb is dragged the callback's getMinString / getMaxString / getMinMaxString are asked for the labels
 * (shown in the two toast views, which float above the thumbs; when the thumbs are close, the combined label shows
 * in the first one); on release onEndTouch gets both positions as 0..100. The toast views are never made children of
 * the bar, so several bars can share them.
 */
public class DoubleHeadedDragonBar extends View {
    /** Override what is needed; the defaults give the plain numbers. */
    public static class DhdBarCallBack {
        public String getMinString(int value) {
            return String.valueOf(value);
        }

        public String getMaxString(int value) {
            return String.valueOf(value);
        }

        public String getMinMaxString(int minValue, int maxValue) {
            return minValue + "~" + maxValue;
        }

        public void onEndTouch(float minPercentage, float maxPercentage) {
        }
    }

    private static final int NONE = 0;
    private static final int MIN = 1;
    private static final int MAX = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int minValue = 0;
    private int maxValue = 100;
    private int dragging = NONE;
    private DhdBarCallBack callBack;
    private TextView toastView;
    private TextView toastView1;
    private PopupWindow minPopup;
    private PopupWindow maxPopup;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        radius = 11 * dp;
        trackPaint.setColor(0xFFE3E3E3);
        trackPaint.setStrokeWidth(4 * dp);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(0xFF8A6CFF);
        rangePaint.setStrokeWidth(4 * dp);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbEdgePaint.setColor(0xFFBDBDBD);
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(dp);
    }

    public void setMinValue(int value) {
        minValue = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public void setMaxValue(int value) {
        maxValue = Math.min(100, Math.max(value, minValue));
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    /** The label above the left thumb. */
    public void setToastView(TextView view) {
        toastView = view;
    }

    /** The label above the right thumb. */
    public void setToastView1(TextView view) {
        toastView1 = view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius * 2 + getResources().getDisplayMetrics().density * 4) + getPaddingTop() + getPaddingBottom();
        int w = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(int value) {
        return left() + (right() - left()) * value / 100f;
    }

    private int valueAt(float x) {
        float span = right() - left();
        if (span <= 0) return 0;
        return Math.max(0, Math.min(100, Math.round((x - left()) / span * 100f)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = xOf(minValue);
        float maxX = xOf(maxValue);
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        for (float x : new float[]{minX, maxX}) {
            canvas.drawCircle(x, cy, radius - thumbEdgePaint.getStrokeWidth(), thumbPaint);
            canvas.drawCircle(x, cy, radius - thumbEdgePaint.getStrokeWidth(), thumbEdgePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(x - xOf(minValue));
                float dMax = Math.abs(x - xOf(maxValue));
                if (dMin == dMax) dragging = x > xOf(maxValue) ? MAX : MIN;
                else dragging = dMin < dMax ? MIN : MAX;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != NONE) moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == NONE) return true;
                dragging = NONE;
                hideToasts();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (callBack != null) callBack.onEndTouch(minValue, maxValue);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        int v = valueAt(x);
        if (dragging == MIN) minValue = Math.min(v, maxValue);
        else maxValue = Math.max(v, minValue);
        invalidate();
        if (callBack == null) return;
        String minText = callBack.getMinString(minValue);
        String maxText = callBack.getMaxString(maxValue);
        String bothText = callBack.getMinMaxString(minValue, maxValue);
        showToasts(minText, maxText, bothText);
    }

    private void showToasts(String minText, String maxText, String bothText) {
        if (getWindowToken() == null) return;
        boolean close = false;
        if (toastView != null && toastView1 != null) {
            toastView.setText(minText);
            toastView1.setText(maxText);
            close = xOf(maxValue) - xOf(minValue) < (measure(toastView) + measure(toastView1)) / 2f;
        }
        if (close) {
            toastView.setText(bothText);
            minPopup = place(minPopup, toastView, (xOf(minValue) + xOf(maxValue)) / 2f);
            hide(maxPopup);
        } else {
            if (toastView != null) {
                toastView.setText(minText);
                minPopup = place(minPopup, toastView, xOf(minValue));
            }
            if (toastView1 != null) {
                toastView1.setText(maxText);
                maxPopup = place(maxPopup, toastView1, xOf(maxValue));
            }
        }
    }

    private static int measure(TextView view) {
        // a view inflated without a parent has no layout params, and TextView needs them once it was measured
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    private PopupWindow place(PopupWindow popup, TextView view, float centerX) {
        int w = measure(view);
        int h = view.getMeasuredHeight();
        int xOff = (int) (centerX - w / 2f);
        int yOff = -(getHeight() + h);
        try {
            if (popup != null && popup.isShowing() && popup.getContentView() == view) {
                popup.update(this, xOff, yOff, w, h);
                return popup;
            }
            hide(popup);
            // the view may still sit in another bar's closed popup
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            popup = new PopupWindow(view, w, h, false);
            popup.setClippingEnabled(false);
            popup.showAsDropDown(this, xOff, yOff);
        } catch (RuntimeException e) {
            // the window is going away; labels are only a hint
        }
        return popup;
    }

    private void hideToasts() {
        hide(minPopup);
        hide(maxPopup);
    }

    private static void hide(PopupWindow popup) {
        if (popup == null || !popup.isShowing()) return;
        try {
            popup.dismiss();
        } catch (RuntimeException ignored) {
            // the window is already gone
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        hideToasts();
        super.onDetachedFromWindow();
    }
}
