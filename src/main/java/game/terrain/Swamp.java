/*
 * Swamp terrain allows no entrenchment. Its default movement cost of 2 and its zero modifiers hold
 * unless a Swamp row in the battle penalty table replaces them.
 */
package game.terrain;

public class Swamp extends Terrain {
    
    private static final long serialVersionUID = 105L;
    
    /** Creates a new instance of Swamp */
    public Swamp() {
        image = "swamp.jpg";
        movementCost = 2;
        tankPenaltyModifier = 0;
        defenceBonusModifier = 0;
        className = "Swamp";
        typeName = "Swamp";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 0;
    }
}
