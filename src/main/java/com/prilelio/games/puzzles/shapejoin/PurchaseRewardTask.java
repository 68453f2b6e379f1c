/*
 * Applies the rewards of a store result once purchase.b() returns true, matching purchase.a()
 * against fixed identifiers. The ad-removal identifier turns ads off and disables its shop button
 * whether or not the result is restored. Bundle identifiers add hammers, paint and coins only when
 * the result is not restored, while a restored result only marks the restore as checked. An
 * identifier that matches none of the strings grants nothing.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.pay.f;

class PurchaseRewardTask implements Runnable {
	final ShopPanel.StorePurchaseObserver owner;
	final f purchase;
	/**
	 * True when the result comes from restoring earlier purchases, which blocks the bundle grants.
	 */
	final boolean restored;
	
	PurchaseRewardTask(ShopPanel.StorePurchaseObserver owner, f purchase, boolean restored) {
		this.owner = owner;
		this.purchase = purchase;
		this.restored = restored;
	}
	
	@Override
	public void run() {
		if (purchase.b()) {
			if (purchase.a().equals("shapejoin_remove_ads")) {
				owner.shop.store.setAdsRemoved(true);
				owner.shop.removeAdsButton.setDisabled(true);
			}
			if (!restored) {
				if (purchase.a().equals("shapejoin_entitlement_starter")) {
					// Each grant reads the current amount and writes it back increased, so 10
					// hammers become 60 with the starter bundle, which also adds 50 paint and 1000
					// coins.
					owner.shop.store.setHammerAmount(owner.shop.store.getHammerAmount()+50);
					owner.shop.store.setPaintAmount(owner.shop.store.getPaintAmount()+50);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+1000);
				} else if (purchase.a().equals("shapejoin_entitlement_big")) {
					owner.shop.store.setHammerAmount(owner.shop.store.getHammerAmount()+120);
					owner.shop.store.setPaintAmount(owner.shop.store.getPaintAmount()+120);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+2500);
				} else if (purchase.a().equals("shapejoin_entitlement_super")) {
					owner.shop.store.setHammerAmount(owner.shop.store.getHammerAmount()+200);
					owner.shop.store.setPaintAmount(owner.shop.store.getPaintAmount()+200);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+4000);
				} else if (purchase.a().equals("shapejoin_entitlement_mega")) {
					owner.shop.store.setHammerAmount(owner.shop.store.getHammerAmount()+300);
					owner.shop.store.setPaintAmount(owner.shop.store.getPaintAmount()+300);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+6000);
				} else if (purchase.a().equals("shapejoin_entitlement_ultimate")) {
					owner.shop.store.setHammerAmount(owner.shop.store.getHammerAmount()+500);
					owner.shop.store.setPaintAmount(owner.shop.store.getPaintAmount()+500);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+10000);
				}
			} else {
				// Setting this flag is the only effect a restored bundle has.
				owner.shop.store.setRestoreChecked(true);
			}
		}
	}
	
}
