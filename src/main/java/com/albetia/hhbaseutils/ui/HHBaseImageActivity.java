/*
 * Lets a data page pick images from the camera or the gallery and hands their local file paths to
 * onImageSelected. selectImage stores the limit and shows a two-item dialog, and the choice opens
 * the camera or the gallery for a result. onActivityResult then turns the returned URIs or
 * thumbnail into files in the cache directory. The camera URI is kept in a field between
 * openCamera and the result, so a new camera pick replaces the pending one.
 */
package com.albetia.hhbaseutils.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.albetia.hhbaseutils.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A data page that lets the user pick images, from the camera or the gallery. The picked images
 * are copied to local files, whose paths go to onImageSelected.
 */
public abstract class HHBaseImageActivity extends HHBaseDataActivity {
    private static final int REQUEST_GALLERY = 7201;
    private static final int REQUEST_CAMERA = 7202;

    /**
     * The limit on images kept from one gallery pick; the camera gives one.
     */
    private int maxCount = 1;
    /**
     * The media entry the camera writes to; it is null when inserting the entry failed.
     */
    private Uri cameraUri;

    /** Receives the local paths of the picked images. */
    protected void onImageSelected(ArrayList<String> paths) {
    }

    public void selectImage(int maxCount) {
        selectImage(maxCount, 0);
    }

    /**
     * Asks camera or gallery, then opens it.
     *
     * @param colorRes colour of the two choices, 0 for the default
     */
    public void selectImage(int maxCount, final int colorRes) {
        // Values below 1 become 1, so 0 or a negative count still allows one image.
        this.maxCount = Math.max(1, maxCount);
        String[] choices = {getString(R.string.hh_take_photo), getString(R.string.hh_pick_album)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, choices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (colorRes != 0) {
                    view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
                }
                return view;
            }
        };
        new AlertDialog.Builder(this).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first choice (take photo); any other index opens the gallery.
                if (which == 0) {
                    openCamera();
                } else {
                    openGallery();
                }
            }
        }).show();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The full-size photo goes to a new media entry; without one the camera returns a thumbnail.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multi-select is only asked for when more than one image is allowed. The picker may still
        // return more, and the result handling trims them.
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the early return below, which would otherwise skip this step for a
        // cancelled camera run.
        if (requestCode == REQUEST_CAMERA && resultCode != RESULT_OK && cameraUri != null) {
            // No photo was taken: the empty media entry made for it goes again.
            getContentResolver().delete(cameraUri, null, null);
        }
        // Other request codes and cancelled or failed picks stop here.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                addPath(paths, cameraUri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                saveThumbnail(paths, (Bitmap) data.getExtras().get("data"));
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multiple picks arrive as ClipData; a single pick may only set getData().
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // Stops once maxCount paths exist, and failed copies do not count. For example, with
            // maxCount 2 and five URIs where the first fails to copy, the second and third are
            // kept.
            for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
                addPath(paths, uris.get(i));
            }
        }
        // Nothing is reported when no image could be saved.
        if (!paths.isEmpty()) {
            onImageSelected(paths);
        }
    }

    private File newImageFile() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // nanoTime in the name gives each copy its own file name.
        return new File(dir, "hh_image_" + System.nanoTime() + ".jpg");
    }

    /** Adds the local path of the image: a file uri as it is, anything else copied to a file. */
    private void addPath(List<String> paths, Uri uri) {
        // A file URI already names a local file, so its path is used without copying.
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File file = newImageFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            // A failed copy removes the partial file and adds no path.
            file.delete();
        }
    }

    private void saveThumbnail(List<String> paths, Bitmap bitmap) {
        File file = newImageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }
}
