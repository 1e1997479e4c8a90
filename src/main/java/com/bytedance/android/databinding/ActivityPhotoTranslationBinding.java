/*
 * Finds three views of activity_photo_translation under its ConstraintLayout root and keeps them
 * as fields that are never null. inflate creates the tree and passes it to bind, which also
 * accepts a tree inflated elsewhere. bind checks back_img, photoImage and remakeBtn in that order
 * and throws NullPointerException naming the first one absent.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Typed holder for the views of R.layout.activity_photo_translation.
 */
public final class ActivityPhotoTranslationBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView remakeBtn;

  /**
   * Private, so every holder comes from bind with all three views already found.
   */
  private ActivityPhotoTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg, @NonNull ImageView photoImage, @NonNull TextView remakeBtn) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.photoImage = photoImage;
    this.remakeBtn = remakeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of parent, and parent only lends
    // layout parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing id. With photoImage
    // absent, the message names photoImage even though back_img was found.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.remakeBtn;
      TextView remakeBtn = rootView.findViewById(id);
      if (remakeBtn == null) {
        break missingId;
      }

      return new ActivityPhotoTranslationBinding((ConstraintLayout) rootView, backImg, photoImage, remakeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
