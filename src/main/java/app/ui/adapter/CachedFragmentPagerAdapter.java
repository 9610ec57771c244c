package app.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c0_2;

public abstract class CachedFragmentPagerAdapter extends c0_2 {

	/**
	 * Fragments are cached by pager position.
	 */
	private SparseArray<Fragment> fragments;

	public CachedFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments = new SparseArray<Fragment>();
	}

	@Override
	public final void a(ViewGroup container, int position, Object object) {
		// The cache entry is dropped before delegating.
		fragments.remove(position);
		super.a(container, position, object);
	}

	@Override
	public final Object f(ViewGroup container, int position) {

		Fragment fragment = (Fragment) super.f(container, position);

		// The fragment is cached under its position so getFragment can return it later.
		fragments.put(position, fragment);
		return fragment;
	}

	/**
	 * Returns null when no fragment is cached for this position.
	 */
	public final Fragment getFragment(int position) {
		return fragments.get(position);
	}
}
