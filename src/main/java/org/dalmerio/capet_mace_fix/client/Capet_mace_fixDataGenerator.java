/*
 * Fabric data-generation entrypoint that creates one pack and adds no providers to it.
 */
package org.dalmerio.capet_mace_fix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class Capet_mace_fixDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // The returned pack is discarded, so no generators are registered on it here.
        fabricDataGenerator.createPack();
    }
}
