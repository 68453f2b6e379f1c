// Maps the build's short name for Cell onto libGDX: wraps the real cell that the table adapter x hands
// out (the real Table makes its own cells).
package com.badlogic.gdx.scenes.scene2d.ui;

public class d {
    private final Cell cell;

    d(Cell cell) {
        this.cell = cell;
    }

    public void a(float height) {
        cell.height(height);
    }

    public void a(int colspan) {
        cell.colspan(colspan);
    }

    public void b(float padBottom) {
        cell.padBottom(padBottom);
    }

    public void c(float padRight) {
        cell.padRight(padRight);
    }

    public void d(float padTop) {
        cell.padTop(padTop);
    }

    public void f(float width) {
        cell.width(width);
    }
}
