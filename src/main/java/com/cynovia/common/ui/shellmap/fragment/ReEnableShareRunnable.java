/*
 * Runs after the share tap's delay and re-enables the detail fragment's share button.
 */
package com.cynovia.common.ui.shellmap.fragment;

final class ReEnableShareRunnable implements Runnable {

	final RalveTorDetailFragment fragment;

	ReEnableShareRunnable(RalveTorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		RalveTorDetailFragment.getShareButton(fragment).setEnabled(true);
	}
}
