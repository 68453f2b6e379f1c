package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Button that displays information about an in-app purchase product.
 *
 * When changed, it notifies the callbacks and requests the purchase if the billing
 * service is available. When the product information is missing, it shows "Bilgi yok"
 * and is disabled.
 */
public class OfferButton extends TextButton {
    private final String productId;
    private ShapeJoinGame context;

    /**
     * Constructs a new OfferButton instance.
     *
     * @param productId The product identifier for the in-app purchase
     * @param style The visual style for the button
     * @param context The game, used for accessing the purchase manager
     * @param callbacks The screen callbacks notified on change and click
     * @param toggle Whether a click passes the inverted switch state instead of true
     */
    public OfferButton(final String productId, TextButton.TextButtonStyle style,
                             final ShapeJoinGame context, final ScreenCallbacks callbacks, final boolean toggle) {
        // The button starts with an empty label string. refreshInfo supplies the product text.
        super("", style);
        this.productId = productId;
        this.context = context;

        addListener(new ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Callbacks are notified on every change, even when billing is unavailable and no
                // purchase is requested.
                callbacks.onHide();
                if (OfferButton.this.context.isBillingAvailable()) {
                	((com.badlogic.gdx.pay.g.a.a_2)OfferButton.this.context.billing).b(OfferButton.this.productId);
                }

            }
        });
        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	// With toggle set, this passes the opposite of the current switch state, so
            	// switched on gives false. Without toggle it always passes true.
            	callbacks.setMuted(toggle? !context.isAdsRemoved():true);
            }
        });
    }

    /**
     * Updates the displayed product information. Shows the information from the purchase
     * manager and enables the button, or shows "Bilgi yok" and disables the button when
     * no information is available.
     */
    public void refreshInfo() {
        com.badlogic.gdx.pay.c billing = this.context.billing;
        String productId = this.productId;

        com.badlogic.gdx.pay.a_2 info = ((com.badlogic.gdx.pay.g.a.a_2)billing).a(productId);

        String text;
        // Both a null result and a result equal to the shared constant d count as missing
        // information. Either one disables the button and shows the fixed text.
        if (info == null || info.equals(com.badlogic.gdx.pay.a_2.d)) {
            setDisabled(true);
            text = "Bilgi yok";
        } else {
            setDisabled(false);
            text = info.a();
        }

        setText(text);
    }
}
