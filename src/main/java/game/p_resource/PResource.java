package game.p_resource;

import game.Country;
import game.Global;
import game.Research;
import game.TerrainPenalties;
import game.UnitAttributes;
import game.hex.Hex;
import game.unit.Unit;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Base for improvements that sit in a hex: production, supply, entrenchment, combat values and
 * strength. Subclass constructors set className, then call setAttributes to load table values.
 */
public abstract class PResource implements Serializable {

    private static final long serialVersionUID = 97L;
    String className;
    String typeName;
    String image;
    /** Strength of the Power Resource */
    int strength = maxStrength();
    int airCombat = 0;
    int survivability = 0;
    protected int maxProduction;
    double tankPenaltyModifier = 0;
    double defenceBonusModifier = 0;
    int movementCost = 1;
    int vehicleMovementPenalty = 0;
    boolean hasDeployed = false;

    /**
     * The name of the class of PResource
     * @return
     */
    public String getClassName() {
        return className;
    }

    /**
     * Is this Power Resource a supply source for strategic supply.
     * @return True if this strategic resource is a supply source
     */
    public abstract boolean isSupplySource();

    public String getTypeName() {
        return typeName;
    }
    
    /**
     * Whether this Power Resource has been flagged as deployed
     * @return
     */
    public boolean getHasDeployed() {
        return hasDeployed;
    }
    
    /**
     * Flags whether this Power Resource has deployed
     * @param b True is "deployed"
     */
    public void setHasDeployed(boolean b) {
        hasDeployed = b;
    }

    /**
     * For consistency between units and power resources, the hex returns morale values (though it never changes)
     * @return The morale of the Power Resource, always 100
     */
    public int getMorale() {
        return 100;
    }
    
    public int getBasicMovementCost() {
        return movementCost;
    }
    
    public int getVehicleMovementPenalty() {
        return vehicleMovementPenalty;
    }
    
    public int getMaxProduction() {
        return maxProduction;    
    }
    
    public void setMaxProduction(int value) {
        maxProduction = value;  
    }
    
    /**
     * Air combat value including the country's research bonus
     * @return The air combat value of this Power Resource
     */
    public int getAirCombat(Country country) {
        int val = airCombat;
        Research research;
        if ((research = country.getResearch()) != null) {
            // Without research data the base value is returned unchanged. The country itself must
            // not be null.
            val += research.getPResourceTechBonus(this, 9);
        }
        return val;
    }
    
    /**
     * Survivability including the country's research bonus
     * @return
     */
    public int getSurvivability(Country country) {
        int val = survivability;
        Research research;
        if ((research = country.getResearch()) != null) {
            val += research.getPResourceTechBonus(this, 14);
        }
        return val;
    }

    /**
     * Return the bonus to a units defence when defending in this hex
     * @return The bonus to the units defence
     */
    public double getDefenceBonusModifier() {
        return defenceBonusModifier;
    }

    /**
     * The modifier applied to this PResource if shot by a tank unit
     * @return The modifier applied to this PResource if a tank unit attacks it
     */
    public double getTankPenaltyModifier() {
        return tankPenaltyModifier;
    }

    /**
     * The Image used to represent this Power Resource
     * @param zoomLevel The current zoom level of the map
     * @param country
     * @return
     */
    public Image getImage(int zoomLevel, Country country) {
        String s = "";
        // With no owner the plain icon is used. For example, icon x at zoom 2 loads x_32.png, or
        // x_axis_32.png for faction 100.
        if (country == null) {
            s = Global.getPResourcesPath() + image + "_" + zoomLevel * 16 + ".png";
        } else {
            String ss = "";
            switch (country.getFaction()) {
                case 5:
                    ss = "_ussr";
                    break;
                case 100:
                    ss = "_axis";
                    break;
                case 200:
                    ss = "_allies";
                    break;
                // Any faction code other than 5, 100 or 200 falls back to the neutral icon.
                default:
                    ss = "_neutral";
            }
            s = Global.getPResourcesPath() + image + ss + "_" + zoomLevel * 16 + ".png";
        }
        return Toolkit.getDefaultToolkit().getImage(s);
    }

    /**
     * Reads in modifiers from <b>BATTLE_PENALTIES</b> and <b>UNIT_ATTRIBUTES</b> for any units in this Power Resource hex
     * @param clasName Class name of this Power Resource
     */
    protected void setAttributes(String clasName) {
        int index;
        int unitIndex = -1;
        TerrainPenalties bp = Global.BATTLE_PENALTIES;
        // Rows are matched by exact, case-sensitive name, and the first match wins. If none
        // matches, the field defaults and the constructor's typeName stay.
        for (int i = 0; i < bp.numRows(); i++) {
            if (bp.getTerrainName(i).compareTo(clasName) == 0) {
                unitIndex = i;
                break;
            }
        }
        if (unitIndex != -1) {
            // The table stores percentages: a value of 75 becomes a 0.75 modifier.
            defenceBonusModifier = (0.01 * bp.getValue(0, unitIndex));
            tankPenaltyModifier = (0.01 * bp.getValue(1, unitIndex));
            movementCost = bp.getValue(2, unitIndex);
            vehicleMovementPenalty = bp.getValue(3, unitIndex);
            typeName = bp.getTerrainTranslation(unitIndex);
        }
        index = -1;
        UnitAttributes ua = Global.UNIT_ATTRIBUTES;
        // UNIT_ATTRIBUTES is searched by column, and getValue takes the column first, unlike
        // BATTLE_PENALTIES.
        for (int i = 0; i < ua.numColumns(); i++) {
            if (ua.getClassName(i).compareTo(clasName) == 0) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            airCombat = ua.getValue(index, 10);
            survivability = ua.getValue(index, 15);
            image = ua.getIcongraphic(index);
        }
    }

    /**
     * Returns the strength of the Power Resource.
     * @return
     */
    public int getStrength() {
        return strength;
    }
    
    /**
     * The maximum strength of a Power Resource
     * @return
     */
    public int maxStrength() {
        return 10;
    }

    /**
     * The real movement cost to pass through this PResource for this unit. After the basic price has been extracted for 
     * the terrain if the unit isVehicle an additional movement cost is added. If the current season is winter the movement cost
     * is 1 higher.
     * @param h The hex in which to check this unit for terrain effects
     * @param u The unit subject to the terrain
     * @return The real movement cost for this unit in this PResource
     */
    public int ggggetRealMovementCost(Hex h, Unit u) {
        // Winter adds 1 for every unit and 1 more for vehicles. For example, base 1 with penalty 0
        // gives 3 for a vehicle in winter.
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
     * If this Power Resource is hit during combat and hurt then reduce this Power Resources strength.
     * @param cas The casualties to remove
     */
    public void casualties(int cas) {
        // Zero or negative casualties are ignored, so this never heals. Strength is floored at 0.
        if (cas > 0) {
            strength -= cas;
        }
        if (strength < 0) {
            strength = 0;
        }
    }

    /**
     * Adds a strength point, up to the maximum strength
     */
    public void repair() {
        if (strength < maxStrength()) {
            strength++;
        }
        // This also pulls back any strength above the maximum, so after repair strength never
        // exceeds maxStrength().
        if(strength > maxStrength()) {
            strength = maxStrength();
        }
    }

    /**
     * The maximum production of this Power Resource.
     * @return The maximum production
     */
    public double maxProduction() {
        // Same field as getMaxProduction, widened to double.
        return maxProduction;
    }

    /**
     * Considering the maximum production of the Power Resource the current production is returned based on the current strength 
     * of the Power Resource.
     * @return The current production of the Power Resource rounded to the nearest whole point.
     */
    public int getPP() {
        // For example, maxProduction 5 at strength 7 of 10 gives 3.5, rounded to 4. Strength 0
        // yields 0.
        return (int) Math.round(maxProduction * ((double) strength / (double) maxStrength()));
    }

    /**
     * This function returns the amount of oil the oil field supplies. Other Power Resources just return 0.
     * @return
     */
    public abstract double getOil();
    
    public abstract int maxEntrenchment();
}
