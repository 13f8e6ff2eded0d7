package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
import game.terrain.Clear;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Garrison;
import game.unit.Unit;
import gui.WarWindow;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	GregorianCalendar endDate = new GregorianCalendar(1945,5,1);
	
	WarWindow warWindow;
	
	GameState gameState = new GameState();
	
	Country [] country;
	Hex [] hex;
	
	GregorianCalendar calendar;
	// Calendar
	public void advanceCalendar() {
	    int year = calendar.get(Calendar.YEAR);
	    int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if(month <= 9 && month >= 2)
			day += Global.DAYS_PER_TURN;
		else
			day += Global.DAYS_PER_TURN;
		// GregorianCalendar is lenient by default, so a day past the month's end rolls into the
		// following month.
		calendar.set(year,month,day);	
		
		// Focus changes
		if(month==5 && calendar.get(Calendar.MONTH)==6)
			incFocusChangesLeft();
		if(month==11 && calendar.get(Calendar.MONTH)==0)
			incFocusChangesLeft();
	}
	
	private void incFocusChangesLeft() {
		for(int i=0;i<country.length;i++)
			if(country[i].getAtWar())
				country[i].incFocusChangesLeft();
	}
	
	public void createOwningBorders() {
		for(int i=0;i<hex.length;i++) {
			// Only the NE, SE and S neighbours are checked, so each shared edge is set from
			// exactly one of its two hexes. Row 0 is skipped.
			if(hex[i] instanceof LandHex && getRow(i)>0) {
				int hex = getNorthEastHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
					boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderNE(b);
				}
				hex = getSouthEastHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
		 	  		boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderSE(b);
	 	  		}		
				hex = getSouthHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
					boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderS(b);
				}
			}
		}
	}
	private boolean needOwningBorder(int hexA,int hexB) {
		boolean oneEnemy = country[hex[hexA].getOwningCountry()].getAtWar();
		boolean otherEnemy = country[hex[hexB].getOwningCountry()].getAtWar();
		boolean ret = true;
		// A border is drawn unless both owners are at war on the same side, or neither is at war
		// and they are the same country. One at-war owner and one not at war always gives a
		// border.
		if(oneEnemy && otherEnemy) {
			if(sameOwningSide(hexA,hexB))
				ret = false;
		}
		else if(!oneEnemy && !otherEnemy) {
			if(hex[hexA].getOwningCountry()==this.hex[hexB].getOwningCountry()) {
				ret = false;
			}
		}
		return ret;
	}
	
	public boolean isPlayerTurn() {
		if(whosTurn()==playerSide())
			return true;
		else
			return false;
	}
	public int whosTurn() {
		return gameState.whosTurn();
	}
	public int getCapitalHex(int country) {
		return this.country[country].activeCapital();
	}
	public Country countryInCharge(Country countr) {
		int side = countr.getSide();
		Country ret;
		if(countr.isMajorCountry()) {
			ret = countr;
		}
		else if(side==100 && countr.getAtWar()) {
			if(country[0].getAtWar())
				ret = country[0];
			else
				ret = country[1];	
		}
		else if(side==200 && countr.getAtWar()) {
			if(country[2].getAtWar())
				ret = country[2];
			else if(country[4].getAtWar())
				ret = country[4];
			else if(country[3].getAtWar())
				ret = country[3];
			else
				ret = country[5];
		}
		else
			ret = countr;
		return ret;
	}
	public Country factionLeader(int faction) {
		// Returns null when no candidate for the faction is at war.
		Country ret = null;
		if(faction==100) {
			if(country[0].getAtWar())
				ret = country[0];
			else if(country[1].getAtWar())
				ret = country[1];			
		}
		else if(faction==200) {
			if(country[2].getAtWar())
				ret = country[2];
			else if(country[4].getAtWar())
				ret = country[4];
			else if(country[3].getAtWar())
				ret = country[3];		
		}
		else if(faction==5 && country[5].getAtWar())
			ret = country[5];
		return ret;
	}	
	private void addPP() {
		// remember lastPP
		for(int i=0;i<country.length;i++) {
			// Last PP is stored before anything is added, so it keeps the value from before this
			// turn's income.
			if(country[i].getSide()==whosTurn() && !country[i].isConquered())
				country[i].storeLastPP();
		}
		// pResources PP
		pResourcesPP(); 
		// OffMap PP
		offMapPP();
	}
	private void pResourcesPP() {
		for(int i=0;i<hex.length;i++) {
			Hex h = hex[i];
			if(h.hasPResource()) {
				Country c = country[h.getOwningCountry()];
				if(c.getSide()==whosTurn() && !c.isConquered()) {
					double pp = h.getPP(this);
					double productionFactor = industrialEffort(c.getCountryIndex());
					c.addPP(productionFactor*pp);
				}
			}
		}
	}
	public void addOil() {
		// Remember last Oil
		for(int i=0;i<country.length;i++) {
			if(country[i].getSide()==whosTurn() && !country[i].isConquered())
				country[i].storeLastOil();
		}
		// PResources Oil
		pResourcesOil();
		// OffMap Oil
		offMapOil();	
	}
	private void pResourcesOil() {
		for(int i=0;i<hex.length;i++) {
			Hex h = hex[i];
			Country c = country[h.getOwningCountry()];
			// Unlike PP, this loop does not require a resource on the hex and tests getAtWar
			// instead of isConquered.
			if(c.getSide()==whosTurn() && c.getAtWar()) {
				double oil = h.getOil(this);
				double productionFactor = industrialEffort(c.getCountryIndex()); 
				c.changeOil(productionFactor*oil);
			}
		}
	}
	private void offMapOil() {
		for(int i=0;i<country.length;i++) {
			Country c = country[i];
			double productionFactor = industrialEffort(c.getCountryIndex());
			double oil = c.getOffMapOil();
			if(c.getSide()==whosTurn() && c.getAtWar())
				c.changeOil(productionFactor*oil);
		}
	}
	public double getOil(int faction) {
		double oil = 0;
		for(int i=0;i<country.length;i++)
			if(country[i].getFaction()==faction)
				oil += country[i].ownOil();
		return oil;
	}
	private void partisansProcedure() {
		for(int i=0;i<hex.length;i++) {
			if(hex[i] instanceof LandHex) { // only land hexes
				// A partisan can appear only on an empty land hex with no resource that isn't
				// owned by the side whose turn it is. The hex must also be held by the side
				// opposite its core owner, both owners must be at war, and the core owner must
				// still have a primary capital.
				if(hex[i].getUnit()==null && hex[i].getPResource()==null && owningSide(i)!=whosTurn() 
					&& owningSide(i)==oppositeSide(coreOwningSide(i)) && country[hex[i].getCoreOwningCountry()].getAtWar() 
					&& country[hex[i].getOwningCountry()].getAtWar() && country[hex[i].getCoreOwningCountry()].getPrimaryCapital()!=-1) {
					// This is 4 in 10000 on clear terrain and 24 in 10000 elsewhere, given that
					// rand returns 1..10000.
					int chance = 4;
					if(!(hex[i].getTerrain() instanceof Clear))
						chance *= 6;
					int rnd = XRandAndCalc.rand(10000);
					if(rnd<=chance) {
						Country partisanCountry = country[hex[i].getCoreOwningCountry()];
						double rnd2 = Math.random();
						if(rnd2<0.7) { // create Garrison
							createAndPlaceUnit(new Garrison(partisanCountry),partisanCountry.getCountryIndex(),getColumn(i),getRow(i));
						}
						else { // create regular corps
							createAndPlaceUnit(new Corps(partisanCountry),partisanCountry.getCountryIndex(),getColumn(i),getRow(i));
						}
						warWindow.getMapCanvas().setMapViewPosition(hex[i],false);
						delay(1000);
						warWindow.showInfoDialog(Global.createLanguageMessage(134, new String[] {partisanCountry.getName()}));
					}
				}
			}
		}
	}
	private void convoysProcedure() {
		fowProcedure();
		if(!country[4].isConquered()) {
			warWindow.disableButtons();
			warWindow.getMapCanvas().setAutomaticMoving(true);
			warWindow.showWarMap();
			warWindow.getButtonPanel2().selectTab(0);
			warWindow.requestFocus();
			warWindow.showInfoDialog(Global.createLanguageMessage(116, new String[]{}));
			moveConvoys();
	
			// The turn is halved before the modulo. With an interval of 3, turns 0, 1, 6 and 7
			// create convoys.
			if(gameState.getTurn()/2%Global.ALLIED_TURNS_BETWEEN_CONVOYS==0) { 
				createAndDeployConvoys(true);
			}			
		}
	}
	public void setConvoyDestination(int unitHex,int dest,boolean hereFirst) {
		Unit u = hex[unitHex].getUnit();
		u.setDestinationHex(hex[dest]);

		// Only the originating call in game mode 3000 sends the change to the opponent.
		if(hereFirst && hereFirst && getGameMode()==3000) {
			String s = "x "+unitHex+" "+dest+" ";
			sendDataToOpponent(s);
		}		
	}
	private void moveConvoys() {
		warWindow.getMapCanvas().setAutomaticMoving(true);
		for(int i=0;i<country.length;i++) {
			if(!country[i].isConquered()) {
				Vector<Unit> units = country[i].getUnits();
				for(int j=0;j<units.size();j++) {
					Unit u = units.get(j);
					if(u instanceof Convoy) {
						int unitHex = getHexIndex(u.getOnHex());
						// decide convoy destination
						if(u.getCountry()==country[2]) {
							int destination = updateConvoyDestination();
							if(destination != -1) {
								setConvoyDestination(unitHex,destination,true);
							}	
						}
						else if(u.getCountry()==country[5]) { 
							// moving towards north port
							setConvoyDestination(unitHex, northernmostPort(), true);		
						}
						
						Hex moveToHex = decideWhereToMove(unitHex,getHexIndex(u.getDestinationHex())); 
						if(moveToHex != null) {
							Vector<Integer> route = new Vector<>(10,5);
							calcGroundUnitRoute2(route, unitHex, getHexIndex(moveToHex), u.getMaxMovement(), u.getCountryIndex());
							moveUnit(route,true,false,true);
						}
					}				
				}
			}
		}
		warWindow.getMapCanvas().setAutomaticMoving(false);
	}
	private double convoyFactor() {
		// Average of the two industrial efforts. For example, 0.8 and 1.0 give 0.9.
		double factor = (1.0*industrialEffort(2)+industrialEffort(4))/2.0;
		return factor;
	}
	private void createAndDeployConvoys(boolean hereFirst) {
		// No convoys are created unless country[4] is controlled by side 200. Each of the three
		// convoys draws its own strength.
		if(country[4].controlledBySide()==200) {
			Vector<Integer> deployHexes = new Vector<>(30,10);
			Convoy northConvoy = null;
			int convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.NORTH_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0) {
				// The north convoy goes to country[2] only while country[5] is not at war.
				// Otherwise it goes to country[5] if side 200 controls it.
				if(!country[5].getAtWar() && country[2].controlledBySide()==200) {
					northConvoy = new Convoy(country[2], convoyStrength);				
					calcNorthConvoyDeployHexes(deployHexes);
					deployConvoy(northConvoy, deployHexes,hereFirst);
				}
				else if(country[5].controlledBySide()==200) {
					northConvoy = new Convoy(country[5], convoyStrength);
					calcNorthConvoyDeployHexes(deployHexes);
					deployConvoy(northConvoy, deployHexes,hereFirst);
				}
			}
			// Mid convoy
			convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.MID_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0 && country[2].controlledBySide()==200) {
				deployHexes.removeAllElements();
				Convoy midConvoy = new Convoy(country[2],convoyStrength);
				calcMidConvoyDeployHexes(deployHexes);
				deployConvoy(midConvoy, deployHexes, hereFirst);
			}
			// South convoy
			convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.SOUTH_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0 && country[2].controlledBySide()==200) {
				deployHexes.removeAllElements();
				Convoy southConvoy = new Convoy(country[2],convoyStrength);
				calcSouthConvoyDeployHexes(deployHexes);
				deployConvoy(southConvoy, deployHexes,hereFirst);
			}			
		}
	}
	private int convoyStrength(int strength) {
		int ret = strength;
		// Strengths from 1 to 10 are doubled or wiped out at even odds until they reach 11 or drop
		// to 0. For example, 3 survives only via 3→6→12, a 1-in-4 chance. Values of 0, below 0, or
		// 11 and up are returned unchanged.
		while(ret<11 && ret>0) {
			double rnd = Math.random();
			if(rnd<0.5)
				ret *= 2;
			else
				ret = 0;
		}
		return ret;
	}
	public void centerOnCapital(Country c) {
		if(c.activeCapital()!=-1)
			warWindow.getMapCanvas().setMapViewPosition(hex[c.activeCapital()],false);
	}
	private void calcNorthConvoyDeployHexes(Vector<Integer> deployHexes) {
		for(int i=0;i<6;i++) {
			int column = 0;
			// Scans each of rows 0–5 eastward from column 0 to the first sea hex without a unit.
			while(hex[getHex(column, i)] instanceof LandHex || hex[getHex(column, i)].getUnit()!=null) {
				column++;
			}
			deployHexes.add(new Integer(getHex(column, i)));
		}
	}
	private void calcMidConvoyDeployHexes(Vector<Integer> deployHexes) {
		// Uses seven rows starting at the row of country[4]'s active capital.
		int usCapitalRow = getRow(country[4].activeCapital());
		for(int i=usCapitalRow;i<usCapitalRow+7;i++) {
			int column = 0;
			while(hex[getHex(column, i)] instanceof LandHex || hex[getHex(column, i)].getUnit()!=null) {
				column++;
			}
			deployHexes.add(new Integer(getHex(column, i)));
		}
	}
	private void calcSouthConvoyDeployHexes(Vector<Integer> deployHexes) {
		for(int column=1;column<12;column++) {
			int row = 71;
			// For columns 1–11, scans northward from row 71 to the first empty sea hex.
			while(hex[getHex(column, row)] instanceof LandHex || hex[getHex(column, row)].getUnit()!=null) {
				row--;
			}
			deployHexes.add(new Integer(getHex(column, row)));
		}		
	}
	private void deployConvoy(Convoy convoy,Vector<Integer> hexIndexes,boolean hereFirst) {
		if(hexIndexes.size()>0) {
			// XRandAndCalc.rand(n) has to return 1..n here, since one is subtracted to get a
			// zero-based index. A 0 would give index -1 and throw.
			int rand = XRandAndCalc.rand(hexIndexes.size()) - 1;
			int deployHex = hexIndexes.get(rand).intValue();
			convoy.getCountry().boughtUnit(convoy);
			int unit = convoy.getCountry().deployUnit(convoy,deployHex);
			
			// In mode 3000 the purchase message "p" is sent before the placement message "y".
			if(hereFirst && getGameMode()==3000) {
				String s = "p "+convoy.getCountryIndex()+" "+99+" "+-1+" "+convoy.getStrength()+" "+
				getHexIndex(convoy.getDestinationHex())+" ";
				sendDataToOpponent(s);
			}
			
			if(hereFirst && getGameMode()==3000) {
				String s = "y "+deployHex+" "+convoy.getCountryIndex()+" "+unit+" ";
				sendDataToOpponent(s);
			}
		}
	}
	public Country owningCountry(int hex) {
		return country[this.hex[hex].getOwningCountry()];
	}	
	public int owningSide(int hex) {
		return country[this.hex[hex].getOwningCountry()].getSide();
	}
	public int coreOwningSide(int hex) {
		return country[this.hex[hex].getCoreOwningCountry()].getSide();
	}
	public boolean hasFriendlyActiveSeaPort(int hex,int side) {
		if(owningSide(hex)==side) {
			if(this.hex[hex].getAttachedPort()!=null) { // has friendly active SeaPort
				if(country[this.hex[hex].getOwningCountry()].activeFriendly(side)) {
					return true;				    
				}
			}
		}
		return false;
	}
	public int closestFriendlyActiveSeaPort(int hex,Unit friend) {
		int bestPort = -1;
		for(int i=0;i<this.hex.length;i++) {
			Hex tmp = this.hex[i];
			if(hasFriendlyActiveSeaPort(i,friend.getSide())) {// has friendly active SeaPort
				int portHex = getHexIndex(tmp.getAttachedPort());
				if(bestPort==-1)
					bestPort = portHex;
				else if(shortestPath(hex,i)<shortestPath(hex,bestPort)) {
					bestPort = portHex;
				}
			}
		}	
		return bestPort;
	}
	public int northernmostPort() {
		int bestPort = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getPResource() instanceof SeaPort) {
				// Ties on row keep the first hex found. Returns -1 when there is no sea port.
				if(bestPort==-1) {
					bestPort = i;
				}	
				else if(getRow(i)<getRow(bestPort)) {
					bestPort = i;
				}
			}
		}
		return bestPort;			
	}
	public int updateConvoyDestination() {
		int destination = -1;
		// If 4776 is held by country 2, the first held hex in the list wins, otherwise 4776
		// itself. If 4776 is not held, 822 is tried first. Returns -1 when none is held, and the
		// caller then keeps the old destination.
		if(hex[4776].getOwningCountry()==2) {
			if(hex[4618].getOwningCountry()==2) {
				destination = 4618;
			}
			else if(hex[4262].getOwningCountry()==2) {
				destination = 4262;
			}
			else if(hex[4624].getOwningCountry()==2) {
				destination = 4624;
			}
			else if(hex[4340].getOwningCountry()==2) {
				destination = 4340;
			}
			else if(hex[4201].getOwningCountry()==2) {
				destination = 4201;	
			}
			else {
				destination = 4776;
			}
		}
		else if(hex[822].getOwningCountry()==2) {
			destination = 822;
		}
		else if(hex[4618].getOwningCountry()==2) {
			destination = 4618;
		}
		else if(hex[4262].getOwningCountry()==2) {
			destination = 4262;
		}
		else if(hex[4624].getOwningCountry()==2) {
			destination = 4624;
		}
		else if(hex[4340].getOwningCountry()==2) {
			destination = 4340;
		}
		else if(hex[4201].getOwningCountry()==2) {
			destination = 4201;	
		}
		return destination;
	}
	public int westernmostPort(int country,boolean primaryContinentOnly) {
		Country c = this.country[country];
		int bestPort = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getCoreOwningCountry()==country && tmp.getOwningCountry()==country && tmp.getPResource()!=null
				&& tmp.getAttachedPort()!=null && (!primaryContinentOnly || tmp.getContinent()==hex[c.getPrimaryCapital()].getContinent())) {
				int portHex = getHexIndex(tmp.getAttachedPort());
				if(bestPort==-1)
					bestPort = portHex;
				else if(getColumn(i)<getColumn(bestPort)) {
					bestPort = portHex;
				}
			}
		}	
		return bestPort;
	}
	public boolean isMainland(int hex) {
		if(insideMap(hex) && this.hex[hex].getContinent()==this.hex[country[0].getPrimaryCapital()].getContinent())
			return true;
		else
			return false;
	}
	public boolean inAfrica(int hex) {
		if(isMainland(hex)) {
			int nextHex = hex;
			// Walks north while the next hex is mainland or has continent -1. The result is true
			// only if the first hex beyond that belongs to mediterraneanOceanIndex().
			while(insideMap(getNorthHex(nextHex)) && (isMainland(getNorthHex(nextHex)) || this.hex[getNorthHex(nextHex)].getContinent() == -1)) {
				nextHex = getNorthHex(nextHex);
			}
			if(insideMap(getNorthHex(nextHex)) && this.hex[getNorthHex(nextHex)].getContinent()==mediterraneanOceanIndex())
				return true;
		}
		return false;
	}	
	public GregorianCalendar getEndDate() {
		return endDate;
	}
	public int portOwner(PResource port) {
		for(int i=0;i<hex.length;i++) {
			// The owner of the first hex attached to the port, or -1 if no hex is attached.
			if(hex[i].getAttachedPort()!=null && hex[i].getAttachedPort().getPResource()==port)
				return hex[i].getOwningCountry();
		}
		return -1;
	}
	public boolean friendlyPort(int hex,int side) {
		PResource pr = this.hex[hex].getPResource();
		if(pr instanceof SeaPort) {
			int portOwner = portOwner(pr);
			if(portOwner!=-1 && side==getCountry(portOwner).getSide())
				return true;
		}
		return false;
	}
	public boolean insideEnemyPort(Unit u) {
		if(u.getOnHex()!=null && u.getOnHex().getPResource() instanceof SeaPort && !friendlyPort(getHexIndex(u.getOnHex()), u.getSide())) {
			return true;	
		}
		return false;
	}
	public int portSaidCity() {
		return easternMostPortCity(31);
	}
	public int easternMostPortCity(int country) {
		int bestCity = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getCoreOwningCountry()==country && tmp.getPResource()!=null
				&& tmp.getAttachedPort()!=null) {
				if(bestCity==-1)
					bestCity = i;
				else if(getColumn(i) > getColumn(bestCity)) {
					bestCity = i;
				}
			}
		}	
		return bestCity;			
	}		
	public Hex decideConvoyTargetForSubs(int subSide) {
		Hex ret = null;
		int friendlySubs = 0;
		int enemyShips = 0;
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()==subSide) {
				friendlySubs += country[i].numSubs();
			}
		}
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()!=subSide) {
				enemyShips += country[i].numShips();
			}
		}
		// Requires more than 2 subs and at least 30% of the enemy ship count.
		if(friendlySubs>=0.3*enemyShips && friendlySubs>2) {
			double bestScore = 0.0;
			for(int i=0;i<hexLength();i++) {
				Unit u = hex[i].getUnit();
				double score = 0.0;
				if(u!=null && u.getCountry().getAtWar() && u.getSide()!=subSide && u instanceof Convoy) {
					// For example, ratio 1.5, column 40 and roll 60 give 150 − 40 + 60 − 100 = 70.
					// Only positive scores can win, so null is returned when none is above 0.
					score = 100.0*militaryAdvantageRatioOverHex(subSide, i)-getColumn(i)+XRandAndCalc.rand(100)-100.0;
				}
				if(score>bestScore) {
					bestScore = score;
					ret = hex[i];
				}
			}
		}
		return ret;
	}
	public Hex decideConvoyTargetForEscort(int shipSide,Unit friendlyUnit) {
		Hex ret = null;
		int friendlyShips = 0;
		int enemySubs = 0;
		int friendlyUnitHex = getHexIndex(friendlyUnit.getOnHex());
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()==shipSide) {
				friendlyShips += country[i].numShips();
			}
		}
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()!=shipSide) {
				enemySubs += country[i].numSubs();
			}
		}
		// Escort scoring only considers convoys in the same nearest ocean as the escorting unit.
		// Destroyers get +20 and other ships −20. As with subs, only a positive score is chosen.
		if(friendlyShips>=enemySubs) {
			int bestScore = 0;
			for(int i=0;i<hexLength();i++) {
				Unit u = hex[i].getUnit();
				int score = 0;
				if(u!=null && u.getCountry().getAtWar() && u.getSide()==shipSide && u instanceof Convoy
					&& nearestOceanIndex(i)==nearestOceanIndex(friendlyUnitHex)) {
					score = 8*militaryInfluenceOverHex(oppositeSide(shipSide), i)+
							getColumn(i)-getColumn(friendlyUnitHex)-80*numberUnitsChasing(i,shipSide)+
							XRandAndCalc.rand(100+getStrategicAggression(shipSide))+
							u.getStrength()-280;
					if(friendlyUnit instanceof Destroyer)
						score += 20;
					else
						score -= 20;
				}
				if(score>bestScore) {
					bestScore = score;
					ret = hex[i];
				}
			}
		}
		return ret;
	}
	public int centerOfMap() {
		int column = 75, row = 36;
		return getHex(column, row);
	}						
}
