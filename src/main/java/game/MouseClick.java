/*
 * Keeps the last click position and button; -1 in either coordinate means no click is stored.
 */
package game;

/**
 * stores the mouse click location.
 */
public class MouseClick {

    int x = -1;
    int y = -1;

    boolean leftClick = true;

    public void setValues(int x, int y, boolean leftC) {
        this.x = x;
        this.y = y;
        this.leftClick = leftC;
    }

    /**
     * Clears only the coordinates; leftClick keeps its last value until setValues is called again.
     */
    public void reset() {
        x = -1;
        y = -1;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean getLeftClick() {
        return leftClick;
    }

    public boolean clickStored() {
        if (x == -1) {
            return false;
        }
        if (y == -1) {
            return false;
        }
        return true;
    }

}
