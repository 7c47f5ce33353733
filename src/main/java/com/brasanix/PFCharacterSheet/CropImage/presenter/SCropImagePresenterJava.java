/*
 * Routes a crop or camera result to whatever view is bound. Cancellation and failure become error
 * messages, and success becomes a path string. bind must come before any result arrives, and after
 * unbind every callback does nothing.
 */
package com.brasanix.PFCharacterSheet.CropImage.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brasanix.PFCharacterSheet.CropImage.domain.SCropImageContractJava;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;

/** Passes the result of the CanHub crop activity on to the bound view. */
public class SCropImagePresenterJava implements SCropImageContractJava.Presenter {
    /**
     * This is null until bind and again after unbind, and each callback checks it before use.
     */
    private SCropImageContractJava.View view;

    @Override
    public void bind(SCropImageContractJava.View view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void onCreate(FragmentActivity activity, Context applicationContext) {
    }

    @Override
    public void onCropImageResult(CropImageView.CropResult result) {
        if (view == null) {
            return;
        }
        // Cancellation is tested before success, so a cancelled crop shows its own message rather
        // than the generic failure text.
        if (result instanceof CropImage.CancelledResult) {
            view.showErrorMessage("cropping image was cancelled by the user");
        } else if (result.isSuccessful() && result.getUriContent() != null) {
            // The view adds the "file:" scheme back where it needs it (API < 28)
            view.handleCropImageResult(result.getUriContent().toString().replace("file:", ""));
        } else {
            Exception error = result.getError();
            // This falls back to a fixed text when there is no error or it has no message, so
            // showErrorMessage never gets null from this branch.
            view.showErrorMessage(error != null && error.getMessage() != null ? error.getMessage() : "cropping image failed");
        }
    }

    @Override
    public void onTakePictureResult(boolean isSuccess) {
        // A successful picture needs nothing here; only a failure with a bound view is reported.
        if (!isSuccess && view != null) {
            view.showErrorMessage("taking picture failed");
        }
    }
}
