// Stand-in for gdx-pay's Offer: a type and an identifier; see README.
package com.badlogic.gdx.pay;

public class b_2 {
    private OfferType type;
    private String identifier;

    public void a(OfferType type) {
        this.type = type;
    }

    public void b(String identifier) {
        this.identifier = identifier;
    }
}
