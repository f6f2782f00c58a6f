// Stands in for the draggable image viewer's ImageViewerHelper (com.draggable.library, not served).
package com.draggable.library.extension;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image full screen; a tap closes it.
 */
public final class ImageViewerHelper {
    private ImageViewerHelper() {
    }

    /** thumbUrl, when given, shows while url loads; originView and showDownloadButton are not used. */
    public static void showSimpleImage(Context context, String url, String thumbUrl, View originView,
                                       boolean showDownloadButton) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        if (thumbUrl != null) {
            Glide.with(context).load(url).thumbnail(Glide.with(context).load(thumbUrl)).into(image);
        } else {
            Glide.with(context).load(url).into(image);
        }
        dialog.show();
    }
}
