package com.veldenor.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.TextView;

import com.veldenor.baselib.R;
import com.veldenor.baselib.widget.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * 自定义对话框
 *
 */
public class DialogUtil {

    /**
     * One shared weak reference. loadingDialog overwrites it on every call, and getInstance returns
     * whichever dialog was set last while its activity is still alive.
     */
    private static WeakReference<Dialog> dialogRef;

    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 2;
    public static final int INPUT_TYPE_TEXT_PASSWORD = 3;


    /**
     * Builds a bare dialog only when no live one exists. Later calls ignore context and return the
     * current dialog, which may be a loading dialog.
     */
    public static Dialog getInstance(Context context) {
        Dialog dialog = current();
        if (dialog == null) {
            synchronized (DialogUtil.class) {
                dialog = current();
                if (dialog == null) {
                    dialog = new Dialog(context, R.style.core_dialog);
                    dialogRef = new WeakReference<>(dialog);
                }
            }
        }
        return dialog;
    }

    private static Dialog current() {
        Dialog d = dialogRef == null ? null : dialogRef.get();
        if (d == null) {
            return null;
        }
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isChangingConfigurations())) {
            return null;
        }
        return d;
    }

    /**
     * 加载loading框
     *
     * @param context
     * @return
     */
    public static Dialog loadingDialog(Context context, String msg) {
        // Always builds a new dialog and replaces the shared reference. The previous dialog is not
        // dismissed here.
        Dialog dialog = new Dialog(context, R.style.core_dialog);
        dialogRef = new WeakReference<>(dialog);
        dialog.setContentView(R.layout.core_dialog_loading);
        // Both the back key and a touch outside close the loading dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A null or empty msg leaves the layout's own text in place.
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = dialog.findViewById(R.id.text);
            // If the layout has no view with this id, the message is skipped instead of failing.
            if (textView != null) {
                textView.setText(msg);
            }
        }
        return dialog;
    }

    public static Dialog loadingDialog(Context context) {
        return loadingDialog(context, "");
    }

    /**
     * 显示确定的简单对话框
     *
     * @param context
     * @param msg
     * @param sure
     * @param onClickOkListener
     */
    public static void showOkDialog(Context context, String msg, String sure, AlertDialog.OnClickOkListener onClickOkListener) {
        // The cancel button is hidden, so OK is the only button.
        new AlertDialog.Builder(context)
                .setContent(msg)
                .setCancelBtnVisible(false)
                .setTextOk(sure)
                .setOnClickOkListener(onClickOkListener)
                .create()
                .show();
    }

    /**
     * 显示确定取消对话框
     *
     * @param context
     * @param msg
     * @param sure
     * @param cancel
     * @param onClickOkListener
     */
    public static void showOkCancelDialog(Context context, String msg, String sure, String cancel, AlertDialog.OnClickOkListener onClickOkListener) {
        new AlertDialog.Builder(context)
                .setContent(msg)
                .setTextOk(sure)
                .setTextCancel(cancel)
                .setOnClickOkListener(onClickOkListener)
                .create()
                .show();
    }

    /**
     * 显示确定取消对话框
     *
     * @param context
     * @param msg
     * @param sure
     * @param cancel
     * @param onClickOkListener
     * @param onClickCancelListener
     */
    public static void showOkCancelDialog(Context context, String msg, String sure, String cancel, AlertDialog.OnClickOkListener onClickOkListener, AlertDialog.OnClickCancelListener onClickCancelListener) {
        new AlertDialog.Builder(context)
                .setContent(msg)
                .setTextOk(sure)
                .setTextCancel(cancel)
                .setOnClickOkListener(onClickOkListener)
                .setOnClickCancelListener(onClickCancelListener)
                .create()
                .show();
    }
}
