// Stand-in for gdx-pay's PurchaseManager type (all calls go through g.a.a_2); see README.
package com.badlogic.gdx.pay;

public interface c {
}
