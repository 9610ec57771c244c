package app.wishlist;

/**
 * Param to delete a wishlist item.
 *
 */
public final class DeleteWishListParams extends ProductsRequestParams
{
	/**
	 * Sent as "itemid" by DeleteWishListRequest.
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
