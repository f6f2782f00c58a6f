// Stands in for xpopupext's TimePickerPopup (com.lxj:xpopupext, not served): a year-month-day picker at the bottom.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends BasePopupView {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Calendar date = Calendar.getInstance();
    private TimePickerListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setDefaultDate(Calendar calendar) {
        if (calendar != null) date.setTimeInMillis(calendar.getTimeInMillis());
        if (year != null) showDate();
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate() {
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadii(new float[]{12 * dp, 12 * dp, 12 * dp, 12 * dp, 0, 0, 0, 0});
        root.setBackground(bg);

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label(c, "取消", 0xFF666666, pad);
        TextView confirm = label(c, "确定", accent(), pad);
        LinearLayout.LayoutParams gap = new LinearLayout.LayoutParams(0, 1, 1f);
        bar.addView(cancel);
        bar.addView(new TextView(c), gap);
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(c, MIN_YEAR, MAX_YEAR);
        month = wheel(c, 1, 12);
        day = wheel(c, 1, 31);
        LinearLayout.LayoutParams each = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(year, each);
        wheels.addView(month, new LinearLayout.LayoutParams(each));
        wheels.addView(day, new LinearLayout.LayoutParams(each));
        root.addView(wheels);
        addView(root);
        showDate();

        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            fixDayRange();
            if (listener != null) listener.onTimeChanged(picked());
        };
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        day.setOnValueChangedListener(changed);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTimeConfirm(picked(), v);
        });
    }

    private void showDate() {
        year.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, date.get(Calendar.YEAR))));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fixDayRange();
        day.setValue(Math.min(date.get(Calendar.DAY_OF_MONTH), day.getMaxValue()));
    }

    private void fixDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        return c.getTime();
    }

    private static int accent() {
        int color = XPopup.getPrimaryColor();
        // a white accent would vanish on the white sheet
        return color == 0xFFFFFFFF ? 0xFF121212 : color;
    }

    private static NumberPicker wheel(Context c, int min, int max) {
        NumberPicker p = new NumberPicker(c);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    private static TextView label(Context c, String text, int color, int pad) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextSize(16);
        t.setTextColor(color);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
