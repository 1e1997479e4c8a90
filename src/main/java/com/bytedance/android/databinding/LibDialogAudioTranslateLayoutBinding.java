/*
 * Finds the five views of lib_dialog_audio_translate_layout under its LinearLayout root and keeps
 * them as fields that are never null. inflate creates the tree and hands it to bind, which also
 * wraps a tree inflated elsewhere. The holder is built only when every id is present. Otherwise
 * NullPointerException names the first absent id, in the order back_img, endBtn, sourceTextTv,
 * targetTextTv, titleTv.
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
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Typed holder for the views of R.layout.lib_dialog_audio_translate_layout.
 */
public final class LibDialogAudioTranslateLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView endBtn;

  @NonNull
  public final TextView sourceTextTv;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private LibDialogAudioTranslateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull TextView endBtn, @NonNull TextView sourceTextTv, @NonNull TextView targetTextTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.endBtn = endBtn;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters. Attaching happens separately, so the
    // binding always wraps the new root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.lib_dialog_audio_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the missing view. Example:
    // back_img present and endBtn absent leaves id at R.id.endBtn, and the message names endBtn.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.endBtn;
      TextView endBtn = rootView.findViewById(id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.sourceTextTv;
      TextView sourceTextTv = rootView.findViewById(id);
      if (sourceTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LibDialogAudioTranslateLayoutBinding((LinearLayout) rootView, backImg, endBtn, sourceTextTv, targetTextTv, titleTv);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
