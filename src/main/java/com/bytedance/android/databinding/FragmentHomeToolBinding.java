package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/** The type Fragment home tool binding. */
public final class FragmentHomeToolBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private FragmentHomeToolBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment home tool binding.
   *
   * @param inflater the inflater
   * @return the fragment home tool binding
   */
  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment home tool binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment home tool binding
   */
  @NonNull
  public static FragmentHomeToolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment home tool binding.
   *
   * @param rootView the root view
   * @return the fragment home tool binding
   */
  @NonNull
  public static FragmentHomeToolBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is marked @NonNull. A null caller still fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so any LinearLayout binds. Any other view type throws
    // ClassCastException.
    return new FragmentHomeToolBinding((LinearLayout) rootView);
  }
}
