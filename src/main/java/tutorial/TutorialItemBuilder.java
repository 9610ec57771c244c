package tutorial;

import com.telnono.motoristphoenix.ui.tutorial.TutorialItem;

/**
 * Allows the construction of tutorial items.
 *
 */
public final class TutorialItemBuilder {

	/**
	 * The builder hands out this same instance, so setters called after getItem still change it.
	 */
	private TutorialItem item;


	/**
	 * Initializes the TutorialItem
	 */
	public TutorialItemBuilder()
	{
		this.item = new TutorialItem();
	}

	/**
	 * Returns the TutorialItem
	 * @return the tutorial item
	 */
	public TutorialItem getItem()
	{
		return item;
	}

	/**
	 * Sets the description text of the item
	 * @param description the description text
	 */
	public TutorialItemBuilder setDescription(String description)
	{
		item.setDescription(description);
		return this;
	}

	/**
	 * Sets the gif image id of the item
	 * @param gifResId the image id
	 */
	public TutorialItemBuilder setGifId(int gifResId)
	{
		// Zero means no gif; the pager adapter then keeps the placeholder image.
		item.setGifId(gifResId);

		return this;
	}

	/**
	 * Sets primary button text
	 * @param buttonText the primary button text
	 */
	public TutorialItemBuilder setPrimaryButtonText(String buttonText)
	{
		item.setPrimaryButtonText(buttonText);
		return this;
	}

	/**
	 * Sets secondary button text
	 * @param buttonText the secondary button text
	 */
	public TutorialItemBuilder setSecondaryButtonText(String buttonText)
	{
		item.setSecondaryButtonText(buttonText);
		return this;
	}
}
