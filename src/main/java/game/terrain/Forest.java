/*
 * Forest terrain lets units entrench up to 2. Its 0.75 tank and defence modifiers are defaults
 * that a Forest row in the battle penalty table overwrites.
 */
package game.terrain;

public class Forest extends Terrain {

    private static final long serialVersionUID = 102L;

    /**
     * Creates a new instance of Forest
     */
    public Forest() {
        image = "forest.jpg";
        movementCost = 1;
        tankPenaltyModifier = 0.75;
        defenceBonusModifier = 0.75;
        className = "Forest";
        typeName = "Forest";
        setAttributes(className);
    }
    
    @Override
    public int maxEntrenchment() {
        return 2;
    }
}
