/*
 * Picks one theme atlas by set number, loads it synchronously and fills shape, special-piece and
 * colour regions from it. The constructor fixes the path, queue loads it, and fetchRegions smooths
 * the page textures and reads each region by name. unload drops the atlas from a manager and
 * allows a fresh lookup.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;

import java.util.Iterator;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads one theme atlas through a shared manager and exposes its regions as public fields. Call
 * queue, then fetchRegions; the fields stay null until fetchRegions has run against a present
 * atlas.
 */
public class ThemeAtlas {
	protected AssetManager assetManager;

	/**
	 * Shape regions use a letter plus a colour index, so circle2 comes from "c2", square4 from
	 * "s4" and triangle5 from "t5".
	 */
	public TextureRegion circle1;
	public TextureRegion circle2;
	public TextureRegion circle3;
	public TextureRegion circle4;
	public TextureRegion circle5;
	public TextureRegion square1;
	public TextureRegion square2;
	public TextureRegion square3;
	public TextureRegion square4;
	public TextureRegion square5;
	public TextureRegion triangle1;
	public TextureRegion triangle2;
	public TextureRegion triangle3;
	public TextureRegion triangle4;
	public TextureRegion triangle5;

	/**
	 * Special pieces add a suffix to the circle name of the same colour: star3 is "c3star", bomb1
	 * "c1bomb", paint5 "c5paint" and light2 "c2light".
	 */
	public TextureRegion star1;
	public TextureRegion star2;
	public TextureRegion star3;
	public TextureRegion star4;
	public TextureRegion star5;

	public TextureRegion bomb1;
	public TextureRegion bomb2;
	public TextureRegion bomb3;
	public TextureRegion bomb4;
	public TextureRegion bomb5;

	public TextureRegion paint1;
	public TextureRegion paint2;
	public TextureRegion paint3;
	public TextureRegion paint4;
	public TextureRegion paint5;

	public TextureRegion light1;
	public TextureRegion light2;
	public TextureRegion light3;
	public TextureRegion light4;
	public TextureRegion light5;

	public TextureRegion color1;
	public TextureRegion color2;
	public TextureRegion color3;
	public TextureRegion color4;
	public TextureRegion color5;

	private String atlasPath;
	private boolean regionsReady = false;
	/**
	 * Keeps queue from issuing a second load for the same path on this instance.
	 */
	private boolean atlasQueued = false;

	public ThemeAtlas(AssetManager assetManager, int setNumber) {
		this.assetManager = assetManager;
		// Set 0 selects the colour-blind pack, and any other number is spliced into the name, so 4
		// gives "themesets/set4pack.atlas". The path then stays fixed for the life of the
		// instance.
		this.atlasPath = setNumber == 0 ? "themesets/setcolorblindpack.atlas" : "themesets/set" + setNumber + "pack.atlas";
	}

	public void queue() {
		if (!atlasQueued) {
			assetManager.load(atlasPath, TextureAtlas.class);
			// Blocks until all assets queued on the manager are loaded, which lets fetchRegions
			// follow straight after queue.
			assetManager.finishLoading();
			atlasQueued = true;
		}
	}

	public void fetchRegions() {
		if (regionsReady)
			return;

		TextureAtlas atlas = assetManager.get(atlasPath);

		if (atlas != null) {
			Iterator<Texture> iterator = atlas.getTextures().iterator();

			while (iterator.hasNext()) {
				Texture texture = iterator.next();
				// Linear filtering in both directions smooths regions that are drawn scaled.
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}

			circle1 = atlas.findRegion("c1");
			circle2 = atlas.findRegion("c2");
			circle3 = atlas.findRegion("c3");
			circle4 = atlas.findRegion("c4");
			circle5 = atlas.findRegion("c5");
			square1 = atlas.findRegion("s1");
			square2 = atlas.findRegion("s2");
			square3 = atlas.findRegion("s3");
			square4 = atlas.findRegion("s4");
			square5 = atlas.findRegion("s5");
			triangle1 = atlas.findRegion("t1");
			triangle2 = atlas.findRegion("t2");
			triangle3 = atlas.findRegion("t3");
			triangle4 = atlas.findRegion("t4");
			triangle5 = atlas.findRegion("t5");

			star1 = atlas.findRegion("c1star");
			star2 = atlas.findRegion("c2star");
			star3 = atlas.findRegion("c3star");
			star4 = atlas.findRegion("c4star");
			star5 = atlas.findRegion("c5star");

			bomb1 = atlas.findRegion("c1bomb");
			bomb2 = atlas.findRegion("c2bomb");
			bomb3 = atlas.findRegion("c3bomb");
			bomb4 = atlas.findRegion("c4bomb");
			bomb5 = atlas.findRegion("c5bomb");

			paint1 = atlas.findRegion("c1paint");
			paint2 = atlas.findRegion("c2paint");
			paint3 = atlas.findRegion("c3paint");
			paint4 = atlas.findRegion("c4paint");
			paint5 = atlas.findRegion("c5paint");

			light1 = atlas.findRegion("c1light");
			light2 = atlas.findRegion("c2light");
			light3 = atlas.findRegion("c3light");
			light4 = atlas.findRegion("c4light");
			light5 = atlas.findRegion("c5light");

			color1 = atlas.findRegion("color1");
			color2 = atlas.findRegion("color2");
			color3 = atlas.findRegion("color3");
			color4 = atlas.findRegion("color4");
			color5 = atlas.findRegion("color5");

			// Set only after a present atlas has been read, so a call that found none is retried
			// in full next time.
			regionsReady = true;
		}
	}

	/**
	 * Works on the manager given as an argument rather than the one held in the field. Clearing
	 * regionsReady lets fetchRegions read the regions again, and the public fields keep their
	 * previous region references until it does.
	 */
	public void unload(AssetManager assetManager) {
		assetManager.unload(atlasPath);
		regionsReady = false;
	}

	public boolean isLoaded() {
		return assetManager.update();
	}
}
