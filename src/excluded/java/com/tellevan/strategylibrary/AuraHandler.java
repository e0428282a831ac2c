/*
 * Tracks which map tiles lie inside each aura and which units currently carry the effect an aura
 * grants. auraCreated stamps the bearer onto every tile within the aura radius and applies the
 * aura's related effect to units standing there and to the units they carry; auraBeforeVanish
 * undoes both. Unit spawns, moves and deaths go through auraUnitSpawnedOrMovedOrDies, which
 * compares the aura sets of the old and new tile and then rebuilds any aura the unit itself bears.
 * Both lookups are transient, so after a snapshot load generateAurasOnGameLoadOrGenerate must run
 * to rebuild them from the units' own aura effects.
 */
package com.tellevan.strategylibrary;

import com.tellevan.strategylibrary.Unit.EffectAffect;
import com.tellevan.strategylibrary.WorldMap.TileLocation;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class handles all interaction with aura effects.
 *
 */
public class AuraHandler{

	/**
	 * Per tile, which aura effects cover it and which unit bears each, indexed [row][column];
	 * cells are filled lazily and never reset to null, only emptied, so a null cell means no aura
	 * has reached that tile.
	 */
	transient ListOfAuraOwnerRelation[][] auraTiles;
	WorldMap map;
	/**
	 * For each aura, the units that were actually given its related effect; auraUnitRemove only
	 * strips effects from units listed here.
	 */
	transient HashMap<EffectAffect,ArrayList<Unit> > auraAffectedUnits;

	public AuraHandler(WorldMap map){
		
		this.map = map;
		if (auraTiles == null){
			int[] size = new int[] {map.mapSizeRows,map.mapSizeColumns};
			// Array.newInstance with the size array builds a rows by columns grid whose cells all
			// start as null.
			auraTiles = (ListOfAuraOwnerRelation[][]) Array.newInstance(ListOfAuraOwnerRelation.class, size);
		}
		
		if (auraAffectedUnits == null){
			auraAffectedUnits = new HashMap<EffectAffect, ArrayList<Unit> >();
		}
	}

	/**
	 * Regenerate all units with aura (this is needed after already existing units are loaded from a snapshot!).
	 * @param gameLoad
	 */
	public void generateAurasOnGameLoadOrGenerate(boolean gameLoad){
		
		/// --- CREATE ALL "AURA" effect that is ALREADY present on some unit that would spread. ---
		ArrayList<Unit> allUnits = map.getAllPlayerUnits(null, 0);
		EffectAffect ea;
		for (Unit u: allUnits){
			
			// Units under construction spread no aura here, and auraUnitSpawnedOrMovedOrDies
			// ignores them as well.
			if (u.isUnderConstruction){
				continue;
			}
			
			if (u.weaponEffectAffects != null && u.weaponEffectAffects.size() > 0){
				
				for (int i=0;i<u.weaponEffectAffects.size();i++){
					ea = u.weaponEffectAffects.get(i);
					if (Const.effectDefs.get(ea.getEffectDefID()).effectBehaviour == Const.EeffectBehaviours.AURA_EFFECT){
						auraCreated(ea,u,gameLoad);
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * 
	 * @param ea
	 * @param u the unit that receives the aura effect
	 * @param auraBearerUnit the unit the aura comes from
	 * @param gameLoad
	 */
	public void auraUnitAdd(EffectAffect ea, Unit u,final Unit auraBearerUnit, boolean gameLoad) {
		
		// The bearer never gets its own aura's effect, though units it carries do, because
		// auraUnitAddHierarchical passes them in separately.
		if (u==auraBearerUnit){
			return;
		}
		
		ArrayList<Unit> auraAffectedUnitsList = auraAffectedUnits.get(ea);
		if (auraAffectedUnitsList == null){
			auraAffectedUnitsList = new ArrayList<Unit>();
		}
		
		if (!auraAffectedUnitsList.contains(u)){
			/* --- APPLY AURA TO UNIT --- */
			Const.EffectDef ed = Const.effectDefs.get(ea.getEffectDefID());
			if (ed.effectBehaviour != Const.EeffectBehaviours.AURA_EFFECT){
				throw new RuntimeException("PROGRAMMING or CONFIG ERROR!: aura put called on a non aura effect");
			}
			
			// The aura applies its related effect with the bearer as source; the unit is recorded
			// only when applyEffect reports success, so a rejected unit is tried again the next
			// time it enters a covered tile.
			if (u.applyEffect(ed.effectDefIDRelated,auraBearerUnit,0,gameLoad)){
				// touch affected units
				
				auraAffectedUnitsList.add(u);
				// Putting the list back is needed because a newly created list is not yet in the
				// map.
				auraAffectedUnits.put(ea, auraAffectedUnitsList);
			}
		}
		
	}
	
	public void auraUnitAddHierarchical(EffectAffect ea, Unit u, Unit auraBearerUnit, boolean gameLoad) {
		// aura affect unit
		auraUnitAdd(ea, u, auraBearerUnit,gameLoad);
		
		// Carried units get the aura too, one level deep only: units carried by carried units are
		// not visited.
		if (u.canCarry() && u.isCarryingCurrently()){
			Unit[] us = u.getCarriedUnitsList();
			for (Unit carried:us){
				auraUnitAdd(ea, carried, auraBearerUnit, gameLoad);
			}
		}
	}
	
	public void auraUnitRemove(EffectAffect ea, Unit u) {
		ArrayList<Unit> auraAffectedUnitsLst = auraAffectedUnits.get(ea);

		if (auraAffectedUnitsLst != null && auraAffectedUnitsLst.contains(u)){
			// remove existing relation
			
			// remove effect on unit:
			if (u.weaponEffectAffects != null)
			{
				Const.EffectDef ed = Const.effectDefs.get(ea.getEffectDefID());
				
				EffectAffect tmpRemoveEa = null;
				for (EffectAffect ea1: u.weaponEffectAffects){
					// The effect to strip is the first one on the unit whose ID equals the aura's
					// related effect ID, matching what auraUnitAdd applied.
					if (ea1 != null && ed != null && ea1.getEffectDefID() == ed.effectDefIDRelated){
						tmpRemoveEa = ea1;
						break;
					}
				}
				if (tmpRemoveEa != null){
					u.removeEffect(tmpRemoveEa,true);
				}
			}
			
			auraAffectedUnitsLst.remove(u);
		}
	}
	
	public void auraUnitRemoveHierarchical(EffectAffect ea, Unit u) {
		auraUnitRemove(ea, u);
		
		if (u.canCarry() && u.isCarryingCurrently()){
			Unit[] us = u.getCarriedUnitsList();
			for (Unit carried:us){
				auraUnitRemove(ea, carried);
			}
		}
	}
	
	public void auraBeforeVanish(EffectAffect ea) {

		ArrayList<Unit> auraAffectedUnitsLst = auraAffectedUnits.get(ea);
		
		if (auraAffectedUnitsLst != null){
			
			// Iterates a copy because auraUnitRemove deletes from the original list during the
			// loop.
			ArrayList<Unit> clone = (ArrayList<Unit>) auraAffectedUnitsLst.clone();
			
			for (Unit u:clone){
				auraUnitRemove(ea,u);
			}
		}
		
		auraAffectedUnits.remove(ea);
		
		// drop the aura from every tile it covered
		for (int i=0;i<auraTiles.length;i++){
			// Every tile is scanned, so the cost grows with map size rather than with the aura
			// radius.
			for (int j=0;j<auraTiles[i].length;j++){

				if (auraTiles[i][j] != null){									
					auraTiles[i][j].effectOwnerUnit.remove(ea);
				}
			}
		}
	}

	public void auraCreated(EffectAffect ea, Unit auraBearerUnit, boolean gameLoad){
		
    	final int row = auraBearerUnit.getSafeRowLATER();
    	final int col = auraBearerUnit.getSafeColLATER();
		
    	final int auraRange =  Const.effectDefs.get(ea.getEffectDefID()).auraRadius;// aura radius is inside EffectDef 

		// The square around the bearer is only a bounding box that the distance test trims; e.g.
		// radius 2 at row 5, column 5 checks rows and columns 3 to 7, 25 candidates.
		final int startRow = row-auraRange;
		final int startCol = col-auraRange;
		final int endRow = row+auraRange;
		final int endCol = col+auraRange;

		ListOfAuraOwnerRelation loaor;
		Unit u;
		for (int r=startRow; r<=endRow; r++){		
			for (int c=startCol; c<=endCol; c++){
				
				// Tiles outside the map are skipped, so near borders the bounds may go negative or
				// past the edge.
				if (map.isTileInMap(r, c) && WorldMap.getTileDistance(row,col,r,c) <= auraRange){
					// tile in distance => add new relation...
					
					loaor = auraTiles[r][c];
					
					if (loaor == null){
						loaor = new ListOfAuraOwnerRelation();
						loaor.effectOwnerUnit = new HashMap<EffectAffect, Unit>();
						auraTiles[r][c] = loaor;
					}
					
					// save unit relationship here:
					loaor.effectOwnerUnit.put(ea, auraBearerUnit);
					
					// determine if some unit should get affected:
					u = map.getTileUnits()[r][c];
					// Only the unit listed on the tile is touched; the bearer's own tile reaches
					// auraUnitAdd too, which skips the bearer but not its cargo.
					if (u != null){							
						auraUnitAddHierarchical(ea,u,auraBearerUnit,gameLoad);
					}
				}
			}
		}
	}
	
	
	/**
	 * Recalculates the aura around the current position of its bearer.
	 * @param ea
	 * @param auraBearerUnit
	 */
	public void auraMovedTo(EffectAffect ea,Unit auraBearerUnit){

		// A move is a full rebuild: every affected unit loses the effect and every tile loses the
		// relation before the aura is stamped again around the new position, with gameLoad false.
		auraBeforeVanish(ea);
		auraCreated(ea,auraBearerUnit,false);
	}
	
	public void auraUnitSpawnedOrMovedOrDies(Unit u, TileLocation oldTl, boolean remove){
		if (u.isUnderConstruction){
			return;
		}
		
		HashMap<EffectAffect,Unit> oldListEffectAffectOwnerUnitPairs=null;
		HashMap<EffectAffect,Unit> newListEffectAffectOwnerUnitPairs=null;
		
		ListOfAuraOwnerRelation oldLoaor = null;
		ListOfAuraOwnerRelation newLoaor = null;
		// oldTl is the tile the unit came from; null means the unit was just created.
		if (oldTl != null){
			oldLoaor = auraTiles[oldTl.row][oldTl.column];
		} 
		final int uRow = u.getSafeRowLATER();
		final int uCol = u.getSafeColLATER();
		// A negative row or column leaves the current tile unused; when removing, the current tile
		// counts as the old one and there is no new tile.
		if (uRow>-1 && uCol>-1){
			if (!remove){
				newLoaor = auraTiles[uRow][uCol];
			}
			else{					
				oldLoaor = auraTiles[uRow][uCol];
			}
		}
		// When both tiles carry auras, the shared ones are dropped from copies so a unit staying
		// inside the same aura keeps its effect untouched; e.g. old {A, B} and new {B, C} removes
		// A, adds C and leaves B alone.
		if (oldLoaor != null && oldLoaor.effectOwnerUnit.size() > 0 && newLoaor != null && newLoaor.effectOwnerUnit.size() > 0){
			// keep only the entries that differ between the old and the new tile
			oldListEffectAffectOwnerUnitPairs = (HashMap<EffectAffect, Unit>) oldLoaor.effectOwnerUnit.clone();
			newListEffectAffectOwnerUnitPairs = (HashMap<EffectAffect, Unit>) newLoaor.effectOwnerUnit.clone();

			for (EffectAffect ea: oldLoaor.effectOwnerUnit.keySet()){
				newListEffectAffectOwnerUnitPairs.remove(ea);
			}
			for (EffectAffect ea: newLoaor.effectOwnerUnit.keySet()){
				oldListEffectAffectOwnerUnitPairs.remove(ea);
			}

		}
		else {
			// Otherwise the tile maps themselves are used, not copies.
			oldListEffectAffectOwnerUnitPairs = oldLoaor != null && oldLoaor.effectOwnerUnit.size() > 0?oldLoaor.effectOwnerUnit:null;
			newListEffectAffectOwnerUnitPairs = newLoaor!=null && newLoaor.effectOwnerUnit.size() > 0?newLoaor.effectOwnerUnit:null;
		}

		if (oldListEffectAffectOwnerUnitPairs != null){
			// calculate old one:
			for (EffectAffect oldEffectAffect:oldListEffectAffectOwnerUnitPairs.keySet()){
				auraUnitRemoveHierarchical(oldEffectAffect,u);
			}
		}
		
		if (newListEffectAffectOwnerUnitPairs != null){
			// calculate new one:
			for (EffectAffect newEffectAffect:newListEffectAffectOwnerUnitPairs.keySet()){
				// The bearer stored for the tile becomes the source of the applied effect.
				auraUnitAddHierarchical(newEffectAffect, u, newListEffectAffectOwnerUnitPairs.get(newEffectAffect), false);
			}
		}

		// Then auras the unit bears itself are created, moved or vanished to match the event; a
		// copy of its effect list is iterated so changes made during these calls do not disturb
		// the loop.
		if (u.hasEffectAura() != null){
			// go through auras
			ArrayList<EffectAffect> clonedWeaponEa = (ArrayList<EffectAffect>) u.weaponEffectAffects.clone();
			for (EffectAffect ea: clonedWeaponEa){
				if (Const.effectDefs.get(ea.getEffectDefID()).effectBehaviour != Const.EeffectBehaviours.AURA_EFFECT){
					continue;
				}				
				if (!remove){
					if (oldTl == null){
						// created
						auraCreated(ea,u,false);
					}
					else{
						
						// moved
						auraMovedTo(ea,u);
					}
				}
				else{
					// only vanish of aura:
					auraBeforeVanish(ea);
				}
			}				
		}// end if has aura	
	}
	
	/**
	 * Vanishes every aura the deleted unit bears, then strips the auras it received from its
	 * current tile through the remove path.
	 */
	public void auraUnitDeleted(Unit ttu){
		// --- remove auras
		if (ttu.weaponEffectAffects != null && ttu.weaponEffectAffects.size() > 0){
			for (EffectAffect ea:ttu.weaponEffectAffects){
				if (Const.effectDefs.get(ea.getEffectDefID()).effectBehaviour == Const.EeffectBehaviours.AURA_EFFECT){
					auraBeforeVanish(ea);
				}				
			}
		}	
		auraUnitSpawnedOrMovedOrDies(ttu,null,true);		
	}
	
	class ListOfAuraOwnerRelation{
		/**
		 * Maps each aura covering the tile to its bearer unit; created together with the cell in
		 * auraCreated.
		 */
		HashMap<EffectAffect,Unit> effectOwnerUnit;
	}
}
