/*
 * Tracks whether the fragment is shown to the user by combining the user-visible hint with resume
 * and pause. Every change goes through dispatchVisibility, and subclasses can override it to react
 * to each one. loadData runs only on the first visible transition.
 */
package app.base;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {

    private boolean dataLoaded;
    private boolean visibleToUser;

    protected void dispatchVisibility(boolean visible) {
        visibleToUser = visible;
        if (visible && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that changes before resume is not dispatched here; onResume reports it instead.
        if (isResumed()) {
            if (isVisibleToUser) {
                dispatchVisibility(true);
            } else {
                dispatchVisibility(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisibility(true);
        }
    }
}
