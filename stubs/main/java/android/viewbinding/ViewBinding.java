// Stand-in for com.android.databinding:viewbinding's ViewBinding, which no registry serves:
// ViewDataBinding implements it, and it has this one method.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
