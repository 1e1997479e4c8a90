package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/** The type Lib item translation text layout binding. */
public final class LibItemTranslationTextLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView currentTextTv;

  @NonNull public final TextView targetTextTv;

  private LibItemTranslationTextLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView currentTextTv,
      @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.currentTextTv = currentTextTv;
    this.targetTextTv = targetTextTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate lib item translation text layout binding.
   *
   * @param inflater the inflater
   * @return the lib item translation text layout binding
   */
  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate lib item translation text layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the lib item translation text layout binding
   */
  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_item_translation_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind lib item translation text layout binding.
   *
   * @param rootView the root view
   * @return the lib item translation text layout binding
   */
  @NonNull
  public static LibItemTranslationTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break therefore leaves it holding the ID of the first absent
    // view. Lookups go currentTextTv first, then targetTextTv.
    missingId:
    {
      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LibItemTranslationTextLayoutBinding(
          (LinearLayout) rootView, currentTextTv, targetTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name looked up from the ID, so it shows which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
