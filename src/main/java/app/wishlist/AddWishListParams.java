package app.wishlist;

/**
 * Params to add an item to the wishlist.
 *
 */
public final class AddWishListParams extends ProductsRequestParams
{
	/**
	 * Sent as "itemid" by AddWishListRequest.
	 */
	private String itemId;

	public String getItemId()
	{
		return itemId;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}
}
