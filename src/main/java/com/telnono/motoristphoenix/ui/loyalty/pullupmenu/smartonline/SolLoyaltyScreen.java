package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import app.ui.fragment.BaseFragment;

/**
 * Sol Loyalty Base Screen
 */
public class SolLoyaltyScreen extends BaseFragment {

}
