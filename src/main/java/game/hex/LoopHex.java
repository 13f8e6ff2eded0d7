/*
 * Water hex built without a power resource that answers true to isLoopHex and loads a transit zone
 * image for the zoom level.
 */
package game.hex;

import game.Global;

import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;

public class LoopHex extends WaterHex {

    private static final long serialVersionUID = 90L;

    /** Creates a new instance of LoopHex */
    public LoopHex(Polygon p) {
        super(p, null);
    }

    public Image getImage(int zoomLevel) {
        // The size suffix is 16 times the zoom level, so zoom 2 loads transit_zone_5_32.png from
        // the image path.
        return Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "transit_zone_5_" + (16 * zoomLevel) + ".png");
    }

    @Override
    public boolean isLoopHex() {
        return true;
    }
}
