/*
 * Abstract base for every unit on the hex map. It holds the unit's combat, movement, supply,
 * morale and upgrade state. Base values come from the constructor or from the attribute table
 * through setAttributes. Most stat getters add tech bonuses summed over the country's technologies
 * at the levels held in techLevels, and the ground getters also add commander bonuses. Morale is
 * always written through setMorale, which caps it at maxMorale, so the cap moves with supply,
 * quality, commander and side morale. enterHex, killUnit and removeFromMap keep onHex and the
 * hex's unit reference in step, and the AI order hexes drive the duty checks near the end.
 */
package game.unit;

import game.Country;
import game.Game;
import game.Global;
import game.Research;
import game.TechLevels;
import game.Technology;
import game.UnitAttributes;
import game.XRandAndCalc;
import game.hex.Hex;
import game.p_resource.PResource;
import game.terrain.Desert;
import game.terrain.Dune;
import game.terrain.Terrain;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.Serializable;

public abstract class Unit implements Serializable
{
  /**
   * Fixed so that serialized units in saved games stay readable; changing it makes older saved
   * units fail to deserialize.
   */
  private static final long serialVersionUID = 126L;
  
  public int testImageLevel = -1;
    // when not -1, overrides the computed image level of the unit
  
  int leftFlank = XRandAndCalc.randZero(20) -10;
  // relative strength of the potential threat to the left flank of the unit,
  // kept between -10 and 10
  Commander commander; // the commander for ANY combat
  /**
   * maxMorale uses this commander's quality before that of commander when both are set.
   */
  Commander rangedCommander; // the commander for ranged combat
  /**
   * Cleared whenever setInvisible(false) is called.
   */
  protected boolean FOWed=false;
  protected boolean invisible=false;
  /**
   * Per-unit snapshot of technology levels; getTechBonus pairs entry i with technology i, so
   * bonuses follow this snapshot, not the country's current research, until upgradeUnit refreshes
   * it.
   */
  TechLevels techLevels;
  /**
   * Compared against the country's count in canUpgrade, and together with maxUpgrades picks the
   * image level.
   */
  int upgradesHeld= 0;
  boolean canUpgrade=false;
  boolean sentry=false;
  int maxUpgrades= 0;
  
  public void setSentry(boolean b)
  {
    sentry=b;
  }
  
  public boolean getSentry()
  {
    return sentry;
  }
  
  /**
   * Random walk of the flank threat: rand(5) results 1 and 2 subtract 2 and 1, results 4 and 5 add
   * 1 and 2, and any other result leaves it unchanged. The clamp keeps it in -10..10, so 9 plus 2
   * gives 10.
   */
  public void updateLeftFlank()
  {
    int rnd= XRandAndCalc.rand(5);
    switch (rnd)
    {
      case 1: leftFlank -=2; break;
      case 2: leftFlank -=1; break;
      case 4: leftFlank +=1; break;
      case 5: leftFlank +=2; break;
    }
    leftFlank=Math.min(10,leftFlank);
    leftFlank=Math.max(-10,leftFlank);
  }
  
  public int getLeftFlank()
  {
    return leftFlank;
  }
  
  public int zocPenalty()
  {
    return 0;
  }
  
  public boolean isInvisible()
  {
    return invisible;
  }
  
  /**
   * Making a unit visible also clears the fog flag; making it invisible leaves FOWed as it was.
   */
  public void setInvisible(boolean b)
  {
    invisible=b;
    if (!invisible) FOWed= false;
  }
  
  public int maxExperience()
  {
    return 100;
  }
  
  protected String image;
  public String toolTipText1()
  {
    return typeName;
  }

  // loads the base values of the unit class from the unit attribute table
  // and applies the manpower penalties of the country
  protected void setAttributes(String clasName)
  {
    // Exact, case-sensitive match of the class name against each table column; if none matches,
    // unitIndex stays -1 and the constructor values are kept, but the penalty, supply, strength
    // and morale steps below still run.
    int unitIndex= -1;
    UnitAttributes ua= Global.UNIT_ATTRIBUTES;
    for (int i= 0; i < ua.numColumns(); i++)
    {
      if (ua.getClassName(i).compareTo(clasName) == 0)
      {
        unitIndex= i;
        break;
      }
    }
    if (unitIndex != -1)
    {
      // Table rows 0 to 17 map to fields in this fixed order; any change to the table layout must
      // change these indexes.
      price= ua.getValue(unitIndex, 0);
      manpower= ua.getValue(unitIndex, 1);
      turnsBeforeComplete= ua.getValue(unitIndex, 2);
      maxMovement= ua.getValue(unitIndex, 3);
      attackRange= ua.getValue(unitIndex, 4);
      landSpotting= ua.getValue(unitIndex, 5);
      seaSpotting= ua.getValue(unitIndex, 6);
      groundAttack= ua.getValue(unitIndex, 7);
      groundDefence= ua.getValue(unitIndex, 8);
      shockAttack= ua.getValue(unitIndex, 9);
      airCombat= ua.getValue(unitIndex, 10);
      navalCombat= ua.getValue(unitIndex, 11);
      subCombat= ua.getValue(unitIndex, 12);
      strategicAttack= ua.getValue(unitIndex, 13);
      quality= ua.getValue(unitIndex, 14);
      survivability= ua.getValue(unitIndex, 15);
      antiTankBonus= ua.getValue(unitIndex, 16);
      oilConsumption= ua.getValue(unitIndex, 17);
      image= ua.getIcongraphic(unitIndex);
      // Copies typeName, so typeName must already be set when this runs.
      individualName= typeName;
    }
    // Unpenalized values are kept because reinforce uses them as the quality and survivability of
    // fresh troops.
    startQuality= quality;
    startSurvivability= survivability;
    // Commanders skip the quality penalty but still take the survivability one; for a manpower
    // fraction of 0.2 a non-commander loses 2 quality and 1 survivability.
    if (!(this instanceof Commander))
      quality-= qualityManpowerPenalty(country);
    survivability-= survivabilityManpowerPenalty(country);
    // Supply is set before strength and morale because maxMorale reads supply; naval units start
    // full, all others at half.
    if (this instanceof NavalUnit)
      supply= Global.MAX_SUPPLY;
    else
      supply= Global.HALF_SUPPLY;
    // Set last because maxStrength and maxMorale read the quality and supply computed above;
    // country must be non-null here.
    strength= maxStrength();
    morale= maxMorale();
  }

  protected Country country;
  protected Hex onHex;

  protected Hex destinationHex; // destination hex that AI has ordered

  protected Hex wayPoint; // way point that AI has ordered, can be used with
  // destinationHex to clarify complex movement

  protected Hex chasePoint; // chase point that AI has ordered and can change

  /**
   * Drawing offsets; enterHex zeroes them and displayHashCode includes them.
   */
  protected int xOffset, yOffset;

  protected String className; // e.g. Infantry

  protected String typeName; // e.g. German Paratroopers

  protected String individualName; // e.g. African Short Range Detachment

  protected double aggressiveness= 1; // controls the relative aggressiveness
  // of the unit

  protected int maxEntrenchment= 99; // controls the maximum entrenchment
  // a unit can get

  protected int price;

  protected int manpower;
  
  /**
   * getRealMovement compares this raw value with the country's oil, while getOilConsumption adds
   * the column 18 tech bonus.
   */
  protected int oilConsumption;

  protected int turnsBeforeComplete;

  protected int maxMovement;

  protected int attackRange;

  protected int landSpotting;

  protected int seaSpotting;

  protected int groundAttack;

  protected int groundDefence;

  protected int shockAttack;

  protected int airCombat;

  protected int navalCombat;

  protected int subCombat;

  protected int strategicAttack;

  /**
   * Kept as double because reinforcement averages it; getQuality truncates to int.
   */
  protected double quality;

  protected double survivability;

  protected int antiTankBonus;

  /**
   * Overwritten by setAttributes with maxStrength().
   */
  protected int strength= 10;

  protected int morale;

  /**
   * Fractional; getSupply and the reinforcement limits truncate it.
   */
  protected double supply;

  protected double experience;

  protected int entrenchment;

  /**
   * Starts true, so a new unit counts as moved, which blocks canReinforce until resetHasMoved is
   * called.
   */
  protected boolean hasMoved= true;

  protected boolean hasRaided= false;

  protected double reinforceCostFactor;
  
  /**
   * Written by getImage and read by getImagePath, so the path reflects the last zoom passed to
   * getImage.
   */
  protected int zoomLevel;

  double startQuality;

  double startSurvivability;

  /**
   * Stores the given base stats and starts an empty TechLevels; className, typeName and image are
   * not set here, and a later setAttributes call replaces these values when the class name is in
   * the table.
   */
  Unit(Country countryP, int pricee, int manpow, int oilConsum, int turnsComp,
    int movementP, int attackRangeP, int landSpot, int seaSpot, int groundAtt,
    int groundDef, int shockAtt, int airComb, int navalComb, int subComb,
    int stratAtt, int qual, int surviv, int antiTank)
  {
    country= countryP;
    price= pricee;
    manpower= manpow;
    oilConsumption= oilConsum;
    turnsBeforeComplete= turnsComp;
    maxMovement= movementP;
    attackRange= attackRangeP;
    landSpotting= landSpot;
    seaSpotting= seaSpot;
    groundAttack= groundAtt;
    groundDefence= groundDef;
    shockAttack= shockAtt;
    airCombat= airComb;
    navalCombat= navalComb;
    subCombat= subComb;
    strategicAttack= stratAtt;
    quality= qual;
    survivability= surviv;
    antiTankBonus= antiTank;
    techLevels= new TechLevels();
  }
  
  public boolean notDead()
  {
    if (strength>0) return true;
    return false;
  }

  /**
   * Takes the fifteen levels in technology order.
   */
  public void setTechLevels(int level0, int level1, int level2, int level3,
    int level4, int level5, int level6, int level7, int level8, int level9,
    int level10, int level11, int level12,int level13, int level14)
  {
    techLevels.setTechLevels(level0 , level1,  level2 ,  level3 ,level4,level5,
        level6,level7, level8, level9, level10, level11, level12,level13,level14);
  }
  
  public void setMaxUpgrades(int max)
  {
    maxUpgrades=max;
  }
  
  public int getMaxUpgrades()
  {
    return maxUpgrades;
  }
  
  public int getUpgradesHeld()
  {
    return upgradesHeld;
  }
  
  

  public void setUpgradesHeld(int held)
  {
    upgradesHeld=held;
  }

  /**
   * Copies the current levels of the first fifteen technologies, so getTechs must return at least
   * fifteen entries. Syncing the held count to the country's value makes canUpgrade false
   * afterwards. With penalties, the upgrade costs PP, uses up the turn and cuts morale.
   */
  public void upgradeUnit(boolean penalties)
  {
    Technology[] t= getCountry().getResearch().getTechs();
    setTechLevels( t[0].getLevel() ,t[1].getLevel() , 
            t[2].getLevel() , t[3].getLevel() ,  t[4].getLevel(),
            t[5].getLevel(),  
            t[6].getLevel(),  
            t[7].getLevel(),  
            t[8].getLevel(), 
            t[9].getLevel(),
            t[10].getLevel(),
            t[11].getLevel(),
            t[12].getLevel(),
            t[13].getLevel(),
            t[14].getLevel());
    
    setMaxUpgrades(country.getMaxUpgrades(this));
    setUpgradesHeld(country.getUpgradesHeld(this));

    if (penalties)
    {
      getCountry().payPP(upgradeCost());
      setHasMoved(true);
      changeMorale(-Global.UPGRADE_EFFICIENCY_LOSS);
    }
  }



  public TechLevels getTechLevels()
  {
    return techLevels;
  }

  /**
   * For a price of 200 this gives UPGRADE_MINIMUM_COST plus 2 times UPGRADE_FRACTION_COST.
   */
  public double upgradeCost()
  {
    return Global.UPGRADE_MINIMUM_COST
      +(0.01)*(price) *Global.UPGRADE_FRACTION_COST;
  }

  
  /**
   * Checks run in order: the deficit of the country in charge, then any adjacent enemy, then
   * whether the country holds more upgrades than the unit does while the unit has supply.
   */
  public boolean canUpgrade()
  {
    if (getGame().countryInCharge(getCountry()).getPP() < -Global.MAX_DEFICIT_BEFORE_SPENDING_STOP)
      return false;
    if (country.getGame().enemiesAdjacent(country.getGame().getHexIndex(onHex), this) > 0)
      return false;
    if (getUpgradesHeld() < country.getUpgradesHeld(this) && supply>0)
      return true;
    return false;
  }

  /**
   * A manpower fraction of 0.4 gives 1, below 0 gives 2, and 0.5 or more gives 0.
   */
  public static int survivabilityManpowerPenalty(Country c)
  {
    int ret=0;
    double d=c.getManpowerFraction();
    if (d<0.5)
      ret++;
    if (d<0.0)
      ret++;
    return ret;
  }
  
  /**
   * A fraction of 0.6 gives 1, below 0.25 gives 2, and 0.75 or more gives 0.
   */
  public static int qualityManpowerPenalty(Country c)
  {
    int ret=0;
    double d=c.getManpowerFraction();
    if (d< 0.75)
      ret++;
    if (d<0.25)
      ret++;
    return ret;
  }
  
  public boolean isAtWar()
  {
    return country.getAtWar();
  }

  public Game getGame()
  {
    return country.getGame();
  }

  public void setCommander(Commander c)
  {
    commander=c;
  }
  
  public void setRangedCommander(Commander c)
  {
    rangedCommander=c;
  }

  public Commander getCommander()
  {
    return commander;
  }
  
  public Commander getRangedCommander()
  {
    return rangedCommander;
  }

  public boolean getFOWed()
  {
    return FOWed;
  }

  public void setFOWed(boolean b)
  {
    FOWed=b;
  }

  /**
   * Abstract capabilities that each concrete unit type defines.
   */
  public abstract boolean hasGroundUnit();

  public abstract boolean canIntercept();

  public abstract int maxStrength();

  public abstract boolean canTransport();

  public abstract boolean canUnload();

  public abstract boolean canRaid();

  /**
   * Floor applied to supply by changeSupply and setSupply.
   */
  public abstract int minimumSupply();

  public abstract boolean hasAirDuelCapacity();

  /**
   * Clears the way point only when the destination actually changes, because the way point belongs
   * to the route to the old destination; setting the same hex again keeps it.
   */
  public void setDestinationHex(Hex h)
  {
    if (h!= getDestinationHex())
    {
      destinationHex=h;
      wayPoint=null;
    }
  }

  public void setWayPoint(Hex h)
  {
    wayPoint=h;
  }

  /**
   * Ignored while the unit is on garrison or capital defence duty.
   */
  public void setChasePoint(Hex h)
  {
    if (!onDefenceMission())
      chasePoint=h;
  }

  public boolean isVehicle()
  {
    return false;
  }

  public boolean isArmour()
  {
    return false;
  }

  public Hex getDestinationHex()
  {
    return destinationHex;
  }

  public Hex getWayPoint()
  {
    return wayPoint;
  }

  public Hex getChasePoint()
  {
    return chasePoint;
  }

  /**
   * Capped above at maxExperience; there is no lower bound, so a negative val can push experience
   * below zero.
   */
  public void incExperience(int val)
  {
    experience= experience+val;
    if (experience>maxExperience()) experience=maxExperience();
  }

  public int getEntrenchment()
  {
    return entrenchment;
  }

  public void setEntrenchment(int val)
  {
    entrenchment=val;
  }

  /**
   * Bounded by the smaller of the unit's and the hex's maximum, so onHex must be set.
   */
  public void incEntrenchment()
  {
    if (entrenchment<getMaxEntrenchment()) entrenchment++;
  }
  
  public int getMaxEntrenchment()
  {
    return Math.min(maxEntrenchment,onHex.getMaxEntrenchment());
  }

  public void decEntrenchment()
  {
    if (entrenchment>0) entrenchment--;
  }
  
  /**
   * Sum of a base, the column 16 tech bonus, twice the quality, three times the supply, twice one
   * commander's quality and the side's morale. Quality and supply are truncated before
   * multiplying, so quality 5.7 adds 10. With zero supply the total is cut to 80 percent, so 100
   * becomes 80.
   */
  public int maxMorale()
  {
    Research research= country.getResearch();
    int val= Global.LOWEST_MAX_EFFICIENCY;
    if (research != null)
      val+= getTechBonus(16);

    val+= 2 * (int) quality;
    val+= 3 * (int) supply;
    if (rangedCommander != null)
      val+= 2 * rangedCommander.getQuality();
    else if (commander != null)
      val+= 2 * commander.getQuality();
    if (country.getSide()==Global.AXIS)
      val+= country.getGame().getGameState().getAxisMorale();
    else
      val+= country.getGame().getGameState().getAlliesMorale();
    if (supply==0) val=(int)(val*.8);
    return val;
  }

  public double getExperience()
  {
    return experience;
  }

  public Country getCountry()
  {
    return country;
  }

  public String getClassName()
  {
    return className;
  }

  public String getTypeName()
  {
    return typeName;
  }

  public String getIndividualName()
  {
    return individualName;
  }

  public void setIndividualName(String s)
  {
    individualName=s;
  }

  /**
   * Counts down and stops at zero.
   */
  public void updateTurnsBeforeComplete()
  {
    if (turnsBeforeComplete > 0) turnsBeforeComplete--;
  }

  public void setTurnsBeforeComplete(int turns)
  {
    turnsBeforeComplete= turns;
  }

  public void setHasMoved(boolean b)
  {
    hasMoved=b;
  }

  public boolean getHasMoved()
  {
    return hasMoved;
  }

  public double getAggressiveness()
  {
    return aggressiveness;
  }

  public void setAggressiveness(double aggr)
  {
    aggressiveness=aggr;
  }

  public boolean getHasRaided()
  {
    return false;
  }

  public Hex getOnHex()
  {
    return onHex;
  }

  public void setOffsets(int xoff, int yoff)
  {
    xOffset=xoff;
    yOffset=yoff;
  }

  public void resetOffsets()
  {
    xOffset=0;
    yOffset=0;
  }
  
  public void resetHasMoved()
  {
    hasMoved=false;
  }
  
  public void resetHasRaided()
  {
    hasRaided=false;
  }

  public int getxoffset()
  {
    return xOffset;
  }

  public int getyoffset()
  {
    return yOffset;
  }

  /**
   * The rolls array is optional but needs three entries when given; each roll is taken mod 15.
   * Without rolls the sum is 0, so there is no morale loss. Strength may go below zero and the
   * whole cas is recorded as loss. Transports and convoys are not tallied, and a unit matching
   * none of the four kinds is not counted.
   */
  public void casualties(int cas, boolean resourceDamage, int [] rolls)
  {
    int roll1=0,roll2=0,roll3=0;
    if (rolls !=null)
    {
    roll1=rolls[0]%15;
    roll2=rolls[1]%15;
    roll3=rolls[2]%15;
    }
    if (cas>0)
    {
      int preStrength=strength;
      strength-=cas;
      int loss=preStrength-strength;
      if (!(this instanceof Transport) && !(this instanceof Convoy))
      {
      if (isInfantry())
        country.getCasualties().incInfantryCas(loss);
      else if (isArmour())
        country.getCasualties().incArmourCas(loss);
      else if (this instanceof AirUnit)
        country.getCasualties().incAirCas(loss);
      else if (this instanceof NavalUnit)
        country.getCasualties().incNavalCas(loss);
      }
      // With cas 2, rolls summing to 20 and quality 5, morale falls by
      // EFFICIENCY_LOSS_CASUALTY_FACTOR times 40/500, truncated.
      int newMorale=morale-(int)(Global.EFFICIENCY_LOSS_CASUALTY_FACTOR*cas*(roll1+roll2+roll3)/(double)(quality*100.0));
      setMorale(newMorale);
    }
    // The hex resource takes one casualty for any positive cas, however large.
    if (onHex!=null && resourceDamage)
    {
      PResource pr=onHex.getPResource();
      if (cas>0 && pr!=null)
        pr.casualties(1);
    }
  }
  
  public void moraleShock(int hits)
  {
    if (hits>0)
    {
      int newMorale=morale-hits*Global.EFFICIENCY_LOSS_FROM_SHOCK;
      setMorale(newMorale);
    }
  }

  public boolean isDead()
  {
    if (strength<=0) return true;
    return false;
  }

  /**
   * Returns whether the unit died, so the caller knows it has been taken off the map.
   */
  public boolean killedProcedure(int injuryRoll, boolean dialogMessage)
  {
    if (strength<=0)
    {
      killUnit(injuryRoll, dialogMessage);
      return true;
    }
    return false;
  }

  /**
   * The commander injury roll happens first; the hex is cleared and the country notified only when
   * the unit is on a hex.
   */
  public void killUnit(int injuryRoll, boolean dialogMessage)
  {
    if (commander !=null)
      country.injureCommander(this, injuryRoll);
      // some chance that commander is dead
    if (onHex!=null)
    {
      onHex.setUnit(null);
      onHex=null;
      country.killUnit(this, dialogMessage);
    }
  }

  /**
   * A commander does not move itself: it attaches to the unit already on nextHex, which must hold
   * one, and marks that unit moved.
   */
  public void enterHex(Hex nextHex, boolean adjacentOwnershipChanges)
  {
    if (this instanceof Commander)
    {
      nextHex.getUnit().setCommander( (Commander) this);
      nextHex.getUnit().setHasMoved(true);
    }
    else
    {
      // The temp unit on the hex being left is reactivated before onHex is overwritten, because
      // afterwards the old hex would be lost.
      if (onHex != null)
        onHex.activeTempUnit();
      // in case a temporary unit is on the hex being left, turn it
      // active again before finally moving
      nextHex.hideTempUnit(this);
      // in case entering a hex with something like an unescorted convoy,
      // its temp unit should become inactive
      onHex=nextHex;
      xOffset=0;
      yOffset=0;
      Game g=country.getGame();
      g.ownershipChange(nextHex, this, true);
      //changes ownership but no ownership changes calls are made until units 
      //have moved into place. A subsequent call must be made to ownershipChanges
      if (this instanceof GroundUnit && adjacentOwnershipChanges)
        g.ownershipChanges(nextHex, this);

      // Entrenchment is always lost on moving.
      setEntrenchment(0);
    }
  }

  public boolean sameSide(Unit other)
  {
    if ( getCountry().getSide()==other.getCountry().getSide() ) return true;
    return false;
  }

  public void enterHex(Hex[] hex, int col, int row,
    boolean adjacentOwnershipChanges)
  {
    // Column-major index with 72 rows per column, so col 2, row 5 gives index 149.
    enterHex(hex[col * 72 + row], adjacentOwnershipChanges);
  }

  public int getCountryIndex()
  {
    return country.getCountryIndex();
  }

  /**
   * Also records the zoom level, which getImagePath and displayHashCode then use.
   */
  public Image getImage(int inZoomLevel) 
  {
    zoomLevel = inZoomLevel;
    return Toolkit.getDefaultToolkit().getImage( getImagePath() );
  }
  public String getImagePath()
  {
    // here is a bit of a tangle. the country.getGameState().getNatoSymbols()
    // determines how the game on load or on changing symbols should be displayed.
    // but zoomLevel==1 overrides that and always shows NATO symbols and 
    // zoomLevel==8 does not show them
    boolean showNato= false;
    if (zoomLevel==1) showNato= true;
    else if (zoomLevel==8) showNato= false;
    else if (country.getGame().getGameState().getNatoSymbols()) showNato= true;

    // NATO images always use level 0; other images use getImageLevel.
    String imageLevel= "0";
    if (!showNato)
      imageLevel= String.valueOf(getImageLevel()); // not NATO

    String s= Global.getUnitPath()+image+"_";
    // image
    if (showNato && !country.isMajorCountry() && !country.getAtWar())
      s+= "neutral"; // grey with default flag 
    else
      s+= getCountry().getCountryGraphicString(); // e.g. a32
    s+= imageLevel+"_"; // default 0 int for Nato image
    if (showNato) s+= "n"; // NATO
    // With image "inf", graphic "xx", level 1 and zoom 2 the path ends in "inf_xx1_32.png"; a
    // neutral minor in NATO mode ends in "inf_neutral0_n32.png".
    s+= zoomLevel * 16 + ".png";
    return s;
  }
  
  
   
  public int getStrength()
  {
    return strength;
  }

  public int getMaxMovement()
  {
    Research research= country.getResearch();
    int val= maxMovement;
    if (research != null)
      val+= getTechBonus(2);
    return val;
  }

  /**
   * Sums what each technology adds for this unit and column at the unit's own stored level;
   * country research must be non-null, which callers check first. Columns used here: 2 movement, 3
   * range, 4 and 5 spotting, 6 to 12 combat values, 13 quality, 14 survivability, 15 anti-tank, 16
   * max morale, 18 oil.
   */
  public int getTechBonus(int column)
  {
    Technology[] techs= country.getResearch().getTechs();
    int bonus=0;
    for (int i=0; i < techs.length; i++)
    {
      bonus+=techs[i].getUnitTechBonus(this, column, techLevels.getTechLevel(i));
    }
    return bonus;
  }

  /**
   * For a maximum of 8: above half supply gives 8, above low supply 7, any positive supply 1 + 8/4
   * = 3, and none gives 1. Integer division makes a maximum of 7 give 2 in the third tier. An oil
   * shortfall overrides every tier with 0.
   */
  public int getRealMovement()
  {
    double ret;
    if (supply > Global.HALF_SUPPLY)
      ret= getMaxMovement();
    else if (supply > Global.LOW_SUPPLY)
      ret= getMaxMovement() - 1;
    else if (supply > 0)
      ret= 1 + getMaxMovement() / 4;
    else ret=1;
    if (oilConsumption>0)
    {
      if (getCountry().getOil()<oilConsumption) ret=0;
    }
    return (int) ret;
  }

  public int getAttackRange()
  {
    Research research= country.getResearch();
    int val= attackRange;
    if (research != null)
      val+= getTechBonus(3);
    return val;
  }

  public int getStrategicAttack()
  {
    Research research= country.getResearch();
    int val= strategicAttack;
    if (research != null)
      val+= getTechBonus(12);
    return val;
  }

  public int getTurnsBeforeComplete()
  {
    return turnsBeforeComplete;
  }

  public int getLandSpotting()
  {
    Research research= country.getResearch();
    int val= landSpotting;
    if (research != null)
      val+= getTechBonus(4);
    return val;
  }

  public int getSeaSpotting()
  {
    Research research= country.getResearch();
    int val= seaSpotting;
    if (research != null)
      val+= getTechBonus(5);
    return val;
  }

  /**
   * Adds only the general commander's bonus, not that of the ranged commander.
   */
  public int getGroundAttack()
  {
    Research research= country.getResearch();
    int val= groundAttack;
    if (commander != null)
      val+= commander.getGroundAttack();
    if (research != null)
      val+= getTechBonus(6);
    return val;
  }

  public int getGroundDefence()
  {
    Research research= country.getResearch();
    int val= groundDefence;
    if (commander != null)
      val+= commander.getGroundDefence();
    if (research != null)
      val+= getTechBonus(7);
    return val;
  }

  public int getShockAttack()
  {
    Research research= country.getResearch();
    int val= shockAttack;
    if (research != null)
      val+= getTechBonus(8);
    return val;
  }

  /**
   * Tech bonus and experience are added before truncating; with quality 4.9, bonus 1 and
   * experience 50, an EXPERIENCE_PER_QUALITY_INCREASE of 25 gives 7.
   */
  public int getQuality()
  {
    Research research= country.getResearch();
    double val= quality;
    if (research != null)
      val+= getTechBonus(13); 
    val+=experience /Global.EXPERIENCE_PER_QUALITY_INCREASE;

    return (int) val;
  }

  public int getSurvivability()
  {
    Research research= country.getResearch();
    double val= survivability;
    if (research != null)
      val+= (double) getTechBonus(14);
    val+=experience /Global.EXPERIENCE_PER_SURVIVABILITY_INCREASE;
    return (int) val;
  }

  public int getAntiTankBonus()
  {
    Research research= country.getResearch();
    int val= antiTankBonus;
    if (research != null)
      val+= getTechBonus(15);
    return val;
  }

  public int getMorale()
  {
    return morale;
  }

  /**
   * Recomputes maxMorale on every call, so a lower cap after lost supply or commander takes effect
   * on the next change; negative values become 0.
   */
  public void setMorale(int newMorale)
  {
      morale= Math.min( (newMorale), maxMorale());
    if (morale < 0)
      morale= 0;
  }

  public void changeMorale(int amount)
  {
    int newMorale= morale + amount;
    setMorale(newMorale);
    if (morale < 0)
      morale= 0;
  }

  /**
   * Never drops strength below 1, so this cannot kill a unit; there is no upper bound.
   */
  public void changeStrength(int amount)
  {
    strength= strength + amount;
    strength=Math.max(1,strength);
  }

  /**
   * Without supply morale drops by a fixed amount. Otherwise it regains a share of the gap to the
   * cap: a gap of 20 with quality 5 and supply 10 gives EFFICIENCY_REGAIN times 0.09. The share is
   * truncated toward zero, so small gaps may regain nothing. Morale above a lowered cap gives a
   * negative change.
   */
  public void updateEffectiveness()
  {
    double change= 0;
    if (supply == 0)
    {
      change-= Global.EFFICIENCY_LOSS_LACK_SUPPLY;
    }
    else
    {
      int missingMorale= maxMorale() - morale;
      change= Global.EFFICIENCY_REGAIN * (missingMorale * (3 * quality + 3 * supply)) / 10000.0;
    }
    int newMorale= morale + (int) change;
    setMorale(newMorale);
  }

  public int getAirCombat()
  {
    Research research= country.getResearch();
    int val= airCombat;
    if (research != null)
      val+= getTechBonus(9);
    return val;
  }

  public int getNavalCombat()
  {
    Research research= country.getResearch();
    int val= navalCombat;
    if (research != null)
      val+= getTechBonus(10);
    return val;
  }

  public int getSubCombat()
  {
    Research research= country.getResearch();
    int val= subCombat;
    if (research != null)
      val+= getTechBonus(11);
    return val;
  }
  
  public boolean canReassignCommander()
  {
    if (commander!= null) return true;
    return false;
  }

  /**
   * Needs supply above half and no adjacent enemy.
   */
  public boolean canOperate()
  {
    boolean ret= false;
    if (supply <= Global.HALF_SUPPLY)
      ret= false;
    else
    {
      if (country.getGame().enemiesAdjacent(country.getGame().getHexIndex(onHex),
        this) > 0)
        return false;
      ret= true;
    }
    return ret; 
  }

  /**
   * Needs a map hex, missing strength, some supply, no move this turn, and a country in charge
   * that is not beyond the deficit limit.
   */
  public boolean canReinforce()
  {
    boolean ret= false;
    
    if (onHex != null && (maxStrength() - strength) > 0 && supply > 0
      && !getHasMoved() && !(getGame().countryInCharge(getCountry()).getPP() < -Global.MAX_DEFICIT_BEFORE_SPENDING_STOP))
      ret= true;
    
    return ret;
  }

  /**
   * Checks the unit's own country's PP and requires truncated supply to cover the whole gap.
   */
  public boolean canReinforceToMax()
  {
    int val= (int) supply;
    boolean ret= false;
    if (getCountry().getPP()<-Global.MAX_DEFICIT_BEFORE_SPENDING_STOP)
    {
      ret= false;
    }
    else if (canReinforce() && val >= maxStrength()-strength)
      ret= true;
    return ret;
  }

  /**
   * Smaller of the gap and truncated supply: max 10, strength 6 and supply 3.7 give 3.
   */
  public double maximumAmountThatCanBeReinforced()
  {
    int val= (int) supply;
    double reinf= (maxStrength() - strength);
    if (val < reinf)
      reinf= val;
    return reinf;
  }

  public double reinforceCost(double reinf)
  {
    double cost= reinf * getReinforceCost();
    return cost;
  }

  /**
   * Proportional to the share of full strength restored: manpower 300, max 10 and 3 points cost
   * 90.
   */
  public double manpowerCost(double reinf)
  {
    double cost= manpower * reinf / maxStrength();
    return cost;
  }

  /**
   * Deducts manpower but only returns the PP cost. The products are taken before strength changes,
   * so quality and survivability become strength-weighted averages, with new troops at their start
   * values minus the current penalty. Strength 6 at quality 4 plus 3 points at 5 minus 1 stays 4.
   * Experience 40 is diluted to 240/9, about 26.7.
   */
  public double reinforce(double amount)
  {
    double reinf= amount;
    if (maximumAmountThatCanBeReinforced() < reinf)
      reinf= maximumAmountThatCanBeReinforced();
    double cost= reinforceCost(reinf);
    country.changeManpower(-manpowerCost(reinf));
    double val1= strength * experience;
    double val2= strength * quality;
    double val3= reinf * (startQuality - qualityManpowerPenalty(country));
    double val4= strength * survivability;
    double val5= reinf * (startSurvivability - survivabilityManpowerPenalty(country));
    strength= (int)(strength + reinf);
    experience= val1 / strength;
    quality= (val2 + val3) / strength;
    survivability= (val4 + val5) / strength;
    hasMoved= true;
    return cost;
  }

  public double reinforceToMax()
  {
    int sup= (int) supply;
    double reinf= (maxStrength() - strength);
    if (sup < reinf)
      reinf= supply;
    double cost= reinf * getReinforceCost();
    
    country.changeManpower(-manpower * reinf / maxStrength());
    double val1= strength * experience;
    double val2= strength * quality;
    double val3= reinf * (startQuality - qualityManpowerPenalty(country));
    double val4= strength * survivability;
    double val5= reinf * (startSurvivability - survivabilityManpowerPenalty(country));
    strength= (int)(strength + reinf);
    experience= val1 / strength;
    quality= (val2 + val3) / strength;
    survivability= (val4 + val5) / strength;
    hasMoved= true;
    return cost;
  }

  public int getSupply()
  {
    return (int) supply;
  }

  /**
   * Only a floor at minimumSupply, no ceiling.
   */
  public void changeSupply(double amount)
  {
    supply+= amount;
    if (supply < minimumSupply())
      supply= minimumSupply();
  }

  /**
   * Negative values are ignored. Desert and dune hexes take 2, so 5 becomes 3 unless minimumSupply
   * is higher.
   */
  public void setSupply(int sup)
  {
    if (sup >= 0)
    {
      supply= sup;

      if (onHex != null)
      {
        Terrain t= onHex.getTerrain();
        if (t != null)
        {
          if (t instanceof Desert) supply-=2;
          if (t instanceof Dune) supply-=2;
        }
      }
      if (supply < minimumSupply())
      {
        supply= minimumSupply();
      }
    }
  }

  /**
   * Unlike killUnit, the country is not notified; the destination hex is kept.
   */
  public void removeFromMap()
  {
    if (onHex != null)
    {
      onHex.setUnit(null);
    }
    onHex= null;
    setWayPoint(null);
    chasePoint=null;
  }

  public int getSide()
  {
    return country.getSide();
  }

  /**
   * Counts both air and ground units.
   */
  public boolean isLandUnit()
  {
    if (this instanceof AirUnit )
      return true;
    if (this instanceof GroundUnit)
      return true;
    return false;
  }

  public void raid(int amount)
  {
    ; // no op for most units
  }

  public int raidAmount()
  {
    return 0; // no op for most units
  }

  public boolean afraidOfHex(int hex)
  {
    return false;
  }

  public boolean isInfantry()
  {
    return false;
  }

  /**
   * Ascending order of the raw air combat value, without tech bonuses; the receiver itself is not
   * used.
   */
  public int compare(Object first, Object second)
  {
    if (((Unit) first).airCombat < ((Unit) second).airCombat) return -1;
    if (((Unit) first).airCombat > ((Unit) second).airCombat ) return 1;
    return 0;
  }

  public boolean garrisonDuty()
  {
    boolean ret= false;
    // Garrison means sitting on a resource hex with no way point.
    if (onHex != null && onHex.getPResource() != null && wayPoint == null) ret= true;
    return ret;
  }

  public boolean offensiveDuty()
  {
    Game game1= country.getGame();
    if (destinationHex != null)
    {
      // -1 means the destination has no core owner.
      int coreOwner= destinationHex.getCoreOwningCountry();
      if (coreOwner != -1 && (game1.getCountry(coreOwner).getSide() != getSide()))
        return true;
    }
    return false;
  }

  public boolean capitalDefenceDuty()
  {
    boolean ret= false;
    int capital= country.activeCapital();
    if (destinationHex != null
          && capital != -1 && destinationHex == country.getGame().getHex(capital))
        ret= true;
    return ret;
  }

  /**
   * Idle only with no defence duty and no destination, way point or chase point.
   */
  public boolean nothingToDo()
  {
    if (onDefenceMission())
    {
      return false;
    }
    if (destinationHex != null)
    {
      return false;
    }
    if (wayPoint != null)
    {
      return false;
    }
    if (chasePoint != null)
    {
      return false;
    }
    return true;
  }

  public boolean onDefenceMission()
  {
    if (garrisonDuty())
    {
      return true;
    }
    if (capitalDefenceDuty())
    {
      return true;
    }
    return false;
  }
  
  public double getLandInfluence()
  {
    // Integer arithmetic before widening: strength 10, morale 80, price 100 and shock 5 give
    // 128000/9000, which is 14.
    return (strength*morale*(price+12*shockAttack)/9000);   
  }
    
  public double getWaterInfluence()
  {
    return (strength*morale*(price+12*shockAttack)/9000);
  }

  public int getPrice()
  {
    return price;
  }

  public int getManpower()
  {
    return manpower;
  }
  
  public int getOilConsumption()
  {
    Research research= country.getResearch();
    int val= oilConsumption;
    if (research != null)
      val+= getTechBonus(18);
    return val;
  }
  
  public boolean enoughOil()
  {
    if (getOilConsumption()==0) return true;
    if (getCountry().getOil() >= getOilConsumption()) return true;
    return false;
  }
  
  public int displayHashCode_debug()
  {
    return 17;
  }
  
  /**
   * Combines the values that affect drawing with the 37-multiplier pattern, so a change in any of
   * them changes the code; it calls getImagePath and canUpgrade, which query the game.
   */
  public int displayHashCode()
  {
    int ret=17;
    int c=getSide();
    ret=37*ret+c;
    c=getSupply();
    ret=37*ret+c;
    c= getStrength();
    ret=37*ret+c;
    c= getMorale();
    ret=37*ret+c;
    c=isInvisible() ? 0 : 1;
    ret=37*ret+c;
    c=getxoffset();
    ret=37*ret+c;
    c=getyoffset();
    ret=37*ret+c;
    c=getImagePath().hashCode();
    ret=37*ret+c;
    c=canUpgrade() ? 0 : 1;
    ret=37*ret+c;
    c=getUpgradesHeld();
    ret=37*ret+c;
    return ret;
  }

  // image level grows with the share of the possible upgrades held
  public int getImageLevel()
  {
    // A test level set to anything other than -1 wins.
    if (testImageLevel != -1)
      return testImageLevel;
    int ret= 0;
    int maxUpgrades= getMaxUpgrades();
    if (maxUpgrades > 0)
    {
      int upgrades= getUpgradesHeld();
      int numImages= numImageLevels();
      // Dividing by maxUpgrades + 1 keeps the result below numImages: 3 images, 2 held and a
      // maximum of 2 give 2.
      ret= 0 + numImages * upgrades / (maxUpgrades + 1);
    }
    return ret;
  }

  public int numImageLevels()
  {
    return 1;
  }

  public double getReinforceCost()
  {
    // A factor of 1.5 and a price of 200 cost 30 per strength point.
    return reinforceCostFactor * price / 10;
  }

}
