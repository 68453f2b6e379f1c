package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.pay.f;

class PurchaseRewardTask implements Runnable {
	final PurchaseObserver owner;
	final f purchase;
	final boolean restored;
	
	PurchaseRewardTask(PurchaseObserver owner, f purchase, boolean restored) {
		this.owner = owner;
		this.purchase = purchase;
		this.restored = restored;
	}
	
	@Override
	public void run() {
		if (purchase.b()) {
			if (purchase.a().equals("shapejoin_remove_ads")) {
				owner.shop.store.setAdsRemoved(true);
				owner.shop.removeAdsButton.f(true);
			}
			if (!restored) {
				if (purchase.a().equals("shapejoin_entitlement_starter")) {
					owner.shop.store.setPrimaryItems(owner.shop.store.getPrimaryItems()+50);
					owner.shop.store.setSecondaryItems(owner.shop.store.getSecondaryItems()+50);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+1000);
				} else if (purchase.a().equals("shapejoin_entitlement_big")) {
					owner.shop.store.setPrimaryItems(owner.shop.store.getPrimaryItems()+120);
					owner.shop.store.setSecondaryItems(owner.shop.store.getSecondaryItems()+120);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+2500);
				} else if (purchase.a().equals("shapejoin_entitlement_super")) {
					owner.shop.store.setPrimaryItems(owner.shop.store.getPrimaryItems()+200);
					owner.shop.store.setSecondaryItems(owner.shop.store.getSecondaryItems()+200);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+4000);
				} else if (purchase.a().equals("shapejoin_entitlement_mega")) {
					owner.shop.store.setPrimaryItems(owner.shop.store.getPrimaryItems()+300);
					owner.shop.store.setSecondaryItems(owner.shop.store.getSecondaryItems()+300);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+6000);
				} else if (purchase.a().equals("shapejoin_entitlement_ultimate")) {
					owner.shop.store.setPrimaryItems(owner.shop.store.getPrimaryItems()+500);
					owner.shop.store.setSecondaryItems(owner.shop.store.getSecondaryItems()+500);
					owner.shop.store.setCoins(owner.shop.store.getCoins()+10000);
				}
			} else {
				owner.shop.store.setPurchasesRestored(true);
			}
		}
	}
	
}
