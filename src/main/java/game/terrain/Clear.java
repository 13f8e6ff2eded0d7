/*
 * Clear terrain, also used for open sea, caps entrenchment at 1. Its default costs and modifiers
 * hold unless the battle penalty table has a Clear row.
 */
package game.terrain;

public class Clear extends Terrain {

    private static final long serialVersionUID = 99L;

    /** Creates a new instance of Clear */
    public Clear(boolean water) {
        image = "clear.jpg";
        movementCost = 1;
        tankPenaltyModifier = 1;
        defenceBonusModifier = 1;
        className = "Clear";
        // Only the display name differs for water, and a table translation found by setAttributes
        // replaces it in either case.
        if(water) {
            typeName = "Sea";
        }else {
            typeName = "Clear";
        }
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 1;
    }
}
