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

	public TextureRegion tile179Rotation1;
	public TextureRegion tile179Rotation2;
	public TextureRegion tile179Rotation3;
	public TextureRegion tile179Rotation4;
	public TextureRegion tile179Rotation5;
	public TextureRegion tile181Rotation1;
	public TextureRegion tile181Rotation2;
	public TextureRegion tile181Rotation3;
	public TextureRegion tile181Rotation4;
	public TextureRegion tile181Rotation5;
	public TextureRegion tile173Rotation1;
	public TextureRegion tile173Rotation2;
	public TextureRegion tile173Rotation3;
	public TextureRegion tile173Rotation4;
	public TextureRegion tile173Rotation5;

	public TextureRegion tile193Rotation1;
	public TextureRegion tile193Rotation2;
	public TextureRegion tile193Rotation3;
	public TextureRegion tile193Rotation4;
	public TextureRegion tile193Rotation5;

	public TextureRegion tile197Rotation1;
	public TextureRegion tile197Rotation2;
	public TextureRegion tile197Rotation3;
	public TextureRegion tile197Rotation4;
	public TextureRegion tile197Rotation5;

	public TextureRegion tile199Rotation1;
	public TextureRegion tile199Rotation2;
	public TextureRegion tile199Rotation3;
	public TextureRegion tile199Rotation4;
	public TextureRegion tile199Rotation5;

	public TextureRegion tile191Rotation1;
	public TextureRegion tile191Rotation2;
	public TextureRegion tile191Rotation3;
	public TextureRegion tile191Rotation4;
	public TextureRegion tile191Rotation5;

	public TextureRegion color1;
	public TextureRegion color2;
	public TextureRegion color3;
	public TextureRegion color4;
	public TextureRegion color5;

	private String atlasPath;
	private boolean regionsReady = false;
	private boolean atlasQueued = false;

	public ThemeAtlas(AssetManager assetManager, int setNumber) {
		this.assetManager = assetManager;
		// Set 0 selects the colour-blind pack and any other number is put into the path as is,
		// e.g. 3 gives "themesets/set3pack.atlas". No range check is made.
		this.atlasPath = setNumber == 0 ? "themesets/setcolorblindpack.atlas" : "themesets/set" + setNumber + "pack.atlas";
	}

	public void queue() {
		// The flag makes the queueing calls run once per instance. unload does not clear it.
		if (!atlasQueued) {
			assetManager.load(atlasPath, TextureAtlas.class);
			assetManager.finishLoading();
			atlasQueued = true;
		}
	}

	public void fetchRegions() {
		// Once regions are stored, later calls do nothing until unload clears the flag.
		if (regionsReady)
			return;

		TextureAtlas atlas = assetManager.get(atlasPath);

		// On a null result no field changes and the flag stays false, so the next call tries
		// again.
		if (atlas != null) {
			Iterator<Texture> iterator = atlas.getTextures().iterator();

			while (iterator.hasNext()) {
				Texture texture = iterator.next();
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}

			tile179Rotation1 = atlas.findRegion("c1");
			tile179Rotation2 = atlas.findRegion("c2");
			tile179Rotation3 = atlas.findRegion("c3");
			tile179Rotation4 = atlas.findRegion("c4");
			tile179Rotation5 = atlas.findRegion("c5");
			tile181Rotation1 = atlas.findRegion("s1");
			tile181Rotation2 = atlas.findRegion("s2");
			tile181Rotation3 = atlas.findRegion("s3");
			tile181Rotation4 = atlas.findRegion("s4");
			tile181Rotation5 = atlas.findRegion("s5");
			tile173Rotation1 = atlas.findRegion("t1");
			tile173Rotation2 = atlas.findRegion("t2");
			tile173Rotation3 = atlas.findRegion("t3");
			tile173Rotation4 = atlas.findRegion("t4");
			tile173Rotation5 = atlas.findRegion("t5");

			tile193Rotation1 = atlas.findRegion("c1star");
			tile193Rotation2 = atlas.findRegion("c2star");
			tile193Rotation3 = atlas.findRegion("c3star");
			tile193Rotation4 = atlas.findRegion("c4star");
			tile193Rotation5 = atlas.findRegion("c5star");

			tile197Rotation1 = atlas.findRegion("c1bomb");
			tile197Rotation2 = atlas.findRegion("c2bomb");
			tile197Rotation3 = atlas.findRegion("c3bomb");
			tile197Rotation4 = atlas.findRegion("c4bomb");
			tile197Rotation5 = atlas.findRegion("c5bomb");

			tile199Rotation1 = atlas.findRegion("c1paint");
			tile199Rotation2 = atlas.findRegion("c2paint");
			tile199Rotation3 = atlas.findRegion("c3paint");
			tile199Rotation4 = atlas.findRegion("c4paint");
			tile199Rotation5 = atlas.findRegion("c5paint");

			tile191Rotation1 = atlas.findRegion("c1light");
			tile191Rotation2 = atlas.findRegion("c2light");
			tile191Rotation3 = atlas.findRegion("c3light");
			tile191Rotation4 = atlas.findRegion("c4light");
			tile191Rotation5 = atlas.findRegion("c5light");

			color1 = atlas.findRegion("color1");
			color2 = atlas.findRegion("color2");
			color3 = atlas.findRegion("color3");
			color4 = atlas.findRegion("color4");
			color5 = atlas.findRegion("color5");

			regionsReady = true;
		}
	}

	public void unload(AssetManager assetManager) {
		// Works on the manager passed in, not on the stored field. Clearing the flag makes the
		// next fetchRegions read the regions again.
		assetManager.unload(atlasPath);
		regionsReady = false;
	}

	public boolean isLoaded() {
		// The result comes from the manager alone and does not depend on this atlas's path or
		// flags.
		return assetManager.update();
	}
}
