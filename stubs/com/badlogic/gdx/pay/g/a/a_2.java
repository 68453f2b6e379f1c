// Stand-in for gdx-pay's Android PurchaseManager: answers unpaid; see README.
package com.badlogic.gdx.pay.g.a;

import android.app.Activity;

import com.badlogic.gdx.pay.c;
import com.badlogic.gdx.pay.d;
import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.f;

public class a_2 implements c {
    private e observer;

    public a_2(Activity activity) {
    }

    /**
     * Reports installed at once.
     */
    public void a(e observer, d config, boolean autoFetchInformation) {
        this.observer = observer;
        observer.a();
    }

    /**
     * No store, so no product information.
     */
    public com.badlogic.gdx.pay.a_2 a(String identifier) {
        return com.badlogic.gdx.pay.a_2.d;
    }

    /**
     * Every purchase ends cancelled.
     */
    public void b(String identifier) {
        if (observer != null) {
            observer.b();
        }
    }

    /**
     * Nothing was bought, so nothing is restored.
     */
    public void c() {
        if (observer != null) {
            observer.a(new f[0]);
        }
    }

    public void b() {
    }

    public void a() {
        observer = null;
    }

    /**
     * Test only: hands the observer a purchased transaction for the identifier, as a completed store
     * purchase would. Nothing else calls it.
     */
    public void completePurchase(String identifier) {
        observer.a(new f(identifier, true));
    }
}
