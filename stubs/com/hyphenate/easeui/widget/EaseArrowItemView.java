// Stands in for the EaseUI kit's EaseArrowItemView (com.hyphenate.easeui.widget, not served).
// A settings row with a title and an arrow.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseArrowItemView extends LinearLayout {
    private final TextView title;

    public EaseArrowItemView(Context context) {
        this(context, null);
    }

    public EaseArrowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseArrowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xFF333333);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(0xFF999999);
        addView(arrow);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
