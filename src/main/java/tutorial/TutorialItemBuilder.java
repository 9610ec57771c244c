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
	public void setDescription(String description)
	{
		item.setDescription(description);
	}

	/**
	 * Sets the gif image id of the item
	 * @param gifResId the image id
	 */
	public void setGifId(int gifResId)
	{
		// Zero means no gif; the pager adapter then keeps the placeholder image.
		item.setGifId(gifResId);

	}

	/**
	 * Sets primary button text
	 * @param buttonText the primary button text
	 */
	public void setPrimaryButtonText(String buttonText)
	{
		item.setPrimaryButtonText(buttonText);
	}

	/**
	 * Sets secondary button text
	 * @param buttonText the secondary button text
	 */
	public void setSecondaryButtonText(String buttonText)
	{
		item.setSecondaryButtonText(buttonText);
	}
}
