// Stands in for xpopupext's time picker callback (com.lxj:xpopupext, not served).
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** The wheels moved; the date they now show. */
    void onTimeChanged(Date date);

    /** The confirm button was tapped; view is that button. */
    void onTimeConfirm(Date date, View view);

    void onCancel();
}
