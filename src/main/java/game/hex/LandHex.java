package game.hex;

import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.Mine;
import game.p_resource.OilField;
import game.terrain.Clear;
import game.terrain.Desert;
import game.terrain.Dune;
import game.terrain.Forest;
import game.terrain.Mountain;
import game.terrain.Rough;
import game.terrain.Swamp;

import java.awt.Polygon;

/**An implementation of the Hex class for land areas.*/
public class LandHex extends Hex{
	/**
	 * Changing this value makes previously serialized land hexes unreadable.
	 */
	private static final long serialVersionUID = 89L;

	/**Boolean values if the hex has borders on specific side of the hex.*/
	boolean borderN, borderNE, borderSE, borderS, borderSW, borderNW;
	/**Boolean values if the hex has owner border on specific side of the hex.*/
	boolean ownerBorderNE, ownerBorderSE, ownerBorderS;
	/**Boolean values if the hex has river on specific side of the hex.*/
	boolean riverN, riverNE, riverSE, riverS, riverSW, riverNW;
	
	/**Creates a land hex with the default owning country.*/
	public LandHex(){
		// Land hexes start with owner id 300 instead of the base default of 0.
		owningCountry = 300;
	}

	/**This constructor should be called when the hex
	 * is initializes before used on the map.
	 * @param polygon The shape of the hex.*/
	public LandHex(Polygon polygon){
		// Because this is not a WaterHex, the base constructor gives it a non-water Clear terrain.
		super(polygon);
		owningCountry = 300;
	}
	
	/**Method sets the lines for the hex on borders between different countries.
	 * @param north Chooser for north side line.
	 * @param northEast Chooser for northeast side line.
	 * @param southEast Chooser for southeast side line.
	 * @param south Chooser for south side line.
	 * @param southWest Chooser for southwest side line.
	 * @param northWest Chooser for northwest side line.*/
	public void setBorders(boolean north, boolean northEast,
			boolean southEast, boolean south,
			boolean southWest, boolean northWest){
		// All six sides are overwritten on each call. Owner borders and rivers are set separately.
		borderN = north; borderNE = northEast;
		borderSE = southEast; borderS = south;
		borderSW = southWest; borderNW = northWest;
	}

	/**Method sets the lines for the hex on river sides of the hex.
	 * @param north Chooser for north side line.
	 * @param northEast Chooser for northeast side line.
	 * @param southEast Chooser for southeast side line.
	 * @param south Chooser for south side line.
	 * @param southWest Chooser for southwest side line.
	 * @param northWest Chooser for northwest side line.*/
	public void setRivers(boolean north, boolean northEast,
			boolean southEast, boolean south,
			boolean southWest, boolean northWest){
		riverN = north; riverNE = northEast;
		riverSE = southEast; riverS = south;
		riverSW = southWest; riverNW = northWest;
	}
	
	/**
	 * Every land hex gives fixed answers to these three checks.
	 */
	public boolean isLandHex(){
		return true;
	}

	public boolean isWaterHex(){
		return false;
	}
	
	public boolean isLoopHex(){
		return false;
	}

	/**@return True if the hex has a border line at the north side.*/
	public boolean hasBorderN(){
		return borderN;
	}
	/**@return True if the hex has a border line at the northeast side.*/
	public boolean hasBorderNE(){
		return borderNE;
	}
	/**@return True if the hex has a border line at the southeast side.*/
	public boolean hasBorderSE(){
		return borderSE;
	}
	/**@return True if the hex has a border line at the south side.*/
	public boolean hasBorderS(){
		return borderS;
	}
	/**@return True if the hex has a border line at the southwest side.*/
	public boolean hasBorderSW(){
		return borderSW;
	}
	/**@return True if the hex has a border line at the northwest side.*/
	public boolean hasBorderNW(){
		return borderNW;
	}
	/**@return True if the hex has an owner border at the northeast side.*/
	public boolean hasOwnerBorderNE(){
		return ownerBorderNE;
	}
	/**@return True if the hex has an owner border at the southeast side.*/
	public boolean hasOwnerBorderSE(){
		return ownerBorderSE;
	}
	/**@return True if the hex has an owner border at the south side.*/
	public boolean hasOwnerBorderS(){
		return ownerBorderS;
	}
	
	/**Sets the owner border north east status.
	 * @param value The value is true of there is an owner border.*/
	public void setOwningBorderNE(boolean value){
		ownerBorderNE = value;
	}
	
	/**Sets the owner border south east status.
	 * @param value The value is true of there is an owner border.*/
	public void setOwningBorderSE(boolean value){
		ownerBorderSE = value;
	}
	
	/**Sets the owner border south status.
	 * @param value The value is true of there is an owner border.*/
	public void setOwningBorderS(boolean value){
		ownerBorderS = value;
	}	
	
	/**@return True if the hex has a river at the north side.*/
	public boolean hasRiverN(){
		return riverN;
	}
	/**@return True if the hex has a river at the northeast side.*/
	public boolean hasRiverNE(){
		return riverNE;
	}
	/**@return True if the hex has a river at the southeast side.*/
	public boolean hasRiverSE(){
		return riverSE;
	}
	/**@return True if the hex has a river at the south side.*/
	public boolean hasRiverS(){
		return riverS;
	}
	/**@return True if the hex has a rier at the southwest side.*/
	public boolean hasRiverSW(){
		return riverSW;
	}
	/**@return True if the hex has a river at the northwest side.*/
	public boolean hasRiverNW(){
		return riverNW;
	}
	
	/**Resets the hex.*/
	public void resetHex(){
		// Only borders, terrain and resource are reset. Rivers, owner borders, owner, supply and
		// units stay as they were.
		borderN=false; borderNE=false; borderSE=false;
		borderS=false; borderSW=false; borderNW=false;
		terrain = new Clear(false); 
		pResource = null;
	}
	
	/**Builds a new capital on the hex*/
	public void buildCapital(){
		// Every build method replaces any existing resource. The terrain stays but is hidden by
		// getTerrain while a resource is set.
		pResource = new Capital();
	}
	/**Builds a new city on the hex*/
	public void buildCity(){
		pResource = new City();
	}
	/**Adds mountain cover on the hex.*/
	public void growMountain(){
		// Replaces the terrain. If a resource is present, the new terrain only shows once the
		// resource is removed.
		terrain = new Mountain();
	}
	/**Adds swamps on the hex.*/
	public void growSwamp(){
		terrain = new Swamp();
	}
	/**Adds forest cover on the hex.*/
	public void growForest(){
		terrain = new Forest();
	}
	/**Adds rough terrain on the hex.*/
	public void growRough(){
		terrain = new Rough();
	}
	/**Grows a desert*/
	public void growDesert(){
		terrain = new Desert();
	}
	/**Adds dunes on the hex.*/
	public void growDune(){
		terrain = new Dune();
	}
	/**Builds an oil field resource on the map.*/
	public void buildOilField(){
		pResource = new OilField();
	}
	/**Builds a mine.*/
	public void buildMine(){
		pResource = new Mine();
	}
	/**Builds a port.*/
	public void buildPort(){
	}
	/**Builds a fortress on the hex.*/
	public void buildFortress(){
		// The new fortress keeps the previous resource's maximum production. On a hex with no
		// resource it gets 0, which lets razeFortress remove it when no port is attached.
		int production = 0;
		if (pResource != null){
			production = pResource.getMaxProduction();
		}
		pResource = new Fortress();
		pResource.setMaxProduction(production);
	}
}
