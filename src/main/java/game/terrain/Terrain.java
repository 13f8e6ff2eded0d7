package game.terrain;

import game.Global;
import game.TerrainPenalties;
import game.hex.Hex;
import game.unit.Unit;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Base for hex terrain types. Constructors set fallback values, then setAttributes overwrites them
 * from BATTLE_PENALTIES when a row matches.
 */
public abstract class Terrain implements Serializable {

    private static final long serialVersionUID = 106L;
    int movementCost = 1;
    /**
     * The default vehicle penalty is 1 here, unlike 0 for power resources, so vehicles pay extra
     * even without a table row.
     */
    int vehicleMovementPenalty = 1;
    String className;
    String typeName;
    String image;
    double tankPenaltyModifier = 0;
    double defenceBonusModifier = 0;

    /**
     * Reads in modifiers from <b>BATTLE_PENALTIES</b> for this type of terrain
     * @param clasName Class name for this type of terrain
     */
    protected void setAttributes(String clasName) {
        int unitIndex = -1;
        TerrainPenalties bp = Global.BATTLE_PENALTIES;
        // Exact, case-sensitive name match, and the first row wins. The translation replaces
        // typeName, including Clear's Sea label.
        for (int i = 0; i < bp.numRows(); i++) {
            if (bp.getTerrainName(i).compareTo(clasName) == 0) {
                unitIndex = i;
                break;
            }
        }
        if (unitIndex != -1) {
            defenceBonusModifier = (0.01 * bp.getValue(0, unitIndex));
            tankPenaltyModifier = (0.01 * bp.getValue(1, unitIndex));
            movementCost = bp.getValue(2, unitIndex);
            vehicleMovementPenalty = bp.getValue(3, unitIndex);
            typeName = bp.getTerrainTranslation(unitIndex);
        }
    }

    /**
     * The name of the class of this Terrain
     * @return The class name for this type of terrain
     */
    public String getClassName() {
        return className;
    }
    
    public String getTypeName() {
        return typeName;
    }

    /**
     * Return the bonus to a units defence when defending in this hex
     * @return The bonus to the units defence
     */
    public double getDefenceBonusModifier() {
        return defenceBonusModifier;
    }

    /**
     * The modifier applied to attacking penalty of a tank unit assaulting this terrain
     * @return The modifier applied to a tank units attack
     */
    public double getTankPenaltyModifier() {
        return tankPenaltyModifier;
    }

    public int getBasicMovementCost() {
        return movementCost;
    }
    
    public int getVehicleMovementPenalty() {
        return vehicleMovementPenalty;
    }
    
    /**
     * The maximum number of entrenchment points a unit can gain in this hex
     * @return The maximume number of entrenchment points a unit can gain in this hex
     */
    public abstract int maxEntrenchment();

    /**
     * The real movement cost to pass through this terrain for this unit. After the basic price has been extracted for 
     * the terrain if the unit isVehicle an additional movement cost is added. If the current season is winter the movement cost
     * is 1 higher.
     * @param h The hex in which to check this unit for terrain effects
     * @param u The unit subject to the terrain
     * @return The real movement cost for this unit in this terrain
     */
    public int ggggetRealMovementCost(Hex h, Unit u) {
        // Same rule as PResource: winter adds 1, and 1 more for vehicles. For example, Mountain
        // cost 2 with penalty 1 gives 5 for a vehicle in winter.
        int ret = movementCost;
        if(h.getWinterDuration() > 0) {
            ret ++;
        }
        if(u.isVehicle()) {
            ret += getVehicleMovementPenalty();
            if(h.getWinterDuration() > 0) {
                ret ++;
            }
        }
        return ret;
    }

    /**
     * The image used to represent this type of terrain
     * @return The image used to represent this type of terrain
     */
    public Image getImage() {
        // image holds the full file name with extension, unlike the zoom-suffixed icons of power
        // resources.
        return Toolkit.getDefaultToolkit().getImage(Global.getTerrainPath() + image);
    }
}
