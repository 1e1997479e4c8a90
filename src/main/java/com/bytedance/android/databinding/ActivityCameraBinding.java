/*
 * Looks up seven views by id under the root of activity_camera and keeps them as typed fields that
 * are never null. inflate builds the view tree and passes it to bind, and bind also accepts a tree
 * inflated elsewhere. bind checks the ids in declaration order. It builds the holder only when all
 * seven are found; otherwise it throws NullPointerException naming the first absent id. So no
 * holder exists with a view missing.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Typed holder for the views of R.layout.activity_camera.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root has another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView openCameraLayout;

  @NonNull
  public final TextView openPhotoAlbum;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView remakeBtn;

  /**
   * Private: bind is the only caller, and it calls this only after every lookup succeeded.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg, @NonNull LinearLayout cameraLayout, @NonNull ImageView openCameraLayout, @NonNull TextView openPhotoAlbum, @NonNull ImageView photoImage, @NonNull PreviewView previewView, @NonNull TextView remakeBtn) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cameraLayout = cameraLayout;
    this.openCameraLayout = openCameraLayout;
    this.openPhotoAlbum = openPhotoAlbum;
    this.photoImage = photoImage;
    this.previewView = previewView;
    this.remakeBtn = remakeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends the root its layout parameters here. Because attaching happens below,
    // inflate always gets back the new root rather than parent. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after any break id names the view that was not
    // found. Example: back_img is found and cameraLayout is not, so control leaves the block with
    // id equal to R.id.cameraLayout.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.openCameraLayout;
      ImageView openCameraLayout = rootView.findViewById(id);
      if (openCameraLayout == null) {
        break missingId;
      }

      id = R.id.openPhotoAlbum;
      TextView openPhotoAlbum = rootView.findViewById(id);
      if (openPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.remakeBtn;
      TextView remakeBtn = rootView.findViewById(id);
      if (remakeBtn == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, backImg, cameraLayout, openCameraLayout, openPhotoAlbum, photoImage, previewView, remakeBtn);
    }
    // getResourceName gives package:type/entry text, so the message ends in ":id/cameraLayout" for
    // the example above. This local shares its name with the label; Java keeps labels apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
