package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;

import java.util.Iterator;

/**
 * Loads one theme atlas through a shared manager and exposes its regions as public fields. Call
 * queue, then fetchRegions; the fields stay null until fetchRegions has run against a present
 * atlas.
 */
public class ThemeAtlas {
	protected e assetManager;

	public n tile179Rotation1;
	public n tile179Rotation2;
	public n tile179Rotation3;
	public n tile179Rotation4;
	public n tile179Rotation5;
	public n tile181Rotation1;
	public n tile181Rotation2;
	public n tile181Rotation3;
	public n tile181Rotation4;
	public n tile181Rotation5;
	public n tile173Rotation1;
	public n tile173Rotation2;
	public n tile173Rotation3;
	public n tile173Rotation4;
	public n tile173Rotation5;

	public n tile193Rotation1;
	public n tile193Rotation2;
	public n tile193Rotation3;
	public n tile193Rotation4;
	public n tile193Rotation5;

	public n tile197Rotation1;
	public n tile197Rotation2;
	public n tile197Rotation3;
	public n tile197Rotation4;
	public n tile197Rotation5;

	public n tile199Rotation1;
	public n tile199Rotation2;
	public n tile199Rotation3;
	public n tile199Rotation4;
	public n tile199Rotation5;

	public n tile191Rotation1;
	public n tile191Rotation2;
	public n tile191Rotation3;
	public n tile191Rotation4;
	public n tile191Rotation5;

	public n shareTexture;
	public n modeTwoTexture;
	public n modeThreeTexture;
	public n modeFourTexture;
	public n modeFiveTexture;

	private String atlasPath;
	private boolean regionsReady = false;
	private boolean atlasQueued = false;

	public ThemeAtlas(e assetManager, int setNumber) {
		this.assetManager = assetManager;
		// Set 0 selects the colour-blind pack and any other number is put into the path as is,
		// e.g. 3 gives "themesets/set3pack.atlas". No range check is made.
		this.atlasPath = setNumber == 0 ? "themesets/setcolorblindpack.atlas" : "themesets/set" + setNumber + "pack.atlas";
	}

	public void queue() {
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

			tile179Rotation1 = atlas.b("c1");
			tile179Rotation2 = atlas.b("c2");
			tile179Rotation3 = atlas.b("c3");
			tile179Rotation4 = atlas.b("c4");
			tile179Rotation5 = atlas.b("c5");
			tile181Rotation1 = atlas.b("s1");
			tile181Rotation2 = atlas.b("s2");
			tile181Rotation3 = atlas.b("s3");
			tile181Rotation4 = atlas.b("s4");
			tile181Rotation5 = atlas.b("s5");
			tile173Rotation1 = atlas.b("t1");
			tile173Rotation2 = atlas.b("t2");
			tile173Rotation3 = atlas.b("t3");
			tile173Rotation4 = atlas.b("t4");
			tile173Rotation5 = atlas.b("t5");

			tile193Rotation1 = atlas.b("c1star");
			tile193Rotation2 = atlas.b("c2star");
			tile193Rotation3 = atlas.b("c3star");
			tile193Rotation4 = atlas.b("c4star");
			tile193Rotation5 = atlas.b("c5star");

			tile197Rotation1 = atlas.b("c1bomb");
			tile197Rotation2 = atlas.b("c2bomb");
			tile197Rotation3 = atlas.b("c3bomb");
			tile197Rotation4 = atlas.b("c4bomb");
			tile197Rotation5 = atlas.b("c5bomb");

			tile199Rotation1 = atlas.b("c1paint");
			tile199Rotation2 = atlas.b("c2paint");
			tile199Rotation3 = atlas.b("c3paint");
			tile199Rotation4 = atlas.b("c4paint");
			tile199Rotation5 = atlas.b("c5paint");

			tile191Rotation1 = atlas.b("c1light");
			tile191Rotation2 = atlas.b("c2light");
			tile191Rotation3 = atlas.b("c3light");
			tile191Rotation4 = atlas.b("c4light");
			tile191Rotation5 = atlas.b("c5light");

			shareTexture = atlas.b("color1");
			modeTwoTexture = atlas.b("color2");
			modeThreeTexture = atlas.b("color3");
			modeFourTexture = atlas.b("color4");
			modeFiveTexture = atlas.b("color5");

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
