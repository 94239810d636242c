package com.renrafen.ysd.data;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: the fragment shown and the title of its tab.
 */
public interface FragmentData<T extends Fragment> {

    T getFragment();

    CharSequence getFragmentTitle();
}
