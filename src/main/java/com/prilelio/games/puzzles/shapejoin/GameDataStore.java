/*
 * Keeps one GameData object in memory and persists it as Base64-encoded JSON under a single key in
 * the shapejoinpuzzle preferences. getGameData loads lazily on its first call and then returns the
 * cached object. setGameData replaces the cache and writes through at once.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.prilelio.games.puzzles.shapejoin.data.GameData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameDataStore {
    private GameData gameData;
    /**
     * Fetched when the store is constructed, so Gdx.app must already be set up by then.
     */
    private Preferences preferences = Gdx.app.getPreferences("shapejoinpuzzle");

    public GameData getGameData() {
        if (gameData == null) {
            // Saved as Base64-encoded JSON; fall back to fresh data if missing or unreadable
            String savedData = preferences.getString("SHAPEJOIN_GAME_DATA");
            try {
                gameData = savedData == null || savedData.trim().length() == 0
                        ? new GameData()
                        : new Json().fromJson(GameData.class, Base64Coder.decodeString(savedData));
            } catch (Exception e) {
                // An unreadable save is not deleted here; it stays in preferences until the next
                // setGameData overwrites it.
                gameData = new GameData();
            }
        }
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String encodedData = Base64Coder.encodeString(json.prettyPrint(gameData));
        preferences.putString("SHAPEJOIN_GAME_DATA", encodedData);
        // Flushing at once writes the new value to storage instead of leaving it pending in
        // memory.
        preferences.flush();
    }
}
