/*
 * Mountain terrain allows entrenchment up to 3. Its default movement cost of 2 and its 0.4
 * modifiers are replaced when the battle penalty table has a Mountain row.
 */
package game.terrain;

public class Mountain extends Terrain {
    
    private static final long serialVersionUID = 103L;
    
    /** Creates a new instance of Mountain */
    public Mountain() {
        image = "mountain.jpg";
        movementCost = 2;
        tankPenaltyModifier = 0.4;
        defenceBonusModifier = 0.4;
        className = "Mountain";
        typeName = "Mountain";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 3;
    }
}
