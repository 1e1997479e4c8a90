/*
 * Binds the fast translation layout: a ConstraintLayout root with a title bar, a target language
 * button and two matched left/right and one/two groups of image and text views, thirteen children
 * in all. inflate builds the view tree and bind resolves each id in the order the fields are
 * declared. The object exists only when every lookup succeeds; the first failure throws with that
 * view's resource name. All references are final and public, so callers read them straight off the
 * instance.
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
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityFastTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Left and right each pair an ImageView with a TextView. bind checks both images before both
   * texts, so a missing right image is reported before a missing left text.
   */
  @NonNull
  public final ImageView invertedTriangleLeft;

  @NonNull
  public final ImageView invertedTriangleRight;

  @NonNull
  public final TextView invertedTriangleTextLeft;

  @NonNull
  public final TextView invertedTriangleTextRight;

  @NonNull
  public final ConstraintLayout myTitle;

  /**
   * pageCopyOne and pageCopyTwo match pageTextOne and pageTextTwo by suffix; all four are required
   * by bind.
   */
  @NonNull
  public final ImageView pageCopyOne;

  @NonNull
  public final ImageView pageCopyTwo;

  @NonNull
  public final TextView pageTextOne;

  @NonNull
  public final TextView pageTextTwo;

  @NonNull
  public final LinearLayout targetLanguageBtn;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view type in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityFastTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView invertedTriangleLeft,
      @NonNull ImageView invertedTriangleRight, @NonNull TextView invertedTriangleTextLeft,
      @NonNull TextView invertedTriangleTextRight, @NonNull ConstraintLayout myTitle,
      @NonNull ImageView pageCopyOne, @NonNull ImageView pageCopyTwo,
      @NonNull TextView pageTextOne, @NonNull TextView pageTextTwo,
      @NonNull LinearLayout targetLanguageBtn, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.invertedTriangleLeft = invertedTriangleLeft;
    this.invertedTriangleRight = invertedTriangleRight;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.myTitle = myTitle;
    this.pageCopyOne = pageCopyOne;
    this.pageCopyTwo = pageCopyTwo;
    this.pageTextOne = pageTextOne;
    this.pageTextTwo = pageTextTwo;
    this.targetLanguageBtn = targetLanguageBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout; attaching happens only
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fast_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      // Each step sets id first. If only pageTextTwo is absent, nine lookups succeed, the tenth
      // fails, and the message names pageTextTwo.
      id = R.id.invertedTriangleLeft;
      ImageView invertedTriangleLeft = rootView.findViewById(id);
      if (invertedTriangleLeft == null) {
        break missingId;
      }

      id = R.id.invertedTriangleRight;
      ImageView invertedTriangleRight = rootView.findViewById(id);
      if (invertedTriangleRight == null) {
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

      // The copy images are checked before the page texts, matching field order rather than the
      // screen layout.
      id = R.id.pageCopyOne;
      ImageView pageCopyOne = rootView.findViewById(id);
      if (pageCopyOne == null) {
        break missingId;
      }

      id = R.id.pageCopyTwo;
      ImageView pageCopyTwo = rootView.findViewById(id);
      if (pageCopyTwo == null) {
        break missingId;
      }

      id = R.id.pageTextOne;
      TextView pageTextOne = rootView.findViewById(id);
      if (pageTextOne == null) {
        break missingId;
      }

      id = R.id.pageTextTwo;
      TextView pageTextTwo = rootView.findViewById(id);
      if (pageTextTwo == null) {
        break missingId;
      }

      // The only LinearLayout child. If its type changes in the layout, this field and local must
      // change too, or findViewById's result throws ClassCastException here.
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

      // Fourteen arguments, root first, in constructor order; a reordered argument of the same
      // type would compile but bind the wrong view.
      return new ActivityFastTranslationBinding((ConstraintLayout) rootView, backImg,
          invertedTriangleLeft, invertedTriangleRight, invertedTriangleTextLeft,
          invertedTriangleTextRight, myTitle, pageCopyOne, pageCopyTwo, pageTextOne, pageTextTwo,
          targetLanguageBtn, title, view);
    }
    // Reached only after a break, when id holds the failed lookup; getResourceName converts it to
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
