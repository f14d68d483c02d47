/*
 * Defines the botanist villager profession and the point of interest it works at, which is any
 * block state of the floral table. The POI and the profession sit in separate deferred registers.
 * The profession's predicates match the POI by its resource key, so both registers must be
 * attached for botanists to find a workstation.
 */
package com.bralafen.registry;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModVillagerProfessions {

    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "bralafen");

    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION, "bralafen");

    /**
     * Set.copyOf over every possible state makes any variant of the floral table count; the two 1s
     * are the maximum tickets and the valid range, so one villager at a time can claim each table.
     */
    public static final DeferredHolder<PoiType, PoiType> BOTANIST_POI = POI_TYPES.register(
            "botanist_table", () -> new PoiType(
                    Set.copyOf(ModBlocks.FLORAL_TABLE.get().getStateDefinition().getPossibleStates()),
                    1, 1));

    public static final DeferredHolder<VillagerProfession, VillagerProfession> BOTANIST = PROFESSIONS.register(
            "botanist", () -> new VillagerProfession(
                    "botanist",
                    holder -> holder.is(BOTANIST_POI.getKey()),
                    holder -> holder.is(BOTANIST_POI.getKey()),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_FARMER
            ));
}
