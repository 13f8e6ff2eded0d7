package game.hex;

import game.Game;
import game.Global;
import game.p_resource.Fortress;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
import game.terrain.Clear;
import game.terrain.Terrain;
import game.unit.Unit;

import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/**This is the hex class is for areas on the game map.
 *All Hex classes must have methods to return name, terrain,
 *any special resource and situation on the map (owner, units).*/
public abstract class Hex implements Serializable{
	/**
	 * Changing this value makes previously serialized hexes unreadable.
	 */
	private static final long serialVersionUID = 88L;

	/**Battle state.*/
	int battleState = 0;
	/**Replay arrow state.*/
	boolean hasArrowN, hasArrowNE, hasArrowSE, hasArrowS, hasArrowSW, hasArrowNW;
	/**Duration of winter status of the hex.*/
	int winterDuration = 0;
	/**Hex names can be Stalingrad, Moskva etc.*/
	String hexName = "";
	/**True if this hex is currently highlighted or being dragged.*/
	boolean higlighted;
	/**True if this hex is targetted or dragged.*/
	boolean targetted;
	/**Fog of War status of this hex for the Allies.*/
	boolean alliesFOW;
	/**Fog of War status of this hex for the Axis.*/
	boolean axisFOW;
	/**Polygon with the shape of the hex.*/
	Polygon polygon;
	/**Terrain type of the hex, like Hills, Ocean etc.*/
	Terrain terrain;
	/**A default clear terrain.*/
	public static Clear clear = new Clear(false);
	/**Mines, oil fields, refineries, ports etc.*/
	PResource pResource;
	/**The port hex attached to this hex.*/
	Hex attachedPort;
	/**The political owner country identification number of this hex.*/
	int owningCountry = 0;
	/**The identification of the core owning country of this hex, -1 if none.*/
	int coreOwningCountry = -1;
	/**The continent identification number.*/
	int continent = -1;
	/**
	 * One unit per hex. Null means the hex is empty, as isEmpty checks.
	 */
	Unit unit = null;
	/**Can contain a unit temporarily. Becomes necessary when
	 * units are being moved or deployed from the hex.*/ 
	Unit tempUnit = null;
	/**Supply level of the hex.*/
	int supply = 0;
	/**Temporary count of movement points left, used in movement calculations.*/
	int tmpMovesLeft = 0;
	
	/**Must be run from the subclasses to set the default
	 * terrain type.*/
	public Hex(){
		boolean water = false;
		// The runtime subclass is already known in the superclass constructor, so water hexes get
		// a water Clear terrain.
		if (this instanceof WaterHex){
			water = true;
		}
		terrain = new Clear(water);
	}
	
	/**This constructor should be called when the hex
	 * is initializes before used on the map.
	 * @param polygon The shape of the hex.*/
	public Hex(Polygon polygon){
		this.polygon = polygon;
		boolean water = false;
		if (this instanceof WaterHex){
			water = true;
		}
		terrain = new Clear(water);
	}

	/**Builds a new capital on the hex*/
	public abstract void buildCapital();
	/**Builds a new city on the hex*/
	public abstract void buildCity();
	/**Grows a mountain on the map*/
	public abstract void growMountain();
	/**Grows a swamp on the hex*/
	public abstract void growSwamp();
	/**Grows a forest on the hex*/
	public abstract void growForest();
	/**Grows rough terrain on the map.*/
	public abstract void growRough();
	/**Grows a desert*/
	public abstract void growDesert();
	/**Adds dunes on the hex.*/
	public abstract void growDune();
	/**Builds an oil field resource on the map.*/
	public abstract void buildOilField();
	/**Builds a mine.*/
	public abstract void buildMine();
	/**Builds a port.*/
	public abstract void buildPort();
	/**Builds a fortress on the hex.*/
	public abstract void buildFortress();
	/**This should return true if the hex is a land hex.*/
	public abstract boolean isLandHex();
	/**This should return true only if the hex is a water hex.*/
	public abstract boolean isWaterHex();
	/**This should return true only if the hex is a loop hex.*/
	public abstract boolean isLoopHex();
	
	/**Method returns the Production point value of the hex
	 * according to the hex owner.
	 * @param game The strategic game that the hex is used in.
	 * @return The PP production of the hex.*/
	public double getPP(Game game){
		double val=0;
		// No resource means no production, whatever the owner.
		if (pResource == null) return (double)0;
		// Water hexes always yield the full value. The occupation check applies only to land, and
		// both owner ids are passed to game.getCountry, so they must be ids it accepts.
		if (this instanceof WaterHex){
			val = pResource.getPP();
		} else if (game.oppositeSide(game.getCountry(coreOwningCountry).getSide())
						== game.getCountry(owningCountry).getSide()){
			// Land held by the side opposite its core owner's side yields OCCUPIED_PRODUCTION_RATE
			// percent: a rate of 50 and 10 PP give 5.0.
			val = (Global.OCCUPIED_PRODUCTION_RATE * (double)pResource.getPP()) / (double)(100);
		} else {
			val = pResource.getPP();
		}
		return (double)val;
	}

	/**Method returns if hex has an arrow at North side.
	 * @return True if has arrow at North side.*/
	public boolean hasArrowN(){
		return hasArrowN;
	}
	/**Method returns if hex has an arrow at Northeast side.
	 * @return True if has arrow at Northeast side.*/
	public boolean hasArrowNE(){
		return hasArrowNE;
	}
	/**Method returns if hex has an arrow at Southeast side.
	 * @return True if has arrow at Southeast side.*/
	public boolean hasArrowSE(){
		return hasArrowSE;
	}
	/**Method returns if hex has an arrow at South side.
	 * @return True if has arrow at South side.*/
	public boolean hasArrowS(){
		return hasArrowS;
	}
	/**Method returns if hex has an arrow at Southwest side.
	 * @return True if has arrow at Southwest side.*/
	public boolean hasArrowSW(){
		return hasArrowSW;
	}
	/**Method returns if hex has an arrow at Northwest side.
	 * @return True if has arrow at Northwest side.*/
	public boolean hasArrowNW(){
		return hasArrowNW;
	}
	
	/**Method resets all replay symbols drawn on the hex.*/
	public void resetReplaySymbols(){
		setBattleState(0);
		hasArrowN=false;
		hasArrowNE=false;
		hasArrowSE=false;
		hasArrowS=false;
		hasArrowSW=false;
		hasArrowNW=false;
	}

	/**Sets the battle status of the hex.
	 * @param state Battle state on the hex.*/
	public void setBattleState(int state){
		battleState = state;
	}

	/**Sets the arrow north status.
	 * @param value The value is true of there is an arrow N.*/
	public void setHasArrowN(boolean value){
		hasArrowN = value;
	}
	/**Sets the arrow northeast status.
	 * @param value The value is true of there is an arrow NE.*/
	public void setHasArrowNE(boolean value){
		hasArrowNE = value;
	}
	/**Sets the arrow southeast status.
	 * @param value The value is true of there is an arrow SE.*/
	public void setHasArrowSE(boolean value){
		hasArrowSE = value;
	}
	/**Sets the arrow south status.
	 * @param value The value is true of there is an arrow S.*/
	public void setHasArrowS(boolean value){
		hasArrowS = value;
	}
	/**Sets the arrow southwest status.
	 * @param value The value is true of there is an arrow SW.*/
	public void setHasArrowSW(boolean value){
		hasArrowSW = value;
	}	
	/**Sets the arrow northwest status.
	 * @param value The value is true of there is an arrow NW.*/
	public void setHasArrowNW(boolean value){
		hasArrowNW = value;
	}	
	/**Method returns if hex has an arrow at North side.
	 * @return True if has arrow at North side.*/
	public boolean getHasArrowN(){
		return hasArrowN;
	}
	/**Method returns if hex has an arrow at Northeast side.
	 * @return True if has arrow at Northeast side.*/
	public boolean getHasArrowNE(){
		return hasArrowNE;
	}
	/**Method returns if hex has an arrow at Southeast side.
	 * @return True if has arrow at Southeast side.*/
	public boolean getHasArrowSE(){
		return hasArrowSE;
	}
	/**Method returns if hex has an arrow at South side.
	 * @return True if has arrow at South side.*/
	public boolean getHasArrowS(){
		return hasArrowS;
	}
	/**Method returns if hex has an arrow at Southwest side.
	 * @return True if has arrow at Southwest side.*/
	public boolean getHasArrowSW(){
		return hasArrowSW;
	}
	/**Method returns if hex has an arrow at Northwest side.
	 * @return True if has arrow at Northwest side.*/
	public boolean getHasArrowNW(){
		return hasArrowNW;
	}	
	
	/**Method returns an arrow as image for a direction
	 * and for map zoom level.
	 * @param zoomLevel Zoom level of the image.
	 * @param direction Image direction, N, NE, SE, S, SW, NW = 0..5.
	 * @return Arrow image.*/
	public Image getArrowImage(
			int zoomLevel,
			int direction){
		String s = "";
		Image ret = null;
		
		switch (direction){
			// The file size suffix is 9 × zoomLevel: direction 1 at zoom 2 loads arrow_ne_18.png.
			// Directions outside 0..5 leave s empty and return null.
			case 0: s = "arrow_n_" + (9 * zoomLevel) + ".png";
				break;
			case 1: s = "arrow_ne_" + (9 * zoomLevel) + ".png";
				break;
			case 2: s = "arrow_se_" + (9 * zoomLevel) + ".png";
				break;
			case 3: s = "arrow_s_" + (9 * zoomLevel) + ".png";
				break;
			case 4: s = "arrow_sw_" + (9 * zoomLevel) + ".png";
				break;
			case 5: s = "arrow_nw_" + (9 * zoomLevel) + ".png";
				break;
		}
		
		if (s.length() > 0){
			ret = Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + s);
		}
		
		return ret;
	}
	
	/**Method returns the battle icon as image.
	 * @param zoomLevel Zoom level of the image.
	 * @return Image of the battle icon.*/
	public Image getBattleImage(int zoomLevel){
		String s = "";
		Image ret = null;
		
		// Only battle state 1 has an icon, sized 16 × zoomLevel (zoom 2 gives battle_32.png). Any
		// other state returns null.
		switch (battleState){
		case 1: s = "battle_" + (16 * zoomLevel) + ".png";
			break;
		}
		
		if (s.length() > 0){
			ret = Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + s);
		}
		
		return ret;
	}
	
	/**Method returns the Oil production point value of the hex
	 * according to the hex owner.
	 * @param game The strategic game that the hex is used in.
	 * @return The Oil production of the hex.*/
	public double getOil(Game game){
		double val=0;
		if (pResource == null) return (double)0;
		if (this instanceof WaterHex){
			val = pResource.getOil();
		} else if (game.oppositeSide(game.getCountry(coreOwningCountry).getSide())
				== game.getCountry(owningCountry).getSide()){
			// Oil follows the same occupation rule as getPP.
			val = (Global.OCCUPIED_PRODUCTION_RATE * (double)pResource.getOil()) / (double)(100);
		} else {
			val = pResource.getOil();
		}
		return (double)val;
	}
	
	/**Returns the duration of the winter weather.
	 * @return Duration of winter wetaher.*/
	public int getWinterDuration(){
		return winterDuration;
	}
	
	/** Sets the duration of the winter weather.
	 * @param duration Duration of winter weather.*/
	public void setWinterDuration(int duration){
		winterDuration = duration;
	}
	
	/**Decreases the duration of the winter weather.*/
	public void decWinterDuration(){
		// Never goes below zero, so extra calls are harmless.
		if (winterDuration > 0){
			winterDuration--;
		}
	}
	
	/**Method returns the terrain image for the hex.
	 * @return Image of the hex for drawing on map.*/
	public Image getImage(){
		return Toolkit.getDefaultToolkit().getImage(
				Global.getBackgroundPath() + "image_ter_" + getImage2() + ".png");
	}
	
	/**Method returns the terrain image name for the hex.
	 * @return Name of the image of the hex.*/
	public String getImage2(){
		// A resource's image takes precedence over both the sea image and the terrain image.
		if (getPResource() != null){
			return pResource.getClassName().toLowerCase();
		} else if (this instanceof WaterHex){
			return "sea";
		} else {
			return terrain.getClassName().toLowerCase();
		}
	}
	
	/**Method returns the terrain owning overlay for the hex.
	 * @param game The game whose records are used for the drawing.
	 * @param political True of drawing the political owning status of the hex.
	 * @param fow True if Fog of War is enabled.
	 * @return Image of the terrain owning overlay.*/
	public Image getOverlay(Game game, boolean political, boolean fow){
		String s = "";
		
		// The name is built from a prefix, an owner part, an optional fow_, a shade and the size
		// 16 × zoom: a neutral owner at zoom 2 with the medium shade gives
		// owner_neutral_med_32.png.
		if (!political){
			s = "owner_";
			if (owningCountry == -1){
				s += "neutral_";
			} else if (owningCountry == 5){
				s += "ussr_";
			} else {
				s += game.getSideData(game.getCountry(owningCountry).getWarSide()) + "_";
			}
		} else {
			s = "political_";
			if (owningCountry == -1){
				s += "neutral_";
			} else if (game.getCountry(owningCountry).getSide() == Global.NEUTRAL){
				s += "neutral_";
			} else {
				// Countries not at war get "pro" before their side name, as in
				// political_pro<side>_.
				if (!game.getCountry(owningCountry).getAtWar()){
					s +="pro";
				}
				s += game.getSideData(game.getCountry(owningCountry).getSide()) + "_";
			}
		}
		
		// Fog of war shading applies only to the owner overlay, never to the political one.
		if (fow && !political){
			s += "fow_";
		}
		
		if (!game.getDarkOverlay()){
			s += "med_";
		} else {
			s += "dark_";
		}
		
		//Add size
		s = Global.getOverlayPath() + s + (game.getZoom() * 16) + ".png";
		
		//Return image
		return Toolkit.getDefaultToolkit().getImage(s);
	}

	/**@return The identification number of the continent of the hex.*/
	public int getContinent(){
		return continent;
	}
	
	/**Sets the new continent index for the hex.
	 * @param newContinent New continent number of the hex.*/
	public void setContinent(int newContinent){
		continent = newContinent;
	}
	
	/**@return The name of the hex.*/
	public String getHexName(){
		String s = hexName;
		// With no name set, a resource's type name is shown instead.
		if (s.length() == 0 && pResource != null){
			s = pResource.getTypeName();
		}
		return s;
	}

	/**@param name The new name of the hex.*/
	public void setHexName(String name){
		hexName = name;
	}

	/**Sets the owning country index for the hex and its attached port.
	 * @param owner The owning country index.*/
	public void setOwningCountry(int owner){
		owningCountry = owner;
		// Ownership passes on to the attached port, so attached ports must not lead back to this
		// hex, or the recursion never ends.
		if (attachedPort != null){
			attachedPort.setOwningCountry(owner);
		}
	}
	
	/**@return The maximum level of entrenchment for the hex.*/
	public int getMaxEntrenchment(){
		// Water hexes never allow entrenchment. A resource's limit overrides the terrain's.
		if (this instanceof WaterHex) return 0;
		if (pResource != null) return pResource.maxEntrenchment();
		return terrain.maxEntrenchment();
	}

	/**@return The identification number of the power that owns the hex.*/
	public int getOwningCountry(){
		return owningCountry;
	}
	
	/**@return True if the hex is empty of units.*/
	public boolean isEmpty(){
		if (unit == null){
			return true;
		} else {
	   		return false;
		}
	}
	
	/**@param newUnit The new unit of the hex.*/
	public void setUnit(Unit newUnit){
		unit = newUnit;
	}
	
	/**@param newPolygon The new polygon for the hex.*/
	public void setPolygon(Polygon newPolygon){
		polygon = newPolygon;
	}
	
	/**@return The polygon of the hex.*/
	public Polygon getPolygon(){
		return polygon;
	}	
	/**@return True if there is a resource on the hex.*/
	public boolean hasPResource(){
		if (pResource != null){
			return true;
		} else {
			return false;
		}
	}
	
	/**Checks if the hex is same element, either land hex or
	 *water hex, as the compared hex.
	 *@param other The other hex.
	 *@return True if other hex is same element.*/
	public boolean sameElement(Hex other){
		// Hexes of any other subclass never match, not even each other.
		if (this instanceof LandHex && other instanceof LandHex){
			return true;
		} else if (this instanceof WaterHex && other instanceof WaterHex){
			return true;
		} else {
			return false;
		}
	}
	
	/**@return True if the hex has a sea port.*/
	public boolean hasSeaPort(){
		if (pResource !=null && pResource instanceof SeaPort){
			return true;
		} else {
			return false;
		}
	}
	
	/**@return The pResource at the hex or null if there is no pResource.*/
	public PResource getPResource(){
		return pResource;
	}
	
	/**@return The terrain of the hex.*/
	public Terrain getTerrain(){
		if (pResource != null){
			// A resource hides the stored terrain, and the shared static Clear is returned
			// instead. The stored terrain is kept and shows again once the resource is gone.
			return clear;
		}
		return terrain;
	}
	
	/**Sets the attached port of the hex.
	 * @param port The attached port.*/
	public void setAttachedPort(Hex port){
		attachedPort = port;
	}
	
	/**@return The attached port of the hex.*/
	public Hex getAttachedPort(){
		return attachedPort;
	}
	
	/**Removes a fortress that has no production and no attached port.*/
	public void razeFortress(){
		// Only a fortress with zero maximum production and no attached port is removed. Anything
		// else stays.
		if (pResource instanceof Fortress && attachedPort == null && pResource.getMaxProduction() == 0){
			pResource = null;
		}
	}
	
	/**Method sets a new temporary unit in the hex and the current
	 * unit, if not null, is moved to tempUnit. However, old tempUnit
	 * is lost in this method.
	 * @param newUnit New temporary unit to place in the hex.*/
	public void hideTempUnit(Unit newUnit){
		// If the hex is empty, the old tempUnit is kept. Otherwise it is overwritten by the
		// current unit.
		if (unit != null){
			tempUnit = unit;
		}
		unit = newUnit;
	}

	/**Method makes the temporary unit active on the hex.
	 * The current unit is cleared and the temporary unit, if any,
	 * becomes the unit of the hex.*/
	public void activeTempUnit(){
		// The current unit is dropped even when there is no temporary unit to restore.
		unit = null; 
		if (tempUnit != null){
			unit = tempUnit;
			tempUnit = null;
		}
	}
	
	/**@return The temporary unit of a hex.*/
	public Unit getTmpUnit(){
		return tempUnit;
	}
	
	/**@return The unit of the hex.*/
	public Unit getUnit(){
		return unit;
	}
	
	/**Sets the highlighted status of the hex.
	 * 
	 *Hex can be highlighted to mark it for hexmap painting
	 *or when dragging the mouse in the hex area.*/
	public void setHighlighted(boolean highlight){
		higlighted = highlight;
	}
	
	/**Gets the highlighted status of the hex.
	 * 
	 *Hex can be highlighted to mark it for hexmap painting
	 *or when dragging the mouse in the hex area.*/
	public boolean  getHighlighted(){
		return higlighted;
	}
	
	/**Sets targeted status of the hex.
	 * @param target True if the hex is targetted.*/
	public void setTargetted(boolean target){
		targetted = target;
	}
	
	/**Gets targeted status of the hex.
	 * @return True if the hex is targetted.*/
	public boolean  getTargetted(){
		return targetted;
	}
	
	/**Returns the real movement cost of unit when moving
	 * in the hex. Vehicles pay an extra penalty.
	 * @param movingUnit Moving unit.
	 * @return Real movement cost in terms of MP.*/
	public int realMovementCost(Unit movingUnit){
		//Initialize the movement cost to base cost of the hex
		int cost = 0;
		cost = basicMovementCost();
		//Check if the moving unit is vehicle
		if (movingUnit.isVehicle()){
			//Add the cost penalty
			cost += vehicleMovementPenalty();
		}
		return cost;
	}
	
	/**@return The basic movement cost of entering the hex without any units.*/
	public int basicMovementCost(){
		int moveCost = 0;
		// Winter adds 1 here and 1 more in vehicleMovementPenalty: with base 1 and penalty 1, a
		// vehicle in winter pays 2 + 2 = 4.
		if (winterDuration > 0){
			moveCost++;
		}
		// A resource's movement cost replaces the terrain's; the two are never added.
		if (pResource != null){
			moveCost += pResource.getBasicMovementCost();
		} else {
			moveCost += terrain.getBasicMovementCost();
		}		
		return moveCost;
	}
	
	/**@return The extra movement points needed to enter the hex with vehicle.*/
	public int vehicleMovementPenalty(){
		int movePenalty = 0;
		if (winterDuration > 0){
			movePenalty++;
		}		
		if (pResource != null){
			movePenalty += pResource.getVehicleMovementPenalty();
		} else {
			movePenalty += terrain.getVehicleMovementPenalty();
		}		
		return movePenalty;
	}
	
	/**@return True if the hex is a core hex to some country.*/
	public boolean isCoreHex(){
		if (coreOwningCountry != -1){
			return true;
		} else {
			return false;
		}
	}
	
	/**@param country The new core owning country of the hex.*/
	public void setCoreOwningCountry(int country){
		coreOwningCountry = country;
	}
	
	/**@return The core owning country of the hex.*/
	public int getCoreOwningCountry(){
		return coreOwningCountry;
	}
	
	/**@return The supply of the hex.*/
	public int getSupply(){
		return supply;
	}
	
	/**Sets the supply level for the hex.
	 * @param value Supply level of the hex.*/
	public void setSupply(int value){
		supply = value;
	}
	
	/**Repairs the resource of the hex.*/
	public void repairResource(){
		if (pResource != null){
			pResource.repair();
		}
	}

	/**Sets the remaining movement points left for the unit on the hex.
	 * @param moves Remaining movement points left.*/
	public void settmpMovesLeft(int moves){
		tmpMovesLeft = moves;
	}
	/**@return Remaining movement points left.*/
	public int gettmpMovesLeft(){
		return tmpMovesLeft;
	}
	
	/**Sets the Fog of War for allies.
	 * @param enabled Value is true if fog of war is enabled.*/
	public void setAlliesFOW(boolean enabled){
		alliesFOW = enabled;
		// Enabling fog marks the unit as fogged. Disabling fog leaves the unit's flag unchanged.
		if (enabled && unit != null){
			unit.setFOWed(true);
		}
	}
	
	/**Sets the Fog of War for axis.
	 * @param enabled Value is true if fog of war is enabled.*/
	public void setAxisFOW(boolean enabled){
		axisFOW = enabled;
		if (enabled && unit != null){
			unit.setFOWed(true);
		}
	}

	/**Gets the Fog of War status for axis or allies.
	 * @param side The side of the player, axis (100) or allies.
	 * @return True if FOW is enabled.*/
	public boolean getFOW(int side){
		// Any side other than 100 reads the allies' flag.
		if (side == Global.AXIS){
			return axisFOW;
		} else {
			return alliesFOW;
		}
	}
	
	/**With this image the appearance of the map is more optimized. The image
	 * is used for drawing the unit in the hex, so that the whole map does not
	 * need to be redrawn every time a unit is moved.*/
	transient BufferedImage bufferedUnitImage = null;
	/**This hash code is used for identifying whether the unit image needs
	 * to be redrawn. Zero means the hex had no unit when stored.*/
	transient int bufferedUnitHash = 0;
	
	/**Method returns the stored buffered image of the unit on the hex. If the hash value
	 * says that the stored image is not up-to-date, it returns null.
	 * @return Image of the unit on the hex, or null if not up-to-date.*/
	public BufferedImage getBufferedUnitImage(){
		// The cache fields are transient, so after deserialization the image is null and the
		// stored hash is 0.
		int curHash = 0;
		
		//Retrieve the current hash
		if (getUnit() != null){
			// An empty hex compares as hash 0.
			curHash = getUnit().displayHashCode();
		}

		//If saved hash is different from current, set the buffered image as null
		if (curHash != bufferedUnitHash){
			// A stale image is dropped, so later calls also return null until setBufferedUnitImage
			// is called again.
			bufferedUnitImage = null;
		}
		
		//Return the image
		return bufferedUnitImage;
	}
	
	/**Method sets the buffered image of the unit on the hex.
	 * @param image Image of the unit on the hex.*/
	public void setBufferedUnitImage(BufferedImage image){
		bufferedUnitImage = image;
		// The hash recorded belongs to the unit present now, so the image passed in must show that
		// unit.
		bufferedUnitHash = 0;
		if (getUnit() != null){
			bufferedUnitHash = getUnit().displayHashCode();
		}
	}
}
