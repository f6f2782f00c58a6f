// Stands in for the KJChat keyboard view (org.kymjs.chat, not served).
package org.kymjs.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.kymjs.chat.OnOperationListener;
import org.kymjs.chat.bean.Faceicon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A text box with a send button, and a face panel listing the face folders that the app hands over.
 */
public class KJChatKeyboard extends LinearLayout {
    private final EditText input;
    private final LinearLayout facePanel;
    private final List<String> faceData = new ArrayList<>();
    /**
     * Only send and selectedFace are ever called in this stub; the library's keyboard also reports
     * emoji, backspace and function-panel picks through this listener.
     */
    private OnOperationListener listener;

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar);
        facePanel = new LinearLayout(context);
        facePanel.setOrientation(VERTICAL);
        facePanel.setVisibility(GONE);
        addView(facePanel);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || listener == null) return;
            listener.send(text);
            input.setText("");
        });
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    /** Paths of the face folders, one panel entry each. */
    public void setFaceData(List<String> faceData) {
        this.faceData.clear();
        if (faceData != null) this.faceData.addAll(faceData);
        facePanel.removeAllViews();
        for (String path : this.faceData) {
            TextView item = new TextView(getContext());
            item.setText(new File(path).getName());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                if (listener != null) listener.selectedFace(new Faceicon(path));
            });
            facePanel.addView(item);
        }
    }

    public void showFace() {
        facePanel.setVisibility(VISIBLE);
    }
}
