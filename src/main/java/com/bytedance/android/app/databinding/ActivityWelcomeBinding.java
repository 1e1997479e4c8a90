/*
 * Wraps the welcome screen layout so callers get typed, non-null references to its six child views
 * plus the ConstraintLayout root. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and either builds an instance or throws on the first absent view. Fields are
 * final and set once in the private constructor, so an instance always reflects the one view tree
 * it was bound from.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.xingyubaoyizhan.fyb.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Guideline guide;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivDefaultPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUser;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Guideline guide, @NonNull View ivDefaultPic, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTips, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.guide = guide;
    this.ivDefaultPic = ivDefaultPic;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no layout params from a container and
    // is not attached anywhere; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent still
    // supplies layout params, and addView below does the attaching, so root stays the inflated
    // layout rather than the parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed. For
      // example, if only tv_tips is absent, the four earlier lookups succeed and the message names
      // the tv_tips resource.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View ivDefaultPic = rootView.findViewById(id);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding any other root that
      // holds these ids throws ClassCastException here.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, adContainer, guide,
          ivDefaultPic, progressBar, tvTips, tvUser);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
