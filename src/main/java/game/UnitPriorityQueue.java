package game;

import game.unit.Unit;

import java.util.Vector;

/**This class is for queue of units.
 *The units are kept in ascending order of their air combat value.*/
public class UnitPriorityQueue{
	Vector<Unit> elements;

	/**This constructor creates a new UnitQueue.*/
	public UnitPriorityQueue(){
		elements = new Vector<Unit>(20, 5);
	}
	
	/**This method adds a new unit to the vector so that air combat values ascend.
	 * @param unit The unit to be added.*/
	public void add(Unit unit){
		boolean added = false;
		for (int i =0; i < elements.size(); i++){
			// Strict less-than places a new unit after existing units with the same air combat
			// value.
			if ( unit.getAirCombat() < elements.get(i).getAirCombat() ){
				elements.add(i, unit);
				added = true;
				break;
			}
		}
		if (!added){
			elements.add(unit);
		}
		// Remove an equal entry whose air combat value differs
		for (int i =0; i < elements.size() ; i++){
			Unit tmp = elements.get(i);
			if (unit.equals(tmp)){
				if ( unit.getAirCombat() < tmp.getAirCombat()  ){
					// Removing by index deletes this exact entry, not the first element equal to it.
					elements.remove(i);
					break;
				} else if (unit.getAirCombat() > tmp.getAirCombat()  ){
					elements.remove(unit);
					break;
				}
			}
		}
	}
	
	/**This method returns the index of a unit in this vector. If the unit does not exist, -1 is returned.
	 * @param unit The unit whose index is asked.
	 * @return The index of the unit, or -1 if unit does not exist.*/
	public int existIn(Unit unit){
		for (int i=0; i < elements.size(); i++){
			if ( elements.get(i).equals(unit) ){
				return i;
			}
		}
		return -1;
	}
	
	/**This method returns a unit by index.
	 * @param index The index of the unit.
	 * @return UnitPriorityQueue element.*/
	public Unit getUnit(int index){
		return elements.get(index);
	}

	/**This method returns the first item and erases it from the Vector.
	 * @return The first unit in the vector.*/
	public Unit poll(){
		// Returns the unit with the lowest air combat value. Throws if the queue is empty.
		return elements.remove(0);
	}
	
	/**This method removes an object from the vector.
	 * @param object The object to be removed.*/
	public void remove(Object object){
		for (int i=0; i < elements.size(); i++){
			// Compares identity, unlike existIn which uses equals. Only the first match is
			// removed, and an absent object is ignored.
			if (elements.get(i) == object){
				elements.remove(i);
				break;
			}
		}
	}
	
	/**This method removes an object by index.
	 * @param index The index of the object to be removed.*/
	public void remove(int index){
		elements.remove(index);
	}
		
	/**This method returns the size of the vector.
	 * @return The size of the vector.*/
	public int size(){
		return elements.size();
	}

}
