// Stand-in for Fragmentation (me.yokeyword.fragmentation): a fragment that navigates on the androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment {
    private static final int SINGLETOP = 1;

    private boolean mSupportVisible;
    private boolean mLazyInited;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    /** Pagers mark their current page through the user visible hint. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            updateSupportVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own lazy init.
        mLazyInited = false;
    }

    /** Visible to the user: resumed, shown, the current page, inside a visible parent. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /** Called once per view, the first time the fragment becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Returns true when the back press is consumed. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Offers the back press to the visible top fragment of fm, its children first. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).mSupportVisible) {
                return dispatchBackPressed(f.getChildFragmentManager())
                        || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    /** Looks among this fragment's children, then beside it. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        // This stub searches the children before the fragment's own FragmentManager.
        // Fragmentation's findFragment looks only in the fragment's own FragmentManager and leaves
        // children to findChildFragment.
        T f = find(getChildFragmentManager(), fragmentClass);
        return f != null ? f : find(getParentFragmentManager(), fragmentClass);
    }

    /** Adds the fragments to a container of this fragment, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, 0);
    }

    /** Puts toFragment on top of this fragment's container; SINGLETOP skips it when the top is of its class. */
    public void start(SupportFragment toFragment, int launchMode) {
        List<Fragment> stack = stack();
        Fragment top = stack.get(stack.size() - 1);
        // In this stub, a SINGLETOP start onto a fragment of the same class just returns and drops
        // toFragment with its arguments, and every other launch mode acts as a standard start.
        // Fragmentation instead gives the new arguments to the fragment on top through
        // onNewBundle, and for SINGLETASK it pops back to an instance already in the stack.
        if (launchMode == SINGLETOP && top.getClass() == toFragment.getClass()) {
            return;
        }
        push(top, toFragment);
    }

    /** Replaces the top of this fragment's container with toFragment. */
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        List<Fragment> stack = stack();
        if (fm.getBackStackEntryCount() > 0 && stack.size() > 1) {
            fm.popBackStack();
            stack.remove(stack.size() - 1);
        }
        push(stack.get(stack.size() - 1), toFragment);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** The fragments in this fragment's container, bottom first. */
    private List<Fragment> stack() {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment f : getParentFragmentManager().getFragments()) {
            if (f.getId() == getId()) {
                stack.add(f);
            }
        }
        return stack;
    }

    private void push(Fragment top, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        // This transaction sets no transition animation, unlike Fragmentation, which animates each
        // start with the FragmentAnimator of the fragment or its activity.
        getParentFragmentManager().beginTransaction()
                .add(getId(), toFragment, tag)
                .hide(top)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    protected void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
