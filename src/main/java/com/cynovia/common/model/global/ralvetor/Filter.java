package com.cynovia.common.model.global.ralvetor;

/**
 * The interface Filter.
 */
public interface Filter {
    /**
     * Gets icon url.
     *
     * @return the icon url
     */
    String getIconUrl();

    /**
     * Gets id.
     *
     * @return the id
     */
    Integer getId();

    /**
     * Gets name.
     *
     * @return the name
     */
    String getName();

    /**
     * Gets table item name.
     *
     * @return the table item name
     */
    String getTableItemName();

    /**
     * Is selected.
     *
     * @return the boolean
     */
    boolean isSelected();

    /**
     * Sets selected.
     *
     * @param isSelected the is selected
     */
    void setSelected(Boolean isSelected);

}
