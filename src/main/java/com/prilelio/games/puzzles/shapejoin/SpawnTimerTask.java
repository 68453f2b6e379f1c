/*
 * Timer task that, unless the screen is paused or finished, spawns a trace at a random ring point
 * shifted by outerRing's x and ringY.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class SpawnTimerTask extends Timer.Task{
    final ShapeJoinScreen owner;

        SpawnTimerTask(ShapeJoinScreen screen){
            super();
            owner = screen;
        }

        @Override
        public void run() {
            if (owner.paused || owner.finished) return;
            Position entry = ShapeJoinScreen.randomRingPoint(owner);
            float x = entry.getX() + owner.outerRing.getX();
            float y = entry.getY() + owner.ringY;
            owner.spawnTrace(x, y, owner.baseOrder.get(owner.orderIndex));
            // Wraps after 5, so baseOrder entries 0 to 5 are used in turn; 5 becomes 0.
            owner.orderIndex = (owner.orderIndex + 1) % 6;
        }
    }
