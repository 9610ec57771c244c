/*
 * Pairs an item type with an order number, and its comparator sorts pairs into ascending order.
 */
package app.ralvetor.filter;

import com.telnono.motoristphoenix.ui.ralvetor.model.ItemTypesOrder;

import java.util.Comparator;

public final class ItemTypeOrderEntry {
  private int order;
  private ItemTypesOrder itemType;

  public static final class ItemTypeComparator implements Comparator
  {
    @Override
    public int compare(Object lhs, Object rhs)
    {
      //Ascending order
      ItemTypeOrderEntry itemType1 = (ItemTypeOrderEntry) lhs;
      ItemTypeOrderEntry itemType2 = (ItemTypeOrderEntry) rhs;
      // Subtracts the orders, so an order of 2 against 5 gives -3 and the order-2 entry comes
      // first.
      return itemType1.order - itemType2.order;
    }
  }

  public ItemTypeOrderEntry(final int order, final ItemTypesOrder itemType) {
    this.order=order;
    this.itemType = itemType;
  }

  public ItemTypesOrder getItemType() {
    return itemType;
  }
}
