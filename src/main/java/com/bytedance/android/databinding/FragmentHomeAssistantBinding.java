/*
 * Gives typed access to the views of the fragment_home_assistant layout. The two-argument inflate
 * builds the view tree, attaches it to a parent only on request and passes it to bind; the
 * one-argument form delegates with no parent and no attachment. bind looks up six required
 * children by ID in a fixed order and either returns a binding holding them with the root, or
 * throws naming the first ID it could not find. All fields are final and set once by the private
 * constructor.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/** The type Fragment home assistant binding. */
public final class FragmentHomeAssistantBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to this type before
   * storing it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout conversationTranslationLayout;

  @NonNull public final ConstraintLayout myTitle;

  @NonNull public final LinearLayout photographLayout;

  @NonNull public final LinearLayout simultaneousInterpretationLayout;

  @NonNull public final TextView title;

  @NonNull public final View view;

  private FragmentHomeAssistantBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conversationTranslationLayout,
      @NonNull ConstraintLayout myTitle,
      @NonNull LinearLayout photographLayout,
      @NonNull LinearLayout simultaneousInterpretationLayout,
      @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.conversationTranslationLayout = conversationTranslationLayout;
    this.myTitle = myTitle;
    this.photographLayout = photographLayout;
    this.simultaneousInterpretationLayout = simultaneousInterpretationLayout;
    this.title = title;
    this.view = view;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment home assistant binding.
   *
   * @param inflater the inflater
   * @return the fragment home assistant binding
   */
  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment home assistant binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment home assistant binding
   */
  @NonNull
  public static FragmentHomeAssistantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_assistant, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment home assistant binding.
   *
   * @param rootView the root view
   * @return the fragment home assistant binding
   */
  @NonNull
  public static FragmentHomeAssistantBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // absent; if my_title is not found, id equals R.id.my_title and the later lookups are skipped.
    int id;
    missingId:
    {
      id = R.id.conversationTranslationLayout;
      LinearLayout conversationTranslationLayout = rootView.findViewById(id);
      if (conversationTranslationLayout == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.photographLayout;
      LinearLayout photographLayout = rootView.findViewById(id);
      if (photographLayout == null) {
        break missingId;
      }

      id = R.id.simultaneousInterpretationLayout;
      LinearLayout simultaneousInterpretationLayout = rootView.findViewById(id);
      if (simultaneousInterpretationLayout == null) {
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

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentHomeAssistantBinding(
          (ConstraintLayout) rootView,
          conversationTranslationLayout,
          myTitle,
          photographLayout,
          simultaneousInterpretationLayout,
          title,
          view);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
