// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: the one-method
// interface that the generated-style bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that holds the views of one layout. */
public interface ViewBinding {
  /** The root view of the layout. */
  @NonNull
  View getRoot();
}
