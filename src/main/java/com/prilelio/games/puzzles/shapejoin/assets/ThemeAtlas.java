package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;

import java.util.Iterator;

/**
 * Loads one theme atlas through a shared manager and exposes its regions as public fields. Call
 * loadAtlas, then fetchRegions; the fields stay null until fetchRegions has run against a present
 * atlas.
 */
public class ThemeAtlas {
	protected e assetManager;

	public n circle1;
	public n circle2;
	public n circle3;
	public n circle4;
	public n circle5;
	public n square1;
	public n square2;
	public n square3;
	public n square4;
	public n square5;
	public n triangle1;
	public n triangle2;
	public n triangle3;
	public n triangle4;
	public n triangle5;

	public n circle1Star;
	public n circle2Star;
	public n circle3Star;
	public n circle4Star;
	public n circle5Star;

	public n circle1Bomb;
	public n circle2Bomb;
	public n circle3Bomb;
	public n circle4Bomb;
	public n circle5Bomb;

	public n circle1Paint;
	public n circle2Paint;
	public n circle3Paint;
	public n circle4Paint;
	public n circle5Paint;

	public n circle1Light;
	public n circle2Light;
	public n circle3Light;
	public n circle4Light;
	public n circle5Light;

	public n color1;
	public n color2;
	public n color3;
	public n color4;
	public n color5;

	private String atlasPath;
	private boolean regionsReady = false;
	private boolean atlasQueued = false;

	public ThemeAtlas(e assetManager, int setNumber) {
		this.assetManager = assetManager;
		// Set 0 selects the colour-blind pack and any other number is put into the path as is,
		// e.g. 3 gives "themesets/set3pack.atlas". No range check is made.
		this.atlasPath = setNumber == 0 ? "themesets/setcolorblindpack.atlas" : "themesets/set" + setNumber + "pack.atlas";
	}

	public void loadAtlas() {
		// The flag makes the queueing calls run once per instance. unload does not clear it.
		if (!atlasQueued) {
			assetManager.b(atlasPath, m.class);
			assetManager.k();
			atlasQueued = true;
		}
	}

	public void fetchRegions() {
		// Once regions are stored, later calls do nothing until unload clears the flag.
		if (regionsReady)
			return;

		m atlas = (m) assetManager.a(atlasPath);

		// On a null result no field changes and the flag stays false, so the next call tries
		// again.
		if (atlas != null) {
			Iterator iterator = atlas.k().iterator();

			while (iterator.hasNext()) {
				Texture texture = (Texture) iterator.next();
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}

			circle1 = atlas.b("c1");
			circle2 = atlas.b("c2");
			circle3 = atlas.b("c3");
			circle4 = atlas.b("c4");
			circle5 = atlas.b("c5");
			square1 = atlas.b("s1");
			square2 = atlas.b("s2");
			square3 = atlas.b("s3");
			square4 = atlas.b("s4");
			square5 = atlas.b("s5");
			triangle1 = atlas.b("t1");
			triangle2 = atlas.b("t2");
			triangle3 = atlas.b("t3");
			triangle4 = atlas.b("t4");
			triangle5 = atlas.b("t5");

			circle1Star = atlas.b("c1star");
			circle2Star = atlas.b("c2star");
			circle3Star = atlas.b("c3star");
			circle4Star = atlas.b("c4star");
			circle5Star = atlas.b("c5star");

			circle1Bomb = atlas.b("c1bomb");
			circle2Bomb = atlas.b("c2bomb");
			circle3Bomb = atlas.b("c3bomb");
			circle4Bomb = atlas.b("c4bomb");
			circle5Bomb = atlas.b("c5bomb");

			circle1Paint = atlas.b("c1paint");
			circle2Paint = atlas.b("c2paint");
			circle3Paint = atlas.b("c3paint");
			circle4Paint = atlas.b("c4paint");
			circle5Paint = atlas.b("c5paint");

			circle1Light = atlas.b("c1light");
			circle2Light = atlas.b("c2light");
			circle3Light = atlas.b("c3light");
			circle4Light = atlas.b("c4light");
			circle5Light = atlas.b("c5light");

			color1 = atlas.b("color1");
			color2 = atlas.b("color2");
			color3 = atlas.b("color3");
			color4 = atlas.b("color4");
			color5 = atlas.b("color5");

			regionsReady = true;
		}
	}

	public void unload(e assetManager) {
		// Works on the manager passed in, not on the stored field. Clearing the flag makes the
		// next fetchRegions read the regions again.
		assetManager.e(atlasPath);
		regionsReady = false;
	}

	public boolean isLoaded() {
		// The result comes from the manager alone and does not depend on this atlas's path or
		// flags.
		return assetManager.m();
	}
}
