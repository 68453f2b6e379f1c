package com.prilelio.games.puzzles.shapejoin;

class SlotResetter implements Runnable {
    final ShapeJoinBoard game;

    SlotResetter(ShapeJoinBoard g) {
        this.game = g;
    }

    @Override
    public void run() {
        // Only the first two entries of iconArray are reset.
        for (int i = 0; i < 2; i++) {
            this.game.iconArray[i].clearActions();
            this.game.iconArray[i].setPosition(-10000, -10000);
        }
    }
}
