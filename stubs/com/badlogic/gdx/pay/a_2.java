// Stand-in for gdx-pay's Information: only "unavailable" (d) is ever given out; see README.
package com.badlogic.gdx.pay;

public class a_2 {
    public static final a_2 d = new a_2("");

    private final String label;

    public a_2(String label) {
        this.label = label;
    }

    public String a() {
        return label;
    }
}
