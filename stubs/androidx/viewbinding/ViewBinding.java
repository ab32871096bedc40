// Stand-in for androidx.viewbinding:viewbinding, which the registry does not serve here:
// the one interface that every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
