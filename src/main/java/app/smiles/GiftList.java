/*
 * Copies a list of gifts into its own ArrayList and, during construction, records the first
 * redeemed gift and the first claimed gift in list order. The has* methods test only those
 * recorded references or the copy's emptiness, so later changes to the passed list are not
 * reflected.
 */
package app.smiles;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftList {
	private ArrayList gifts;
	private SmilesGift firstRedeemedGift;
	private SmilesGift firstClaimedGift;

	public GiftList(List<SmilesGift> list) {
		this.gifts = new ArrayList(list);

		SmilesGift smilesGift = null;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			SmilesGift smilesGift2 = (SmilesGift) it.next();
			if (smilesGift2.isRedeemed()) {
				smilesGift = smilesGift2;
				break;
			}
		}
		this.firstRedeemedGift = smilesGift;

		smilesGift = null;
		it = list.iterator();
		while (it.hasNext()) {
			SmilesGift smilesGift3 = (SmilesGift) it.next();
			if (smilesGift3.isClaimed()) {
				smilesGift = smilesGift3;
				break;
			}
		}
		this.firstClaimedGift = smilesGift;
	}

	/**
	 * Returns the internal list itself, so callers can modify it.
	 */
	public ArrayList getGifts() {
		return this.gifts;
	}

	public boolean hasGifts() {
		return !this.gifts.isEmpty();
	}

	public boolean hasClaimedGift() {
		return this.firstClaimedGift != null;
	}

	public boolean hasRedeemedGift() {
		return this.firstRedeemedGift != null;
	}
}
