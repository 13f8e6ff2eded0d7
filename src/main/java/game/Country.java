/*
 * Holds the state of one nation in the war game: its names and colours, side and war status,
 * capitals, production points, oil, manpower, research, commanders and units. A unit moves through
 * three lists. Buying it puts it in both units and unitsUnderConstruction, updateConstructions
 * moves it to forcePool once its turn count reaches zero, and deployUnit takes it from forcePool
 * onto a map hex. addPP, payPP, changeOil and getCasualties act on the Country returned by
 * game.countryInCharge, while oil totals are read per faction from Game. The game reference is
 * transient, so setGame must restore it after deserialization before any method that reads game
 * runs.
 */
package game;

import game.hex.Hex;
import game.hex.WaterHex;
import game.p_resource.OilField;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Commander;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.HeavyTank;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Transport;
import game.unit.Unit;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Country implements Serializable {
	
	private static final long serialVersionUID = 67L;
	
	/**
	 * Compared against the game calendar in mobilized; setEntryDate replaces it with a new
	 * calendar.
	 */
	GregorianCalendar entryDate;
	/**
	 * Read through getCasualties on the country in charge, not necessarily on this object.
	 */
	Casualties casualties = new Casualties();
	
	/**
	 * Not serialized, so it is null after deserialization until setGame is called.
	 */
	private transient Game game;
	/**
	 * dataName is matched against leader rows in readCommanders and used to build flag file names
	 * and graphic strings, so it must be assigned before readCommanders runs.
	 */
	private final String dataName, name, owningName;
	private Color color, highlightColor;
	private boolean atWar;
	/**
	 * Starts as the opposite of atWar and is later changed only by setDOWable and setAsNonCountry.
	 */
	private boolean DOWAble;
	private boolean majorCountry;
	/**
	 * Set by surrender; while true, getFaction returns 300 whatever the side.
	 */
	boolean conquered = false;
	int peaceProductionFactor1939;
	/**
	 * Multiplies manpowerCap in realManpowerCap, so every manpower fraction and cap check depends
	 * on it.
	 */
	double handicapFactor = 1;
	private Strategy strategy;
	/**
	 * Holds units on the map and off it; produceUnit also adds every newly built unit here while
	 * it sits in unitsUnderConstruction.
	 */
	Vector <Unit> units = new Vector<Unit>( 10, 1 );
	/**
	 * Filled from the leaders table at construction; produceUnit removes a commander once it is
	 * bought.
	 */
	Vector <Commander> unboughtCommanders = new Vector<Commander>( 10, 1 );
	Vector <Hex> unitStartPositions = new Vector <Hex> ( 10, 1 );	// tällä ja viereisellä rivillä voidaan määrätä, missä tietyt määräryksen ja hexin yhdistelmät saavat sijaita heti skenaarion alettua
	Vector <Unit> unitsUnderConstruction = new Vector<Unit> (10, 1);
	/**
	 * Finished units wait here until deployUnit places them on a hex.
	 */
	Vector <Unit> forcePool = new Vector<Unit> (10, 1);
	Vector <Hex> deployHexes = new Vector<Hex> (10, 1);	// slotit, joihin on asetettu tietyt hexit joihin yksiköt voivat siirtyä forcePool:sta kartalle.
	Vector <Hex> deployPorts = new Vector<Hex> (10, 1);	// vastaavat sataman koordinaatit jos deploy slot sijaitsee eri hexissä kuin sen satama
	/**
	 * A value of -1 means the country has no such capital; activeCapital and controlledBySide test
	 * for it.
	 */
	private int primaryCapital=-1, secondaryCapital=-1;	// hex indeksejä
   private int countryIndex;
   private int side;
   private int offMapPP;
   /**
    * lastPP is the snapshot taken by storeLastPP, which collectedPP subtracts from the current
    * value.
    */
   private double pp = 0, lastPP;
   /**
    * Raw capacity before handicapFactor; realManpowerCap applies the factor.
    */
   private double manpowerCap;
   private double manpower;
   private double lastManpower;
   private int offMapOil;
   private double oil;	// these are tenfolds of oil icons per turn
   private double lastOil;
   private Research research;
   String entryMessage = "";



	/**
	 * Assignment order matters here. manpowerCap is set before manpowerStartupLevel is called, and
	 * handicapFactor still holds its default 1. The starting manpower is therefore 0.95 of the raw
	 * cap, for example 95 for a cap of 100. Oil starts at ten times offMapOil because the oil
	 * field counts tenths.
	 */
	Country( Game game, String dataName, String name, String owningName, Color color, Color highlightColor, int countryIndex, int side, int offMapPP, int manpowerCap, int offMapOil, int peaceProductionFactor1939, boolean atWar, boolean majorCountry, GregorianCalendar entryDate, String entryMessage ) {
		this.dataName = dataName;
		this.entryMessage = entryMessage;
		this.entryDate = entryDate;
		this.game = game;
		this.name = name;
		this.owningName = owningName;
		this.color = color;
		this.highlightColor = highlightColor;
		this.countryIndex = countryIndex;
		this.side = side;
		this.manpowerCap = manpowerCap;
		// Must follow the manpowerCap assignment, or the startup level would be computed from a
		// cap of 0.
		this.manpower = manpowerStartupLevel();
		this.offMapPP = offMapPP;
		this.offMapOil = offMapOil;
		this.oil = offMapOil*10;
		this.peaceProductionFactor1939 = peaceProductionFactor1939;
		this.atWar = atWar;
		this.majorCountry = majorCountry;
		if( atWar ) {
			DOWAble = false;
		} else {
			DOWAble = true;
		}
		research = new Research( this, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 );
		// Runs after dataName is set, because commanders are selected by comparing table rows with
		// getDataName.
		readCommanders();
		strategy = new Strategy();
	}

	public void setEntryDate( int year, int month, int day ) {
		entryDate = new GregorianCalendar( year, month, day );
	}
	
	/**
	 * The casualty record belongs to the country in charge, so a controlled country reports its
	 * controller's totals.
	 */
	public Casualties getCasualties() {
		return( game.countryInCharge( this ).casualties );
	}
	
	public String getEntryMessage() {
		return( entryMessage );
	}

	public GregorianCalendar getEntryDate() {
		return( entryDate );
	}

	/**
	 * Uses the handicapped cap, so a cap of 200 with handicap 0.5 gives 100 × 0.95 = 95.
	 */
	public double manpowerStartupLevel() {
		return( realManpowerCap()*0.95 );
	}
	
	public void setTechLevels( int techLevel1, int techLevel2, int techLevel3, int techLevel4, int techLevel5,
			int techLevel6, int techLevel7, int techLevel8, int techLevel9, int techLevel10, int techLevel11,
			int techLevel12, int techLevel13, int techLevel14, int techLevel15 ) {
		research.setTechLevels( techLevel1,  techLevel2,  techLevel3,  techLevel4,  techLevel5, techLevel6,
			 techLevel7, techLevel8, techLevel9, techLevel10, techLevel11, techLevel12, techLevel13,
			 techLevel14, techLevel15 );
	}

	public int getMaxUpgrades( Unit u ) {
		return( research.getMaxUpgrades( u ) );
	}
	
	public int getUpgradesHeld( Unit u ) {
		return( research.getCountryUpgradesHeld( u ));
	}

	/**
	 * Calls upgradeUnit(false) on every unit in units, which includes units still under
	 * construction.
	 */
	public void startUpgradeAllUnits() {
		for( int x = 0; x < units.size(); x++ ) {
			Unit u = units.get( x );
			u.upgradeUnit( false );
		}
	}
	
	/**
	 * Overwrites index, resources, capacities and the 1939 production factor from saved data. The
	 * handicap factor, side and unit lists are left unchanged.
	 */
	public void setCountryData( CountryData data ) {
		countryIndex = data.countryIndex;
		pp = data.getPP();
		manpower = data.getManpower();
		oil = data.getOil();
		offMapPP = data.getOffMapPP();
		manpowerCap = data.getManpowerCapacity();
		offMapOil = data.getOffMapOil();
		peaceProductionFactor1939 = data.getIndustrialEffort1939();
	}


	/**
	 * Keeps the manpower fraction constant across the change. With manpower 50 of cap 100 the
	 * fraction is 0.5, and setting the factor to 2 makes the real cap 200 and manpower 100.
	 */
	public void setHandicapFactor( double val ) {
		double fraction = getManpowerFraction();
		handicapFactor = val;
		setManpowerFraction( fraction );
	}

	public double getHandicapFactor() {
		return( handicapFactor );
	}

	/**
	 * Both sides must differ and both countries must be at war; a neutral, not-yet-at-war country
	 * is never at war with anyone by this test.
	 */
	public boolean atWarWith( Country other ) {
		if( side != other.side ) {
			if( atWar && other.atWar ) {
				return( true );
			}
		}
		return( false );
	}
	
	public String getTwoCountryGraphicString_notusedddd( Country enemy ) {
		String ret = "_";
		if( isMajorCountry() ) {
			ret += getDataName().toLowerCase();
		} else {
			if( getSide() == Global.AXIS ) {
				ret += "axisminor";
			} else {
				ret += "alliedminor";
			}
		}
		ret += "_";
		if( enemy.isMajorCountry() ) {
			ret += enemy.getDataName().toLowerCase();
		} else {
			if( enemy.getSide() == Global.AXIS ) {
				ret += "axisminor";
			} else {
				ret += "alliedminor";
			}
		}
		return( ret );
	}
	
	/**
	 * A major country uses its own data name. A minor uses its faction leader's name, falling back
	 * to country index 2 when Game returns no leader.
	 */
	public String getCountryGraphicString() {
		String ret = "";
		if( isMajorCountry() ) {
			ret += getDataName().toLowerCase();
		} else {
			// a minor country
			Country fac = game.factionLeader( getSide() );
			if( fac == null ) {
				fac = game.getCountry( 2 );
			}
			ret += fac.getDataName().toLowerCase();
		}
		return( ret );
	}
	
	/**
	 * True on the entry date itself as well as after it, because equality is checked separately
	 * from after.
	 */
	public boolean mobilized() {
		if( game.getCalendar().after( getEntryDate() ) || game.getCalendar().equals( getEntryDate() )) {
			return( true );
		}
		return( false );
	}
	
	public String getSideName( boolean lowerCase ) {
		return( game.getSideName( side, lowerCase ));
	}
	
	/**
	 * Maps the codes from getFaction to messages; any code other than 5, 100 or 200, including a
	 * minor's side or 300, gets message 304.
	 */
	public String displayFactionName( boolean lowerCase ) {
		String ret = "";
		switch( getFaction() ) {
		case 5:
			ret = Global.getMessage( 303 );
			break;
		case 100:
			ret = Global.getMessage( 301 );
			break;
		case 200:
			ret = Global.getMessage( 302 );
			break;
		default:
			ret = Global.getMessage( 304 );
			break;
		}
		if( lowerCase ) {
			ret = ret.toLowerCase();
		}
		return( ret );
	}
	
	/**
	 * Conquest is checked first, so a conquered major still returns 300. For a live major, index 5
	 * wins over the side test; other majors return 200 for ALLIES and 100 otherwise, and minors
	 * return their raw side.
	 */
	public int getFaction() {
		// returns the current faction
		if( !conquered ) {
			if( majorCountry ) {
				if( countryIndex == 5 ) {
					return( 5 );
				}
				if( getSide() == Global.ALLIES ) {
					return( 200 );
				}
				return( 100 );
			} else {
				return( side );
			}
		} else {
			return( 300 );
		}
	}
	
	/**
	 * Builds a suffix with a leading space; an effort factor of 0.756 becomes "( <message> 75%)"
	 * because the cast truncates.
	 */
	public String industrialEffort() {
		String ret = "";
		double factor = game.industrialEffort( getCountryIndex() );
		ret += " ( " + Global.getMessage( 350 ) + " " + (int)(100*factor) + "%)";
		return( ret );
	}

	/**
	 * Difference since the last storeLastPP call, truncated toward zero, so 12.7 becomes 12.
	 */
	public int collectedPP() {
		return( (int)(getPP() - getLastPP()) );
	}
	
	public int collectedOil() {
		return( (int)(getOil() - getLastOil()) );
	}

	public int collectedManpower() {
		return( (int)(getManpower() - getLastManpower()) );
	}

	/**
	 * An empty state gives "flag_<dataName>_<width>.png"; a state "s" gives
	 * "flag_<dataName>_s_<width>.png".
	 */
	public Image getFlag( int width, String state ) {
		String s = "";
		if( state.length() > 0 ) {
			s = "_" + state;
		}
		return Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "flag_"  + getDataName() + s + "_" + width + ".png" );
	}
	
	/**
	 * Majors use their country index; minors share one image index per side, 6 for AXIS and 7 for
	 * any other side.
	 */
	public int imageIndex() {
		if( isMajorCountry() ) {
			return( countryIndex );
		} else if( getSide() == Global.AXIS ) {
			return( 6 );
		} else {
			return( 7 );
		}
	}

	public boolean activeFriendly( int side ) {
		if( getAtWar() && getSide() == side ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	public boolean majorFriendly( int side ) {
		if( isMajorCountry() && getSide() == side ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	public boolean majorAliveFriendly( int side ) {
		if( majorFriendly( side ) && !isConquered() ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	public boolean majorAlive() {
		if( isMajorCountry() && !isConquered() ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	public boolean majorAtWar() {
		if( isMajorCountry() && atWar ) {
			return( true );
		} else {
			return( false );
		}
	}

	public boolean majorAliveFriendlyAtWar( int side ) {
		if( majorAliveFriendly( side ) && atWar ) {
			return( true );
		} else {
			return( false );
		}
	}

	public int getPeaceProductionFactor1939() {
		return( peaceProductionFactor1939 );
	}
	
	/**
	 * Scans every hex for oil fields owned by this country and sums each field's output times the
	 * production tech factor. With factor 1.06 and two fields of 10, the result is 21.2.
	 */
	public double pResourcesOil() {
		// count own oil that is mined in this country
		Hex[] hex = game.getHexes();
		double ret = 0;
		for( int i = 0; i < hex.length; i++ ) {
			Hex h = hex[ i ];
			if( h.hasPResource() && h.getPResource() instanceof OilField ) {
				Country c = game.getCountry( h.getOwningCountry() );
				if( c == this ) {
					double factor = c.productionTechFactor();
					double oil = h.getPP( game );
					ret += factor*oil;
				}
			}
		}
		return( ret );
	}

	/**
	 * Ground units start at 0.52, get +0.2 at or below LOW_SUPPLY and +0.3 with no destination,
	 * then add up to 0.6 from half the advantage ratio over their hex. A low-supply idle unit with
	 * ratio 2 gets 0.52 + 0.5 + 0.6 = 1.62, before the strength scaling.
	 */
	public void updateUnitAggressions() {
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			Hex onHex = u.getOnHex();
			if( onHex != null ) {
				double bonusAggression = 0;
				if( u instanceof GroundUnit ) {
					if( u.getSupply() <= Global.LOW_SUPPLY ) {
						bonusAggression += 0.2;
					} 
				}
				if( u instanceof GroundUnit ) {
					if( u.getDestinationHex() == null ) {
						bonusAggression += 0.3;
					} 
				}

				// base aggression per unit type, raised by the military advantage over the hex
				if( u instanceof GroundUnit ) {
					u.setAggressiveness( 0.52 + bonusAggression +
						Math.min( 0.6, game.militaryAdvantageRatioOverHex( u.getSide(), game.getHexIndex( onHex )) / 2.0 ));
				} else if( u instanceof AirUnit ) {
					u.setAggressiveness( 0.95 + Math.min( 0.2, game.militaryAdvantageRatioOverHex( u.getSide(), game.getHexIndex( onHex )) / 10.0 ));
				} else if( u instanceof Sub ) {
					u.setAggressiveness( 0.4 + Math.min( 0.9, game.militaryAdvantageRatioOverHex( u.getSide(), game.getHexIndex( onHex )) / 5.0 ));
				} else if( u instanceof NavalUnit ) {
					u.setAggressiveness( 0.95 + Math.min( 0.4, game.militaryAdvantageRatioOverHex( u.getSide(), game.getHexIndex( onHex )) / 8.0 ));
				}
			} else {
				// unit not on the map
				u.setAggressiveness( 1.0 );
			}
			// Applied to every unit, including off-map ones. A unit at 5 of 10 strength halves its
			// value, so 1.62 becomes 0.81.
			u.setAggressiveness( u.getAggressiveness() * u.getStrength()/u.maxStrength() );
		}
	}

	/**
	 * Naval and off-map units are skipped. Ground units on a resource hex get their destination
	 * cleared. Air units anywhere, and ground units off resource hexes, are sent to the target.
	 * Other units on a resource hex keep their destination.
	 */
	public void allGroundUnitsOnTarget( int target ) {
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			Hex h = u.getOnHex();
			if( h != null ) {
				if( !(u instanceof NavalUnit) ) {
					if( h.getPResource() != null && u instanceof GroundUnit ) {
						// ground units on a resource hex stay there
						u.setDestinationHex( null );
					} else if( h.getPResource() == null || u instanceof AirUnit ) {
						u.setDestinationHex( game.getHex( target ));
					}
				}
			}
		}
	}

	public boolean isMainland() {
      // returns whether the primary capital of this country is on the mainland
		Game g = game;
		return( g.isMainland( getPrimaryCapital() ));
   }

	/**
	 * Compares the country index with Global.CONVOY_NATION.
	 */
	public boolean isConvoyNation() {
		if( getCountryIndex() == Global.CONVOY_NATION ) {
			return( true );
		} else {
			return( false );
		}
	}

	/**
	 * A raiding nation is on a different side from the convoy nation and has an Atlantic port
	 * according to Game.
	 */
	public boolean isRaidingNation() {
		if( getSide() != game.getCountry( Global.CONVOY_NATION ).getSide() && game.hasAtlanticPort( getCountryIndex() )) {
			return( true );
		} else {
			return( false );
		}
	}
	
	/**
	 * Counts units on the map whose destination hex index equals target; a target of -1 always
	 * gives 0.
	 */
	public int unitsOnTarget( int target ) {
		int ret = 0;
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			if( u.getOnHex() != null && target != -1 ) {
				if( game.getHexIndex( u.getDestinationHex() ) == target ) {
					ret++;
				}
			}
		}
		return( ret );
	}
	
	/**
	 * Returns an index into units, or -1. Because shortest starts at maxDist, only a unit strictly
	 * closer than maxDist can be chosen. Garrison-duty, off-map, non-ground and front-line units,
	 * and units on other continents, are excluded. Ties keep the earlier unit.
	 */
	public int nearestNonFrontGroundUnit( int target, int alreadyOnTargetStatus, int maxDist ) {
		// alreadyOnTargetStatus : 0 = does not matter, 1 = no units already on target, 2 = only units already on target
		// Returns a nearby available unit for this target; must be ground unit and must be in
		// the continent of the targeted zone.
		int ret = -1;
		int shortest = maxDist;
		int targetContinent = game.getHex( target ).getContinent();
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			int dest = game.getHexIndex( u.getDestinationHex() );
			if( u.getOnHex() != null && !u.garrisonDuty() && u instanceof GroundUnit ) {
				int status = game.getHexIndex( u.getOnHex() );
				if( !game.isInFrontLine( status, u )) {
					if( u.getOnHex().getContinent() == targetContinent ) {
						// With status 1, a unit already heading for the target is rejected; with
						// status 2, the next test rejects any unit not heading there; status 0
						// passes both.
						if( alreadyOnTargetStatus != 1 || dest != target ) {
							if( alreadyOnTargetStatus != 2 || dest == target ) {
								int dist = game.shortestPath( game.getHexIndex( u.getOnHex()), target );
								if( dist < shortest ) {
									shortest = dist;
									ret = i;
								}
							}
						}
					}
				}
			}
		}
		return( ret );
	}
	
	/**
	 * Same filters as the other overload but without the destination test. It picks the closest
	 * unit at least minDist away, or -1 when none qualifies.
	 */
	public int nearestNonFrontGroundUnit( int target, int minDist ) {
		int ret = -1;
		int shortest = 999999;
		int targetContinent = game.getHex( target ).getContinent();
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			if( u.getOnHex() != null && !u.garrisonDuty() && u instanceof GroundUnit ) {
				int status = game.getHexIndex( u.getOnHex() );
				if( !game.isInFrontLine( status, u )) {
					if( u.getOnHex().getContinent() == targetContinent ) {
						int dist = game.shortestPath( game.getHexIndex( u.getOnHex()), target );
							if( dist < shortest && dist >= minDist ) {
								shortest = dist;
								ret = i;
							}
						}
					}
				}
		}
		return( ret );
	}
	
	/**
	 * Truncated, so MAX_LABS of 10 at effort 0.75 gives 7.
	 */
	public int getMaxLabs() {
		return( (int)(Global.MAX_LABS * game.industrialEffort( countryIndex )));
	}
	
	/**
	 * Only non-naval units on the map and not on a defence mission are considered. The unit must
	 * head for targetA and stand on targetB's continent. Its distance to targetB must be below
	 * maxDist, and the closest such unit is returned as an index into units, or -1.
	 */
	public int unitFromTarget_A_NearestTarget_B( int targetA, int targetB, int maxDist ) {
		// Returns the unit headed for target A that is nearest to target B
		int ret = -1;
		int shortest = maxDist;
		int targetContinent = game.getHex( targetB ).getContinent();
		for( int i = 0; i < units.size(); i++ ) {
			Unit u = units.get( i );
			if( !(u instanceof NavalUnit) && u.getOnHex() != null && !u.onDefenceMission() ) {
				int dest = game.getHexIndex( u.getDestinationHex() );
				if( dest == targetA ) {
					if( u.getOnHex().getContinent() == targetContinent ) {
						// in same continent
							int dist = game.shortestPath( game.getHexIndex( u.getOnHex()), targetB );
							if( dist < shortest ) {
								shortest = dist;
								ret = i;
							}
					}
				}
			}
		}
		return( ret );
	}

	/**
	 * Adds MANPOWER_INCREASE ten-thousandths of the real cap. Only minor countries are clamped to
	 * the cap, so a major's manpower can exceed it.
	 */
	public void manpowerIncrease() {
		manpower = manpower + Global.MANPOWER_INCREASE * realManpowerCap() / 10000.0;
		if( !majorCountry ) {
			manpower = Math.min( manpower, realManpowerCap() );
		}
	}
	
	/**
	 * Returns this object's own oil field, unlike getOil, which asks Game for the faction total.
	 */
	public double ownOil() {
		return( oil );
	}
	
	/**
	 * Compares faction oil with the cost of moving all units times OIL_BUFFER_BEFORE_DESPERATION.
	 */
	public boolean desperateForOil() {
		if( getOil() < game.oilConsumptionMovingAllUnits( getFaction())*Global.OIL_BUFFER_BEFORE_DESPERATION ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	/**
	 * Same test as desperateForOil but with a fixed buffer of two moves.
	 */
	public boolean lowOnOil() {
		if( getOil() < game.oilConsumptionMovingAllUnits( getFaction())*2 ) {
			return( true );
		} else {
			return( false );
		}
	}
	

	/**
	 * Adds one level for each threshold passed: a fraction of 0.4 passes the 0.75 and 0.50
	 * thresholds, giving 2. A negative fraction gives the maximum of 4.
	 */
	public int manpowerPenaltyLevel() {
		int ret = 0;
		double d = getManpowerFraction();
		if( d < 0.75 ) {
			ret++;
		}
		if( d < 0.50 ) {
			ret++;
		}
		if( d < 0.25 ) {
			ret++;
		}
		if( d < 0.00 ) {
			ret++;
		}
		return( ret );
	}
	
	public double getOil() {
		return( game.getOil( getFaction() ));
	}
	
	public int getOperatesLeft() {
		return( game.getOperatesLeft( getFaction() ));
	}
	
	/**
	 * Only positive changes are doubled, and only in NEW_GAME mode for the opponent side, so +5
	 * becomes +10 there. The change goes to the oil field of the country in charge, not
	 * necessarily this one.
	 */
	public void changeOil( double change ) {
		double realChange = change;
		if( change > 0 && game.getGameMode() == Global.NEW_GAME && game.opponentSide() == side ) {
			// oil gains of the opponent side are doubled in this game mode
			realChange *= 2.0;
		}
		Country c = game.countryInCharge( this );
		c.oil += realChange;
	}
	
	public boolean sameSide( Country other ) {
		if( getSide() == other.getSide() ) {
			return( true );
		} else {
			return( false );
		}
	}
	
	public double getOffMapOil() {
		return( offMapOil );
	}
	
	/**
	 * Like manpowerIncrease, clamps only minor countries; a negative amount can take manpower
	 * below zero.
	 */
	public void changeManpower( double amount ) {
		manpower += amount;
		if( !majorCountry ) {
			manpower = Math.min( manpower, realManpowerCap() );
		}
	}
	
	/**
	 * Unlike changeManpower, clamps to the real cap for majors as well.
	 */
	public void setManpower( double amount ) {
		manpower = amount;
		manpower = Math.min( manpower, realManpowerCap() );
	}
	
	public void setManpowerFraction( double fraction ) {
		manpower = fraction * realManpowerCap();
	}

	public double realManpowerCap() {
		return( manpowerCap * handicapFactor );
	}

	public double getManpower() {
		return( manpower );
	}

	/**
	 * Divides by the handicapped cap, so 60 manpower with cap 100 and handicap 0.5 is a fraction
	 * of 1.2.
	 */
	public double getManpowerFraction() {
		return( manpower/realManpowerCap() );
	}

	/**
	 * Column 0 of each leader row is compared with dataName. Matching rows become commanders, with
	 * columns 0 to 3 as values and column 4 as a message index for the last argument.
	 */
	private void readCommanders() {
		LeadersData ld = Global.LEADERS_DATA;
		for( int i = 0; i < ld.numRows(); i++ ) {
			if(( ld.getName( 0, i )).compareTo( getDataName() ) == 0 ) {
				unboughtCommanders.add( new Commander( this, ld.getName( 1, i ), ld.getTranslationName( i ),
					ld.getValue( 0, i ), ld.getValue( 1, i ),	ld.getValue( 2, i ),
					ld.getValue( 3, i ), Global.getMessage( ld.getValue( 4, i ))));
			}
		}
	}
	
	public int highestCommanderIndex() {
		return( unboughtCommanders.size()-1 );
	}
	
	/**
	 * Indices at or past the end give null; a negative index is passed to Vector.get, which
	 * throws.
	 */
	public Commander getCommander( int i ) {
		Commander ret;
		if( i >= unboughtCommanders.size() ) {
			ret = null;
		} else {
			ret = unboughtCommanders.get( i );
		}
		return( ret );
	}

	public Game getGame() {
		return( game );
	}
	
	public void setGame( Game game ) {
		this.game = game;
	}
	
	public int getPrimaryCapital() {
		return( primaryCapital );
	}
	public int getSecondaryCapital() {
		return( secondaryCapital );
	}

	/**
	 * Uses the primary capital while this country still owns its hex, otherwise the secondary,
	 * which may itself be -1.
	 */
	public int activeCapital() {
		if( primaryCapital == -1 ) {
			return( -1 );
		} else if( game.getHex( primaryCapital ).getOwningCountry() == getCountryIndex() ) {
			return( primaryCapital );
		} else {
			return( secondaryCapital );
		}
	}
	
	/**
	 * Returns 300 when there is no primary capital. Otherwise it returns the side of the owner of
	 * the secondary capital if one is set, or of the primary capital if not.
	 */
	public int controlledBySide() {
		if( primaryCapital == -1 ) {
			return( 300 );
		} else if( secondaryCapital != -1 ) {
			return( game.getCountry( game.getHex( secondaryCapital ).getOwningCountry()).getSide() );
		} else {
			return( game.getCountry( game.getHex( primaryCapital ).getOwningCountry()).getSide() );
		}
	}

	public boolean getDOWable() {
		return( DOWAble );
	}
	
	public void setDOWable( boolean dowAble ) {
		this.DOWAble = dowAble;
	}
	public Vector<Unit> getUnits() {
		return( units );
	}

	public void setStrategy( Strategy strategy ) {
		this.strategy = strategy;
	}

	public int getStrategicAggression() {
		return( game.getStrategicAggression( getSide() ));
	}

	public double productionTechFactor() {
      double factor = 1;
      Research r = getResearch();
      if( r != null ) {
         factor += 0.01*r.getIndustryTechBonus();	// example 6 * 0,01 = 0,06 = 6%
      }
      return( factor );
   }

	/**
	 * Sums all three lists and subtracts one for each Transport. A unit listed in both units and
	 * unitsUnderConstruction is counted once per list.
	 */
	public int numUnits() {
		int num = 0;
		num += units.size() + unitsUnderConstruction.size() + forcePool.size();	// might also count transports, but remove here
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Transport ) {
				num--;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Transport ) {
				num--;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Transport ) {
				num--;
			}
		}
		return( num );
	}
	
	public int numInfantry() {
		return( numGarrison() + numCorps() + numMotorisedCorps() );
	}
	
	public int numTanks() {
		return( numLightTanks() + numHeavyTanks() );
	}
	
	public int numLandUnits() {
		return( numGroundUnits() + numAirUnits() );
	}
	
	public int numGroundUnits() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof GroundUnit ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof GroundUnit ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof GroundUnit) {
				num++;
			}
		}
		return( num );
	}

	public int numShips() {
		return( numNavalUnits() - numSubs() );
	}

	/**
	 * Each Transport and Convoy subtracts one from the count. This cancels its entry only if the
	 * same object was also counted as a NavalUnit.
	 */
	public int numNavalUnits() {
		// not counting transports or convoys
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof NavalUnit ) {
				num++;
			}
			if( units.get( i ) instanceof Transport ) {
				num--;
			}
			if( units.get( i ) instanceof Convoy ) {
				num--;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof NavalUnit ) {
				num++;
			}
			if( unitsUnderConstruction.get( i ) instanceof Transport ) {
				num--;
			}
			if( unitsUnderConstruction.get( i ) instanceof Convoy ) {
				num--;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof NavalUnit) {
				num++;
			}
			if( forcePool.get( i ) instanceof Transport ) {
				num--;
			}
			if( forcePool.get( i ) instanceof Convoy ) {
				num--;
			}
		}
		return( num );
	}

	
	public int numAirUnits() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof AirUnit ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof AirUnit ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof AirUnit) {
				num++;
			}
		}
		return( num );
	}
	
	public int numGarrison() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Garrison ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Garrison ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Garrison) {
				num++;
			}
		}
		return( num );
	}
	
	public int numCorps() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Corps ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Corps ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Corps) {
				num++;
			}
		}
		return( num );
	}
	
	public int numMotorisedCorps() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof MotorisedCorps ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof MotorisedCorps ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof MotorisedCorps) {
				num++;
			}
		}
		return( num );
	}

	public int numLightTanks() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Armour ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Armour ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Armour) {
				num++;
			}
		}
		return( num );
	}
	
	public int numHeavyTanks() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof HeavyTank ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof HeavyTank ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof HeavyTank) {
				num++;
			}
		}
		return( num );
	}

	public int numBombers() {
		return( numTacticalBombers() + numStrategicBombers() );
	}
	
	public int numFighters() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Fighter ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Fighter ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Fighter) {
				num++;
			}
		}
		return( num );
	}
	
	public int numTacticalBombers() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof TacticalBomber ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof TacticalBomber ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof TacticalBomber) {
				num++;
			}
		}
		return( num );
	}
	
	public int numStrategicBombers() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof StrategicBomber ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof StrategicBomber ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof StrategicBomber) {
				num++;
			}
		}
		return( num );
	}

	public int numSubs() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Sub ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Sub ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Sub) {
				num++;
			}
		}
		return( num );
	}
	
	public int numDestroyer() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Destroyer ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Destroyer ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Destroyer) {
				num++;
			}
		}
		return( num );
	}
	
	public int numBattleships() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Battleship ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Battleship ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Battleship) {
				num++;
			}
		}
		return( num );
	}
	
	public int numCarriers() {
		int num = 0;
		for( int i = 0; i < units.size(); i++ ) {
			if( units.get( i ) instanceof Carrier ) {
				num++;
			}
		}
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			if( unitsUnderConstruction.get( i ) instanceof Carrier ) {
				num++;
			}
		}
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) instanceof Carrier) {
				num++;
			}
		}
		return( num );
	}


	public int getLandShare() {
		return( strategy.getLandShare() );
	}

	public int getAirShare() {
		return(strategy.getAirShare() );
	}
	
	public int getUnitsPerLab() {
		return( strategy.getUnitsPerLab() );
	}

	public Strategy getStrategy() {
		return( strategy );
	}

	public boolean isMajorCountry() {
		return( majorCountry );
	}

	/**
	 * Skipped when no research object is set, whereas decFocusChangesLeft calls research directly.
	 */
	public void incFocusChangesLeft() {
		if( research != null ) {
			research.incFocusChangesLeft();
		}
	}
	
	public void decFocusChangesLeft() {
		research.decFocusChangesLeft();
	}

	public void setResearch( Research research ) {
		this.research = research;
	}
	
	public Research getResearch() {
		return( research );
	}
	
	public void setAsNonCountry() {
		DOWAble = false;
	}
	
	public boolean getDOWAble() {
		return( DOWAble );
	}

	public void setConquered( boolean conquered ) {
		this.conquered = conquered;
	}
	
	public void setMajorNation( boolean majorCountry ) {
		this.majorCountry = majorCountry;
	}
	
	public void setSide( int side ) {
		this.side = side;
	}
	
	public int numDeployHexes() {
		return( deployHexes.size() );
	}
	
	public void addDeployHex( Hex h ) {
		deployHexes.add( h );
	}
	
	public void addDeployPort( Hex h ) {
		deployPorts.add( h );
	}
	
	public Hex getDeployHex( int i ) {
		return( deployHexes.get( i ));
	}
	
	public Hex getDeployPort( int i ) {
		return( deployPorts.get( i ));
	}

	public void setPrimaryCapital( int i ) {
		primaryCapital = i;
	}

	public void setSecondaryCapital( int i ) {
		secondaryCapital = i;
	}

	public Vector <Unit> getForcePool() {
		return( forcePool );
	}

	public Vector<Unit> getUnitsUnderProduction() {
		return( unitsUnderConstruction );
	}
	
	/**
	 * Turn counts advance only on a new turn and only for units whose side is taking its turn. The
	 * completion check runs on every call, so a unit already at zero moves to forcePool even when
	 * newTurn is false.
	 */
	public void updateConstructions( boolean newTurn ) {
		// completed units move from construction to the force pool
		for( int i = 0; i < unitsUnderConstruction.size(); i++ ) {
			Unit u = unitsUnderConstruction.get( i );
			if( newTurn && game.whosTurn() == u.getSide()  ){
				u.updateTurnsBeforeComplete();
			} 
			if( u.getTurnsBeforeComplete() == 0 ) {
				forcePool.add( u );
				unitsUnderConstruction.remove( i );
				// Steps back after removal so that the element that shifted into slot i is not
				// skipped.
				i--;
			} 
		}
	}
	
	public void storeLastPP() {
		lastPP = getPP(); 
	}

	public void storeLastManpower() {
		lastManpower = getManpower(); 
	}

	public void storeLastOil() {
		// Stores the faction total from getOil, so collectedOil measures the change in that total.
		lastOil = getOil(); 
	}

	public double getLastPP() {
		return( lastPP );
	}

	public double getLastManpower() {
		return( lastManpower );
	}

	public double getLastOil() {
		return( lastOil );
	}

	/**
	 * Credits the country in charge, so PP earned by a controlled country goes to its controller.
	 */
	public void addPP( double amount ) {
		Country c = game.countryInCharge( this );
		c.pp = c.pp+ amount;
	}
	
	public void payPP( double amount ) {
		Country c = game.countryInCharge( this );
		c.pp = c.pp- amount;
	}


	
	public void killUnit( Unit u, boolean dialogMessage ) {
		for( int i = 0; i < units.size(); i++ ) {
			Unit tmp = units.get( i );
			if( tmp == u ) {
				units.remove( i );
			}
		}
	}
	
	/**
	 * A dialog is shown when the convoy's side is the player's side or the game is hotseat. With
	 * hereFirst, a "b" message carries the country index and hex index to the opponent. The cargo
	 * value equals the unit's strength in PP, and the unit is then killed.
	 */
	public void cashInConvoyCargo( Unit u, boolean hereFirst ) {
		if( u.getCountry().getSide() == game.playerSide() || game.getGameMode() == Global.HOTSEAT_GAME ) {
			game.getWarWindow().showInfoDialog( Global.createLanguageMessage( 112, new String[]{ "" + u.getStrength(), name } ) );
		}
		if( hereFirst ) {
			// send it to remote side
			String s = "b " + getCountryIndex() + " " + game.getHexIndex( u.getOnHex() ) + " ";
			game.sendDataToOpponent( s );
		}
		addPP( u.getStrength() );
		u.killUnit( 0, false );
	}

	/**
	 * Removes every unit from the map but leaves them in units. It then marks the country not at
	 * war and conquered, which changes getFaction to 300.
	 */
	public void surrender() {
		for( int i = 0; i < units.size(); i++ ) {
			units.get( i ).removeFromMap();
		}
		atWar = false;
		conquered = true;
	}
	
	public boolean isConquered() {
		return( conquered );
	}

	/**
	 * If PP is already negative, buying anything but a Convoy ends the program with status 186.
	 * Otherwise the price comes off this country's own pp, manpower is taken through
	 * changeManpower, and the unit enters production.
	 */
	public void boughtUnit( Unit u ) {
		if( !(u instanceof Convoy ) && pp < 0 ) {
			System.exit( 186 );
		}
		pp -= u.getPrice();
		changeManpower( -u.getManpower() );
		produceUnit( u );
	}

	/**
	 * The unit is added to both units and unitsUnderConstruction, and addUnit upgrades it. A
	 * commander also leaves the unbought pool so it cannot be bought twice.
	 */
	public void produceUnit( Unit u ) {
		addUnit( u );
		unitsUnderConstruction.add( u );
		if( u instanceof Commander ) {
			unboughtCommanders.remove( u );
		}
		game.productionUpdate( false );
	}
	
	/**
	 * Produces the manpower percentage, followed by the quality and survivability penalties only
	 * when the quality penalty is above zero.
	 */
	public String manpowerString() {
		String s = "";
		s = Global.getMessage(410) + " ";
		s += (int)(100*getManpowerFraction()) + "%";
		if( Unit.qualityManpowerPenalty( this ) > 0 ) {
			if( Unit.qualityManpowerPenalty( this ) > 0 ) {
				s += " : ";
				s += Global.getMessage( 387 ) + " ";
				s += "-";
				s += Unit.qualityManpowerPenalty( this );
				s += "  ";
			}
			if( Unit.survivabilityManpowerPenalty( this ) > 0 ) {
				s += Global.getMessage( 388 ) + " ";
				s += "-";
				s += Unit.survivabilityManpowerPenalty( this );
			}
		}
		return( s );
	}

	/**
	 * A hidden unit becomes visible when it enters a loop hex; otherwise visibility is left as it
	 * was.
	 */
	public void transportationLoopPlaceUnit( Unit u, int hex ) {
		u.enterHex( game.getHex( hex ), false );
		if( u.isInvisible() && game.getHex( hex ).isLoopHex() ) {
			u.setInvisible( false );
		}
	}
	
	/**
	 * Matches by identity and returns the unit's former forcePool index, or -1 if the unit is not
	 * in the pool.
	 */
	public int deployUnit( Unit u, int hex ) {
		// deploys unit from force pool and returns its former index there
		for( int i = 0; i < forcePool.size(); i++ ) {
			if( forcePool.get( i ) == u ) {
				deployUnit( i, hex );
				return( i );
			}
		}
		return( -1 );
	}
	
	/**
	 * Removes the unit at that pool index, puts it on the hex and sets morale
	 * EFFICIENCY_LOSS_FROM_DEPLOY below its maximum. Its fog state is copied from the hex as seen
	 * by the opposing side.
	 */
	public Unit deployUnit( int unit, int hex ) {
		// deploy unit index n in force pool
		Unit u = forcePool.remove( unit );
		u.enterHex( game.getHex( hex ), false );
		u.setMorale( u.maxMorale() - Global.EFFICIENCY_LOSS_FROM_DEPLOY );
      u.setFOWed( game.getHex( hex ).getFOW( game.oppositeSide( u.getSide() )));
		return( u );
	}
	
	/**
	 * The commander is put back into construction for the given turns, the reassignment cost is
	 * paid through the country in charge, and the unit loses its commander.
	 */
	public void reassignCommander( Unit u, int turns ) {
		Commander c = u.getCommander();
		c.setTurnsBeforeComplete( turns );
		unitsUnderConstruction.add( c );
      payPP( Global.COMMANDER_REASSIGN_COST );
		u.setCommander( null );
	}
	
	/**
	 * The injury length is 1 plus roll modulo COMMANDER_MAX_INJURY, so roll 8 with a maximum of 3
	 * gives 3 turns. An even roll, or a unit with strength below 1, sends the commander into
	 * construction for that many turns; an odd roll on a stronger unit leaves it in place.
	 */
	public void injureCommander( Unit u, int roll ) {
		Commander c = u.getCommander();
   	int injury = 1 + roll%Global.COMMANDER_MAX_INJURY;
   	if( roll%2 == 0 || u.getStrength() < 1 ) { // about half chance to be taken out of action, or always if unit strength is below 1
   		c.setTurnsBeforeComplete( injury );
   		unitsUnderConstruction.add( c );
   		u.setCommander( null );
   		game.requestShowInfoDialog( Global.createLanguageMessage( 113, new String[]{ c.getIndividualName() + "", name, injury +""} ));
   	}
	}

	public void setStartingPP( double startPP ) {
		pp = startPP;
	}
	
	public double getPP() {
		return( pp );
	}

	public int getSide() {
		return( side );
	}
	
	public int getWarSide() {
		// if a country is alive but not yet at war, set it to a neutral
		if( !atWar ) {
			return( 300 );
		}
		return( getSide() );
	}

	public String getDataName() {
		return( dataName );
	}

	public String getName() {
		return( name );
	}

	public String getOwningName() {
		return( owningName );
	}

	public String getLowerCaseOwningName() {
		return( owningName.toLowerCase() );
	}

	/**
	 * Only countries at war clear the moved and raided flags of their units.
	 */
	public void resetMovedRaided() {
		if( atWar ) {
			for( int i = 0; i < units.size(); i++ ) {
				Unit u = units.get( i );
				u.resetHasMoved();
				u.resetHasRaided();
			}
		}
	}

	public int getOffMapProduction() {
		return( offMapPP );
	}

	public boolean getAtWar() {
		return( atWar );
	}
	
	public void setAtWar( boolean atWar ) {
		this.atWar = atWar;
	}

	/**
	 * Unless forFree, TRANSPORT_COST is paid through the country in charge. The carried unit
	 * leaves the map with low supply. The new Transport takes its fog state from h, enters h,
	 * joins units with an upgrade, and inherits the carried unit's destination.
	 */
	public Transport transport( Unit u, Hex h, boolean forFree ) {
		// u is taken off the map and carried by a transport placed on h
		Hex dest = u.getDestinationHex();
		if( !forFree ) {
			payPP( Global.TRANSPORT_COST );
		}
		u.removeFromMap();
		u.setSupply( Global.LOW_SUPPLY );
		Transport uu = new Transport( u.getCountry(), u );
      uu.setFOWed( h.getFOW( game.oppositeSide( u.getSide() )));
		uu.enterHex( h, false );
		addUnit( uu );
		uu.setDestinationHex( dest );
		return( uu );
	}

	public Color getColor() {
		return( color );
	}

	public Color getHighlightColor() {
		return( highlightColor );
	}

	/**
	 * Compares sides only, so countries on different sides count as enemies even when neither is
	 * at war, unlike atWarWith.
	 */
	public static boolean enemies( Country one, Country two ) {
		if( one.side == two.side ) {
			return( false );
		} else {
			return( true );
		}
	}

	/**
	 * Every unit added here is upgraded immediately to the current research levels.
	 */
	public void addUnit( Unit u ) {
		units.add( u );
		u.upgradeUnit( false );
	}

	public int getCountryIndex() {
		return( countryIndex );
	}

	/**
	 * The i-th start position is paired with the i-th entry in units, so units must be added in
	 * the same order as their start hexes. A land unit assigned a water hex is placed in a free
	 * transport instead.
	 */
	public void deployStartingUnits() {
		for( int i = 0; i < unitStartPositions.size(); i++ ) {
			Unit u = units.get( i );
			Hex h = unitStartPositions.get( i );
			if( h instanceof WaterHex && u.isLandUnit() ) {
				transport( u, h, true );
			} else {
				u.enterHex( h, false );
			}
		}
	}

	public void addUnitStartPosition( Hex h ) {
		unitStartPositions.add( h );
	}

	/**
	 * Any country becomes at war. Only a NEUTRAL one adopts joinSide and switches to the minor
	 * colours of that side; any side other than ALLIES gets the German minor colours.
	 */
	public void joinWar( int joinSide ) {
		atWar = true;
		if( side == Global.NEUTRAL ) {
			side = joinSide;
			if( side == Global.ALLIES ) {
				color = Global.ALLIED_MINOR_COLOR;
				highlightColor = Global.ALLIED_MINOR_HIGHLIGHT_COLOR;
			} else {
				color = Global.GERMAN_MINOR_COLOR;
				highlightColor = Global.GERMAN_MINOR_HIGHLIGHT_COLOR;
			}
		}
	}
}
