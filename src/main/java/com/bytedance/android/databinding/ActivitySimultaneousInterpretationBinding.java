/*
 * Binds the simultaneous interpretation layout. Unlike the other translation bindings here, its
 * root is a LinearLayout holding a title bar, a RecyclerView, a speak image and a target language
 * button, ten children in all. inflate and bind work as in the sibling bindings: lookups in field
 * order, construction only when all succeed, and a NullPointerException naming the first missing
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivitySimultaneousInterpretationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Only the left triangle has an image here, while both left and right texts are required.
   */
  @NonNull
  public final ImageView invertedTriangleLeft;

  @NonNull
  public final TextView invertedTriangleTextLeft;

  @NonNull
  public final TextView invertedTriangleTextRight;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An ImageView here, while the conversation binding's field of the same name is a LinearLayout.
   * Each binding follows its own layout, so code shared across the screens cannot assume one type.
   */
  @NonNull
  public final ImageView speakChineseBtn;

  @NonNull
  public final LinearLayout targetLanguageBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ActivitySimultaneousInterpretationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView invertedTriangleLeft,
      @NonNull TextView invertedTriangleTextLeft, @NonNull TextView invertedTriangleTextRight,
      @NonNull ConstraintLayout myTitle, @NonNull RecyclerView recyclerView,
      @NonNull ImageView speakChineseBtn, @NonNull LinearLayout targetLanguageBtn,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.invertedTriangleLeft = invertedTriangleLeft;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.myTitle = myTitle;
    this.recyclerView = recyclerView;
    this.speakChineseBtn = speakChineseBtn;
    this.targetLanguageBtn = targetLanguageBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimultaneousInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimultaneousInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the inflated LinearLayout itself; addView attaches it when
    // requested and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_simultaneous_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimultaneousInterpretationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ten lookups in field order. If only targetLanguageBtn is missing, seven succeed and id is
      // left at its value for the message.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.invertedTriangleLeft;
      ImageView invertedTriangleLeft = rootView.findViewById(id);
      if (invertedTriangleLeft == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextLeft;
      TextView invertedTriangleTextLeft = rootView.findViewById(id);
      if (invertedTriangleTextLeft == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextRight;
      TextView invertedTriangleTextRight = rootView.findViewById(id);
      if (invertedTriangleTextRight == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speakChineseBtn;
      ImageView speakChineseBtn = rootView.findViewById(id);
      if (speakChineseBtn == null) {
        break missingId;
      }

      id = R.id.targetLanguageBtn;
      LinearLayout targetLanguageBtn = rootView.findViewById(id);
      if (targetLanguageBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout; a layout whose top element changes
      // type throws ClassCastException here.
      return new ActivitySimultaneousInterpretationBinding((LinearLayout) rootView, backImg,
          invertedTriangleLeft, invertedTriangleTextLeft, invertedTriangleTextRight, myTitle,
          recyclerView, speakChineseBtn, targetLanguageBtn, title, view);
    }
    // Builds the message from the last tried id, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
