/*
 * Keeps a position-to-fragment map alongside a FragmentStatePagerAdapter so callers can reach the
 * fragment currently instantiated at a page. instantiateItem records each fragment the superclass
 * returns, and destroyItem removes it again.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class CachedFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private SparseArray<Fragment> fragments;

	public CachedFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments = new SparseArray<Fragment>();
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {

		Fragment fragment = (Fragment) super.instantiateItem(container, position);

		fragments.put(position, fragment);
		return fragment;
	}

	public final Fragment getFragment(int position) {
		// Returns null for a position that was never instantiated or has since been destroyed.
		return fragments.get(position);
	}
}
