/*
 * Re-applies terrain-driven effects to a unit, and does nothing when no terrain affects are
 * configured. Existing effects with origin 3 are removed first. Then the terrain of the tile at
 * the unit's safe row and column is read, and every effect of each matching affect entry is
 * attached.
 */
package com.tellevan.strategylibrary.map.terrain

import com.tellevan.strategylibrary.Const
import com.tellevan.strategylibrary.Unit
import com.tellevan.strategylibrary.unit.EffectManager

object TerrainAffectHandler {
    fun applyToUnit(unit: Unit) {
        if (!Const.terrainAffects.hasTerrainAffects()) {
            return
        }

        // Clearing before adding stops repeated calls from stacking effects, and clears old
        // terrain effects when the new tile has no terrain type.
        removeAffects(unit)

        val tile = unit.map.tileTerrain[unit.safeRow][unit.safeCol]

        if (tile.hasTerrainTypeID()) {
            addAffects(unit, tile.terrainTypeID)
        }
    }

    // origin 3 marks effects caused by terrain
    private fun addAffects(unit: Unit, terrainTypeID: Int) = Const.terrainAffects.affectList
        .filter { it.terrainTypeIds.contains(terrainTypeID) && it.affectedUnits.contains(unit.type) && unit.player.hasTechToRequirement(it.requires, false, true) == null }
        .forEach {
            it.effects.forEach {
                EffectManager.applyEffectAttachAndRunFORKOTLIN(unit, null, 3, Const.effectDefs.get(it), false, null, 1f)
            }
        }

    /**
     * A null effect list means there is nothing to remove.
     */
    private fun removeAffects(unit: Unit) = unit.weaponEffectAffects?.filter { it.origin == 3 }?.forEach { EffectManager.removeEffect(unit, it, true) }

}
