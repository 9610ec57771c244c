/*
 * Extends the inherited backend debug info screen with one extra section whose only setting is the
 * title "Payments".
 */
package com.telnono.motoristphoenix.ui.debug;

import android.os.Bundle;

import com.cynovia.common.ui.debug.BackendInfoActivity;

import debug.DebugSection;

public class MotoristInfoActivity extends BackendInfoActivity
{

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
	}

	@Override
	protected final DebugSection createExtraSection()
	{
		DebugSection section = new DebugSection();

		section.setTitle("Payments");

		return section;
	}
}
