/*
 * Wraps the featured row's view holder so a clicked featured page can reach that holder's
 * selection listener.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges.adapter;

final class FeaturedListenerAdapter implements ChallengesOverviewPagerAdapter.FeaturedChallengeListener
{

	final ChallengesAdapter.FeaturedViewHolder featuredHolder;

	FeaturedListenerAdapter(ChallengesAdapter.FeaturedViewHolder featuredviewholder)
	{
		featuredHolder = featuredviewholder;
	}
}
