package com.prilelio.games.puzzles.shapejoin;

class ShowMessageTask implements Runnable {
    final ShapeJoinBoard screen;

    ShowMessageTask(ShapeJoinBoard board) {
        this.screen = board;
    }

    @Override
    public void run() {
        // Adds two coins and refreshes the label before the glow, so the label already
        // shows the new total.
        int next = screen.game.getCoins() + 2;
        screen.game.setCoins(next);
        screen.updateScoreLabel();
        screen.addGlowEffect(
                screen.nextButton.getX() + screen.nextButton.getWidth() * 0.5f,
                screen.nextButton.getY() + screen.nextButton.getWidth() * 0.5f,
                BaseScreen.randomInt(0, 4));
    }
}
