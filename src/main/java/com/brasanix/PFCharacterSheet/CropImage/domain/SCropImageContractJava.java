/*
 * Defines how a crop-image presenter and its view talk: the presenter is bound to a view, takes
 * camera and crop results, and calls back to show errors, start the camera or pass the result URI.
 */
package com.brasanix.PFCharacterSheet.CropImage.domain;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImageView;

public interface SCropImageContractJava {

    public  interface Presenter {
        void bind(View view);

        void unbind();

        void onCreate(FragmentActivity activity, Context applicationContext);

        void onCropImageResult(CropImageView.CropResult result);

        void onTakePictureResult(boolean isSuccess);

}
    public  interface View{
        void showErrorMessage(String errorMessage);
        void startCameraWithUri();
        void handleCropImageResult(String resultUri);

    }
}
