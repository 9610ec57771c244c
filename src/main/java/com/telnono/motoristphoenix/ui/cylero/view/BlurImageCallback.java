/*
 * Receives the loaded experience image, blurs a copy of it with radius 25 and sets it as the
 * preparation screen's background. A failed load is ignored, so the background keeps whatever the
 * layout gave it.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;
import com.cynovia.common.util.ImageUtils;

final class BlurImageCallback implements BitmapCallback
{
    final MsExperiencePreparationActivity activity;

    BlurImageCallback(MsExperiencePreparationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap)
    {
        // The blur is given an immutable ARGB_8888 copy, not the bitmap the loader delivered.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        bitmap = ImageUtils.blurBitmap(activity, bitmap, 25);
        MsExperiencePreparationActivity.getBinding(activity).background.setImageBitmap(bitmap);
    }

    @Override
    public void onFailure()
    {

    }
}
