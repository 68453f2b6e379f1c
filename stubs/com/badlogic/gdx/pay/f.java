// Stand-in for gdx-pay's Transaction: an identifier and whether it is purchased; see README.
package com.badlogic.gdx.pay;

public class f {
    private final String identifier;
    private final boolean purchased;

    public f(String identifier, boolean purchased) {
        this.identifier = identifier;
        this.purchased = purchased;
    }

    public String a() {
        return identifier;
    }

    public boolean b() {
        return purchased;
    }
}
