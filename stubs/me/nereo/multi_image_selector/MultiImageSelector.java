// Stands in for me.nereo.multi_image_selector (MultiImageSelector): collects the options and starts
// MultiImageSelectorActivity, which returns the picked paths in EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private final Intent intent;

    private MultiImageSelector(Context context) {
        intent = new Intent(context, MultiImageSelectorActivity.class);
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    /** Kept for the caller; this picker lists only the images already on the device, it has no camera tile. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        return this;
    }

    public MultiImageSelector multi() {
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, images);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
