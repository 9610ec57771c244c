/*
 * Wraps a SolCategory as a CarouselItem. It passes the category's name, its image URL and null to
 * the base constructor, and keeps the category so the getters and the fragment's item click can
 * read it.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;

import recycler.CarouselItem;

public final class SolCategoryItem extends CarouselItem
{
	private SolCategory category;

	public SolCategoryItem(final SolCategory category)
	{
		super(category.getCategoryName(), category.getImageUrl(), null);
		this.category = category;
	}

	public String getCategoryId()
	{
		return this.category.getCategoryId();
	}

	public String getCategoryName()
	{
		return this.category.getCategoryName();
	}

	public SolCategory getCategory()
	{
		return this.category;
	}

}
