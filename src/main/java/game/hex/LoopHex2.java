/*
 * Water hex built without a power resource that answers true to isLoopHex and loads a different
 * transit zone image for the zoom level.
 */
package game.hex;

import game.Global;

import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;

public class LoopHex2 extends WaterHex {

    private static final long serialVersionUID = 91L;

    /** Creates a new instance of LoopHex2 */
    public LoopHex2(Polygon p) {
        super(p, null);
    }

    public Image getImage(int zoomLevel) {
        // The size suffix is 16 times the zoom level, so zoom 3 loads transit_zone_1_48.png from
        // the image path.
        return Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "transit_zone_1_" + (16 * zoomLevel) + ".png");
    }

    @Override
    public boolean isLoopHex() {
        return true;
    }
}
