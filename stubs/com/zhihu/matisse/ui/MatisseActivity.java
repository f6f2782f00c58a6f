// Stands in for Matisse's picker screen (com.zhihu.android:matisse, not served).
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Runs the system image picker and hands back the picked URIs plus copies of the images in the cache dir.
 */
public class MatisseActivity extends Activity {
    /**
     * Matisse hands its options to its screen through a shared spec object; in this stub they
     * travel as these intent extras instead.
     */
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*");
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (types != null && !types.isEmpty()) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        if (getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker has no count limit, so picks past the maximum are silently dropped
            // here; Matisse's own grid stops the user from checking more than the maximum.
            for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // copying can take a moment for large images, so it runs off the main thread
        new Thread(() -> {
            ArrayList<Uri> kept = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                File copy = copyToCache(uri, kept.size());
                if (copy != null) {
                    kept.add(uri);
                    paths.add(copy.getAbsolutePath());
                }
            }
            runOnUiThread(() -> {
                if (kept.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, kept)
                            .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
                }
                finish();
            });
        }, "matisse-copy").start();
    }

    private File copyToCache(Uri uri, int index) {
        ContentResolver resolver = getContentResolver();
        String ext = null;
        String type = resolver.getType(uri);
        if (type != null) ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) ext = "jpg";
        File dir = new File(getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
    }
}
