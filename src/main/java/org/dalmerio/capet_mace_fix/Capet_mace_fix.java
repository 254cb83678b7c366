/*
 * Serves as the mod's common entrypoint, and its only startup work is logging one info line.
 */
package org.dalmerio.capet_mace_fix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Capet_mace_fix implements ModInitializer {

    public static final String MOD_ID = "capet_mace_fix";

    /**
     * Shared logger, named by MOD_ID so every line it writes carries that identifier.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Carpet Mace Fix loaded - fake players can now perform mace smash attacks!");
    }
}
