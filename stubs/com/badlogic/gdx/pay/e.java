// Stand-in for gdx-pay's PurchaseObserver interface; see README.
package com.badlogic.gdx.pay;

public interface e {
    /** Installed. */
    void a();

    /** Install failed. */
    void b(Throwable error);

    /** Purchased. */
    void a(f transaction);

    /** Restored. */
    void a(f[] transactions);

    /** Purchase cancelled. */
    void b();

    /** Purchase failed. */
    void a(Throwable error);

    /** Restore failed. */
    void c(Throwable error);
}
