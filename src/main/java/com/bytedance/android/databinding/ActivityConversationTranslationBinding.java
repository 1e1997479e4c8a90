/*
 * Binds the conversation translation layout: a ConstraintLayout root holding a title bar, a
 * RecyclerView and two LinearLayout speak buttons, eight children in all. inflate creates the tree
 * and passes it to bind. bind finds every id in declaration order and builds the object only when
 * all are present; otherwise it throws, naming the first missing id. getRoot returns the same root
 * that was bound, so its children and these fields stay in step.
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

public final class ActivityConversationTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout linear;

  /**
   * A ConstraintLayout separate from the root. bind searches the whole tree from the root, so
   * views nested inside it are found no matter how deep they sit.
   */
  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two speak buttons are LinearLayouts here. If the layout changes their type, the field
   * types and casts must change with it, or the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout speakChineseBtn;

  @NonNull
  public final LinearLayout speakEnglishBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ActivityConversationTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout linear,
      @NonNull ConstraintLayout myTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout speakChineseBtn, @NonNull LinearLayout speakEnglishBtn,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.linear = linear;
    this.myTitle = myTitle;
    this.recyclerView = recyclerView;
    this.speakChineseBtn = speakChineseBtn;
    this.speakEnglishBtn = speakEnglishBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout itself; addView then attaches it only
    // when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_conversation_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order. If recyclerView is the only missing view, three lookups
      // succeed and id is left at R.id.recyclerView for the message.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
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
      LinearLayout speakChineseBtn = rootView.findViewById(id);
      if (speakChineseBtn == null) {
        break missingId;
      }

      id = R.id.speakEnglishBtn;
      LinearLayout speakEnglishBtn = rootView.findViewById(id);
      if (speakEnglishBtn == null) {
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

      // Casting the root assumes the layout's top element is a ConstraintLayout; the constructor
      // then stores all nine references.
      return new ActivityConversationTranslationBinding((ConstraintLayout) rootView, backImg,
          linear, myTitle, recyclerView, speakChineseBtn, speakEnglishBtn, title, view);
    }
    // Turns the last tried id into its resource name so the exception names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
