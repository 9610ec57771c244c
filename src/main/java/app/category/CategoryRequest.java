package app.category;

import app.wishlist.ProductsRequestParams;

/**
 * Params of the category products request: the category asked for and the market's country,
 * besides the card, password and language shared with the other product requests.
 */
public class CategoryRequest extends ProductsRequestParams {
    private String categoryId;
    private String countryCode;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
