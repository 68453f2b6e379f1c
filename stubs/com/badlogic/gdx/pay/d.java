// Stand-in for gdx-pay's PurchaseManagerConfig: the list of offers; see README.
package com.badlogic.gdx.pay;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<b_2> offers = new ArrayList<b_2>();

    public void a(b_2 offer) {
        offers.add(offer);
    }
}
