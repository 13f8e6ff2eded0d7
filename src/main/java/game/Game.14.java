package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.Mine;
import game.p_resource.OilField;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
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
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Transport;
import game.unit.Unit;
import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	//*******************************************************
    //  *** MAP STUFF ***
	//*******************************************************
   
    String modName = "ww2";
    private FileReader fileReader;
    private BufferedReader inFile = null;
    private StringTokenizer stringTokenizer;
    
	GameState gameState = new GameState();
	Country country[];
    Hex hex[];
    GregorianCalendar calendar;

	
//***************************************************************
// **************             MAP              ******************
//***************************************************************
    
    public void loadBaseMap() throws IOException {
    	fileReader = new FileReader(Global.getScenarioPath() + modName + ".map");
    	inFile = new BufferedReader(fileReader);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());

    		Polygon p = hex[i].getPolygon();
    		// Line layout: token 0 type name, 1 owner, 2-7 borders and 8-13 rivers (n, ne, se, s,
    		// sw, nw), 14 resource code, 15 terrain code, 16 production. Exactly hex.length lines
    		// are read, and each hex must already hold its polygon.
    		if (tmp.get(0).toString().endsWith("WaterHex")) {
    			hex[i] = new WaterHex(p, null);
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			// Codes 7 and 8 replace the fresh WaterHex, so such a hex never gets a port.
    			if(tmp2==5)
    				hex[i].buildPort();
    			else if (tmp2==7)
       				hex[i]=new LoopHex(hex[i].getPolygon());
    			else if (tmp2==8)
       				hex[i]=new LoopHex2(hex[i].getPolygon());
       				
    		}
    		else {
    			hex[i] = new LandHex(p);
    			hex[i].setOwningCountry(Integer.parseInt(tmp.get(1).toString()));
    			// set borders
    			boolean n = false, ne = false, se = false, s = false, sw = false, nw = false;
    			if(Integer.parseInt(tmp.get(2).toString()) == 1)
    				n = true;
    			if(ne = (Integer.parseInt(tmp.get(3).toString()) == 1))
    				ne = true;
    			if(se = (Integer.parseInt(tmp.get(4).toString()) == 1))
    				se = true;
    			if(s = (Integer.parseInt(tmp.get(5).toString()) == 1))
    				s = true;
    			if(sw = (Integer.parseInt(tmp.get(6).toString()) == 1))
    				sw = true;
    			if(nw = (Integer.parseInt(tmp.get(7).toString()) == 1))
    				nw = true;
    			
    			((LandHex)hex[i]).setBorders(n, ne, se, s, sw, nw);
    			
    			// set rivers
    			if (Integer.parseInt(tmp.get(8).toString()) == 1)
    				n = true;
    			else
    				n = false;
    			// The river flags reuse the border variables, which still hold border values, so
    			// each one must be set both ways. The assignment in the condition already stores
    			// the flag; the branches only repeat it.
    			if (ne = (Integer.parseInt(tmp.get(9).toString()) == 1))
    				ne = true;
    			else
    				ne = false;
    			if (se = (Integer.parseInt(tmp.get(10).toString()) == 1))
    				se = true;
    			else
    				se = false;
    			if (s = (Integer.parseInt(tmp.get(11).toString()) == 1))
    				s = true;
    			else
    				s = false;
    			if (sw = (Integer.parseInt(tmp.get(12).toString()) == 1))
    				sw = true;
    			else
    				sw = false;
    			if (nw = (Integer.parseInt(tmp.get(13).toString()) == 1))
    				nw = true;
    			else
    				nw = false;
    			((LandHex) hex[i]).setRivers(n, ne, se, s, sw, nw);
    			
    			// set p-resource
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			if(tmp2==1) {
    				hex[i].buildCapital();
    			} else if(tmp2==2) {
    				hex[i].buildCity();
    			} else if(tmp2==3) {
    				hex[i].buildOilField();
    			} else if(tmp2==4) {
    				hex[i].buildMine();
    			} else if(tmp2==6) {
    				hex[i].buildFortress();
    			}
    			
    			// set terrain
    			int tmp3 = Integer.parseInt(tmp.get(15).toString());
    			if(tmp3 == 1) {
    				hex[i].growMountain();
    			} else if(tmp3 == 2) {
    				hex[i].growSwamp();
    			} else if(tmp3 == 3) {
    				hex[i].growForest();
    			} else if(tmp3 == 4) {
    				hex[i].growRough();
    			} else if(tmp3 == 5) {
    				hex[i].growDesert();
    			} else if(tmp3 == 6) {
    				hex[i].growDune();
    			}
    		}
    		
    		// set production value of hex
    		String sss = tmp.get(16).toString();
    		int is = Integer.parseInt(sss);
    		// Production is kept only where a resource was built; on other hexes the value is
    		// parsed and dropped.
    		if(hex[i].getPResource()!=null) {
    			hex[i].getPResource().setMaxProduction(is);
    		}
    	}
    	inFile.close();
    	try {
    		// A missing or unreadable city-name file is ignored; the map stays loaded without
    		// names.
    		loadCityNames(modName + "_city_" + Global.getLanguageString() + ".txt");
    	} catch(Exception e) { }
    }
    
    /*
     * LOAD CITY NAMES
     * Try to load a city-name file and set the name of each listed hex.
     */
    public void loadCityNames(String nam) throws IOException {
    	String path = Global.getDataPath() + nam;
    	FileInputStream fis = new FileInputStream(path);
    	InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
    	inFile = new BufferedReader(isr);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		String s = tmp.get(0);
    		// Only the first line may start with a byte order mark. If its first token is not a
    		// number, one leading character is dropped.
    		if(i==0) {
    			try {
    				Integer.parseInt(s);
    			} catch (Exception e) {
    				/* Start of file includes a Byte Order Mark, 0xEF, 0xBB, 0xBF in UTF8,
    			 * which need to be removed. Assuming that the first character after
    			 * it is the reference number */
    				s = new String(s.substring(1, s.length()));
    			}
    		}
    		// This local shadows the hex field, hence this.hex below.
    		int hex = Integer.parseInt(new String(s.substring(0, s.length())));
    		String cityName="";
    		for(int j=1; j<tmp.size(); j++) {
    			if(j>1)
    				cityName+=" ";
    			cityName+=tmp.get(j).toString();
    		}
    		// delete the quotation marks at start and end.
    		cityName = new String(cityName.substring(1, cityName.length()-1));
    		if(Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1)
    			this.hex[hex].setHexName("z-z-z");
    		else
    			this.hex[hex].setHexName(cityName);
    	}
    	inFile.close();
    }
    
    /*
     * LOAD SCENARIO MAP
     * This builds the main game map
     */
    public void loadScenarioMap(String scenario) throws IOException {
    	fileReader = new FileReader(scenario);
    	inFile = new BufferedReader(fileReader);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());

    		if (tmp.get(0).toString().endsWith("WaterHex")) {
    			if(hex[i].getPResource() instanceof SeaPort)
    				hex[i].setOwningCountry(26);
    		}
    		else {
    			// This pass expects loadBaseMap to have run, since it casts land hexes to LandHex
    			// and reads resources built there. Token layout is the same as the base map.
    			hex[i].setOwningCountry(Integer.parseInt(tmp.get(1).toString()));
    			// set borders
    			boolean n = false, ne = false, se = false, s = false, sw = false, nw = false;
    			if(Integer.parseInt(tmp.get(2).toString()) == 1)
    				n = true;
    			if(ne = (Integer.parseInt(tmp.get(3).toString()) == 1))
    				ne = true;
    			if(se = (Integer.parseInt(tmp.get(4).toString()) == 1))
    				se = true;
    			if(s = (Integer.parseInt(tmp.get(5).toString()) == 1))
    				s = true;
    			if(sw = (Integer.parseInt(tmp.get(6).toString()) == 1))
    				sw = true;
    			if(nw = (Integer.parseInt(tmp.get(7).toString()) == 1))
    				nw = true;
    			
    			((LandHex)hex[i]).setBorders(n, ne, se, s, sw, nw);
    			
    			// set rivers
    			if (Integer.parseInt(tmp.get(8).toString()) == 1)
    				n = true;
    			else
    				n = false;
    			if (ne = (Integer.parseInt(tmp.get(9).toString()) == 1))
    				ne = true;
    			else
    				ne = false;
    			if (se = (Integer.parseInt(tmp.get(10).toString()) == 1))
    				se = true;
    			else
    				se = false;
    			if (s = (Integer.parseInt(tmp.get(11).toString()) == 1))
    				s = true;
    			else
    				s = false;
    			if (sw = (Integer.parseInt(tmp.get(12).toString()) == 1))
    				sw = true;
    			else
    				sw = false;
    			if (nw = (Integer.parseInt(tmp.get(13).toString()) == 1))
    				nw = true;
    			else
    				nw = false;
    			((LandHex) hex[i]).setRivers(n, ne, se, s, sw, nw);
    			
    			// set p-resource
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			// Only fortresses are taken from the scenario: code 6 builds one and any other
    			// code razes it. Cities, mines and other resources stay as the base map set them.
    			if(tmp2==6) {
    				hex[i].buildFortress();
    			} else {
    				hex[i].razeFortress();
    			}
    		}
    	}
    	// unit placement, starting date, and country information
    	try {
    		// Unit block: exactly hex.length lines of hex index, country, unit type and a name
    		// with underscores for spaces. Country -1 places nothing.
    		for (int i = 0; i < hex.length; i++) {
        		Vector<String> tmp = new Vector<String>(1, 1);
    			stringTokenizer = new StringTokenizer(inFile.readLine());
    			while (stringTokenizer.hasMoreTokens())
    				tmp.add(stringTokenizer.nextToken());
    			int hex = Integer.parseInt(tmp.get(0).toString());
    			int countryIndex = Integer.parseInt(tmp.get(1).toString());
    			int unitType = Integer.parseInt(tmp.get(2).toString());
    			String individualName = tmp.get(3).toString().replaceAll("_", " ");
    			if (countryIndex != -1) {
    				int column = getColumn(hex);
    				int row = getRow(hex);
    				Unit u = createUnit(countryIndex, unitType, 0, 10);
    				if (this.editorNames())
    					u.setIndividualName(individualName);
    				createAndStoreUnit( u, countryIndex,
    						column, row);
    			}
    		}
    		Vector<String> tmp = new Vector<String>(10, 10);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		int year = Integer.parseInt(tmp.get(0).toString());
    		int month = Integer.parseInt(tmp.get(1).toString());
    		int date = Integer.parseInt(tmp.get(2).toString());
    		// GregorianCalendar months count from 0, so a month token of 0 is January.
    		calendar = new GregorianCalendar(year, month, date);
    		
    		tmp.removeAllElements();
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		gameState.setTurn(Integer.parseInt(tmp.get(0).toString()));
    			
    			for (int i = 0; i < country.length; i++) {
    				tmp = new Vector<String>(10, 10);
    				stringTokenizer = new StringTokenizer(inFile.readLine());
    				while (stringTokenizer.hasMoreTokens())
    					tmp.add(stringTokenizer.nextToken());
    				// One line per country, in array order: tokens 0-7 country data, 8-22 tech
    				// levels, 23-27 flags, 28-30 entry date.
    				CountryData cd = new CountryData(country[i].getName(), Integer.parseInt(tmp.get(0).toString()),
    						Integer.parseInt(tmp.get(1).toString()), Integer.parseInt(tmp.get(2).toString()),
    						Integer.parseInt(tmp.get(3).toString()), Integer.parseInt(tmp.get(4).toString()),
    						Integer.parseInt(tmp.get(5).toString()), Integer.parseInt(tmp.get(6).toString()),
    						Integer.parseInt(tmp.get(7).toString()));
    				country[i].setCountryData(cd);
    				
    				Research r = country[i].getResearch();
    				r.setTechLevels(Integer.parseInt(tmp.get(8).toString()),
    						Integer.parseInt(tmp.get(9).toString()),
    						Integer.parseInt(tmp.get(10).toString()),
    						Integer.parseInt(tmp.get(11).toString()),
    						Integer.parseInt(tmp.get(12).toString()),
    						Integer.parseInt(tmp.get(13).toString()),
    						Integer.parseInt(tmp.get(14).toString()),
    						Integer.parseInt(tmp.get(15).toString()),
    						Integer.parseInt(tmp.get(16).toString()),
    						Integer.parseInt(tmp.get(17).toString()),
    						Integer.parseInt(tmp.get(18).toString()),
    						Integer.parseInt(tmp.get(19).toString()),
    						Integer.parseInt(tmp.get(20).toString()),
    						Integer.parseInt(tmp.get(21).toString()),
    						Integer.parseInt(tmp.get(22).toString()));
    				Country c = country[i];
    				// Boolean.valueOf gives true only for "true" in any case; any other token
    				// reads as false.
    				c.setAtWar(Boolean.valueOf(tmp.get(23).toString()));
    				c.setConquered(Boolean.valueOf(tmp.get(24).toString()));
    				c.setSide(Integer.parseInt(tmp.get(25).toString()));
    				c.setMajorNation(Boolean.valueOf(tmp.get(26).toString()));
    				c.setDOWable(Boolean.valueOf(tmp.get(27).toString()));
    				c.setEntryDate(Integer.parseInt(tmp.get(28).toString()),
    						Integer.parseInt(tmp.get(29).toString()),
    						Integer.parseInt(tmp.get(30).toString()));
    				// Starting units are deployed only after this country's data, research and
    				// flags are set.
    				c.deployStartingUnits();
    			}

    	} catch(Exception e) {
    		// Any bad or missing line from here on ends the process with status 55, and the file
    		// is left open.
    		System.exit(55);
    	}
    	inFile.close();
    }

    /*
     * allUnitTypes(c)
     * return one instance of every unit type for country c
     */
    public Vector<Unit> allUnitTypes(Country c) {
        // Returns new instances on every call. The Transport carries its own new Corps.
        Vector<Unit> v = new Vector<Unit>(15, 5);
        v.add(new Garrison(c));
        v.add(new Corps(c));
        v.add(new MotorisedCorps(c));
        v.add(new Armour(c));
        v.add(new Fighter(c));
        v.add(new TacticalBomber(c));
        v.add(new StrategicBomber(c));
        v.add(new Sub(c));
        v.add(new Destroyer(c));
        v.add(new Battleship(c));
        v.add(new Carrier(c));
        v.add(new Transport(c, new Corps(c)));
        v.add(new Convoy(c, 100));
        return v;
    }
    
    /*
     * allResourceTypes(c)
     * return the different types of resources
     */
    public Vector<PResource> allResourceTypes(Country c) {
        // The country argument is not used.
        Vector<PResource> v = new Vector<PResource>(15, 5);
		v.add(new City());
		v.add(new Capital());
		v.add(new SeaPort());
		v.add(new Fortress());
        v.add(new OilField());
        v.add(new Mine());
        return v;
    }

	public String getMonthName(int i) {
		String s = "";
		switch(i) {
		case 0: s = Global.getMessage(333); break;
		case 1: s = Global.getMessage(334); break;
		case 2: s = Global.getMessage(335); break;
		case 3: s = Global.getMessage(336); break;
		case 4: s = Global.getMessage(337); break;
		case 5: s = Global.getMessage(338); break;
		case 6: s = Global.getMessage(339); break;
		case 7: s = Global.getMessage(340); break;
		case 8: s = Global.getMessage(341); break;
		case 9: s = Global.getMessage(342); break;
		case 10: s = Global.getMessage(343); break;
		case 11: s = Global.getMessage(344); break;
		// Months run 0-11 as in GregorianCalendar; any other value gets the same name as 11.
		default: s = Global.getMessage(344); break;
		}
		return s;
	}

	/**
	 * Uses hex highlighting as scratch space and clears all highlights afterwards, so any
	 * highlight shown before the call is lost.
	 */
	public boolean canDeploy(Unit u) {
		boolean k = false;
		highlightDeployHexes(u.getCountry().getCountryIndex(), u);
		for(int i=0; i<hex.length; i++) {
			if(hex[i].getHighlighted())
				k = true;
		}
		deHighlightdeTargetAll();
		return k;
	}
	public void highlightDeployHexes(int country, Unit u) {
		// Naval units go to an empty deploy port at full supply.
		if (u instanceof NavalUnit) {
			for(int i=0; i<this.country[country].deployPorts.size(); i++) {
				Hex h = this.country[country].getDeployPort(i);
				if (h.getUnit() == null && h.getSupply() == Global.MAX_SUPPLY)
					h.setHighlighted(true);
			}
		}
		else if(u instanceof Commander) {
			// deploy commander to a hex that contains his country's units
			for (int i = 0; i < hex.length; i++) {
				Hex h = hex[i];
				Unit unit2 = h.getUnit();
				if (unit2 != null && !unit2.getHasMoved()) {
					// A commander joins an unmoved ground unit of his own country on land that has
					// no commander yet.
					if (unit2.getCommander() == null && u.getCountry() == unit2.getCountry() && h instanceof LandHex && unit2 instanceof GroundUnit) {
						hex[i].setHighlighted(true);
					}
				}
			}
		}
		else {
			// Other units deploy next to a capital the country still owns at full supply, or next
			// to a deploy hex whose resource has not yet deployed this turn. -1 means no capital.
			int hex = this.country[country].getPrimaryCapital();
			if (hex != -1 && this.hex[hex].getOwningCountry() == country && this.hex[hex].getSupply() == Global.MAX_SUPPLY)
				highlightDeployHexes2(country, hex);
			hex = this.country[country].getSecondaryCapital();
			if (hex != -1 && this.hex[hex].getOwningCountry() == country && this.hex[hex].getSupply() == Global.MAX_SUPPLY)
				highlightDeployHexes2(country, hex);
			for(int i=0; i<this.country[country].numDeployHexes(); i++) {
				Hex h = this.country[country].getDeployHex(i);
				// Every deploy hex must carry a resource, since getPResource() is used without a
				// null check.
				if (!h.getPResource().getHasDeployed() && h.getOwningCountry() == country && h.getSupply() == Global.MAX_SUPPLY)
					highlightDeployHexes2(country, getHexIndex(h));
			}
		}
	}
	/**
	 * Checks the centre hex and its six neighbours; each must lie inside the map, be land, be
	 * empty and be owned by the country.
	 */
	private void highlightDeployHexes2(int country, int currentHex) {
		if (insideMap(currentHex)) {
			Hex h = hex[currentHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		int nextHex = getNorthHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getNorthEastHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthEastHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthWestHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getNorthWestHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
	}
	
	/**
	 * Flags every owned City on the hex and its six neighbours as having deployed, which is what
	 * makes highlightDeployHexes skip them.
	 */
	public void markHasDeployed(int country, int hex) {
		if (insideMap(hex)) {
			Hex h = this.hex[hex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		int nextHex = getNorthHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getNorthEastHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthEastHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthWestHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getNorthWestHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
	}


	/*
	 * MARK CORE TERRITORY
	 * Each country should be able to deploy new units to their main territory when at war.
	 * Every owned land hex gets its current owner as core owning country.
	 */
    private void markCoreHexes() {
    	// Capitals are passed on before core owners are set; a capital of -1 is skipped.
    	for(int i=0; i<country.length; i++) {
    		if(country[i].getPrimaryCapital()!=-1)
    			markCoreHexesStoreDeployHexes(country[i].getPrimaryCapital());
    		if(country[i].getSecondaryCapital()!=-1)
    			markCoreHexesStoreDeployHexes(country[i].getSecondaryCapital());
    	}
    	for(int i=0; i<hex.length; i++) {
    		// Every owned land hex takes its current owner as core owner; unowned hexes (-1) and
    		// water keep theirs.
    		if(hex[i] instanceof LandHex && hex[i].getOwningCountry()!=-1) {
    			hex[i].setCoreOwningCountry(hex[i].getOwningCountry());
    		}
    	}
    }
    /* Core ports
     * For deployment of naval units
     */
    private void markCorePorts() {
    	for(int i=0; i<country.length; i++) {
    		for(int j=0; j<hex.length; j++) {
    			// Ownership is tested on the land hex, not on the port. Cost is countries times
    			// hexes.
    			if(hex[j].getAttachedPort()!=null && i==hex[j].getOwningCountry())
    				country[i].addDeployPort(hex[j].getAttachedPort());
    		}
    	}
    }
}
